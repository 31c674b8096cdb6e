/*
 * Drives the account screens under Robolectric: email sign-in, Google sign-in through Firebase,
 * registration, password reset by code, profile and password edits, account deletion and sign-out.
 * Each test launches an activity, fills fields with type and presses buttons with click, which
 * also drains the main looper so listeners and posted work run before the next assertion.
 * Validation errors are read back from TextInputLayout through error. Results that arrive later
 * are awaited with idleUntil. Each test then checks the screen, the stored preferences and, where
 * it matters, the server reached through DataRepository.
 */
package com.allalio.ist

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allalio.ist.data.models.UserLogin
import com.allalio.ist.data.models.country.Country
import com.allalio.ist.data.remote.DataRepository
import com.allalio.ist.stub.StubServer
import com.allalio.ist.ui.activities.AccountCreatedActivity
import com.allalio.ist.ui.activities.CreateAccountActivity
import com.allalio.ist.ui.activities.EditPasswordActivity
import com.allalio.ist.ui.activities.EditProfileActivity
import com.allalio.ist.ui.activities.ForgotPasswordActivity
import com.allalio.ist.ui.activities.MainActivity
import com.allalio.ist.ui.activities.SignInActivity
import com.allalio.ist.ui.activities.VerifyCodeActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Base64
import com.allalio.ist.data.models.country.Data as CountryData

/** The account screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() {
        startServer()
        prefs().currentSelectedLanguage = "en"
        // Without this, a Firebase user left by the Google tests would make the currentUser and
        // settings-row assertions depend on the order the tests run in.
        Firebase.auth.signOut()
    }

    /**
     * setText replaces the whole field content, so a later call with a corrected value needs no
     * clearing first.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Idling after performClick runs whatever the click posted, such as a dialog or a started
     * intent, so assertions can follow at once. Server replies that come back later are still
     * awaited with idleUntil.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when no error is set, which the tests use to show that a later field was not validated
     * yet.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun signInStoresTheUserOrShowsWhyNot() {
        val email = registerUser("Omar").email
        val signIn = launch(SignInActivity::class.java)

        // With an empty form the email check fails first, and its message sits on the email
        // layout.
        signIn.click(R.id.btnSignIn)
        assertEquals("Please enter valid email address", signIn.error(R.id.etEmailLayout))

        signIn.type(R.id.etEmail, email)
        signIn.type(R.id.etPassword, "wrong-password")
        signIn.click(R.id.btnSignIn)
        // A wrong password is refused after a round trip, and the refusal is shown as dialog text
        // rather than a field error. That is why the test waits for it instead of asserting at
        // once.
        idleUntil { "These credentials do not match our records." in dialogTexts() }
        assertFalse(prefs().isLoggedIn())

        signIn.type(R.id.etPassword, "password1")
        signIn.click(R.id.btnSignIn)
        // Success finishes the sign-in screen. The login state, stored user and auth token are
        // checked only after that.
        idleUntil { signIn.isFinishing }
        assertTrue(prefs().isLoggedIn())
        assertEquals("Omar", storedUser()!!.name)
        assertTrue(prefs().fetchAuthToken().isNotEmpty())

        // These two links need no server, so the idle inside click is enough before the started
        // intent is read.
        signIn.click(R.id.tvForgotPassword)
        assertEquals(ForgotPasswordActivity::class.java.name, nextStarted(signIn)!!.component!!.className)
        signIn.click(R.id.btnCreateAccount)
        assertEquals(CreateAccountActivity::class.java.name, nextStarted(signIn)!!.component!!.className)
    }

    @Test
    fun googleSignInGoesThroughFirebaseAndSocialRegistration() {
        val signIn = launch(SignInActivity::class.java)
        // The Google icon starts an activity for result. The test answers that request itself with
        // an id_token extra, so no account picker runs.
        signIn.click(R.id.icGoogle)
        val request = shadowOf(signIn).nextStartedActivityForResult

        // The nanoTime subject and a unique email make every run present a Google user that has
        // not been seen before.
        val idToken = googleIdToken("""{"sub":"g-${System.nanoTime()}","email":"${uniqueEmail()}","name":"Layla Google"}""")
        shadowOf(signIn).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("id_token", idToken))

        idleUntil { signIn.isFinishing }
        assertNotNull(Firebase.auth.currentUser)
        assertTrue(prefs().isLoggedIn())
        assertEquals("Layla Google", storedUser()!!.name)

        // A Firebase user has no password here to change.
        val main = launch(MainActivity::class.java)
        main.click(R.id.layoutSettings)
        // Edit profile stays VISIBLE, while change password is GONE rather than INVISIBLE for this
        // user.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutEditProfile).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutChangePassword).visibility)
    }

    @Test
    fun createAccountChecksTheFieldsInOrderThenRegisters() {
        val create = launch(CreateAccountActivity::class.java)
        val country = create.findViewById<AutoCompleteTextView>(R.id.spCountry)
        // The country list fills in later, so the test waits for five entries before touching the
        // field.
        idleUntil { country.adapter?.count == 5 }
        // The list stays whole whatever text the field holds.
        country.adapter.let { it as android.widget.Filterable }.filter.filter("zzz")
        // Filter results are published on the main looper, so it must be idled before the count is
        // read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, country.adapter.count)

        // Fields are checked in order and only the first failure is shown: with an empty form the
        // name error is set and the email layout stays null.
        create.click(R.id.btnCreateAccount)
        assertEquals("Please enter your name", create.error(R.id.etNameLayout))
        assertNull(create.error(R.id.etEmailLayout))

        create.type(R.id.etName, "Yusuf")
        create.type(R.id.etEmail, uniqueEmail())
        create.click(R.id.btnCreateAccount)
        // Name and email now pass, so the next check reached is the country.
        assertEquals("Please select your country", create.error(R.id.spCountryLayout))

        // Calling the listener directly with position 0 selects the first listed country. Its dial
        // code becomes the phone suffix, here +966.
        country.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals("+966", create.findViewById<TextInputLayout>(R.id.etPhoneNumberLayout).suffixText.toString())
        create.type(R.id.etPhoneNumber, "555000111")
        create.type(R.id.etPassword, "password1")
        // A password mismatch is reported in a dialog, not on a field.
        create.type(R.id.etRepeatPassword, "password2")
        create.click(R.id.btnCreateAccount)
        assertTrue("Confirm password is not correct" in dialogTexts())

        create.type(R.id.etRepeatPassword, "password1")
        create.click(R.id.btnCreateAccount)
        idleUntil { create.isFinishing }
        // Registration finishes the screen, starts AccountCreatedActivity and leaves the user
        // stored and logged in.
        assertEquals(AccountCreatedActivity::class.java.name, nextStarted(create)!!.component!!.className)
        assertTrue(prefs().isLoggedIn())
        assertEquals("Yusuf", storedUser()!!.name)

        // A nameless country is not listed; a position picks the listed country.
        prefs().countriesData = CountryData(arrayListOf(Country(9, null, "1"), Country(2, "Egypt", "20")))
        // Worked case: the list holds a country with a null name and Egypt. Position 0 must give
        // +20, not +1, so positions count only the entries that are shown.
        val again = launch(CreateAccountActivity::class.java)
        again.findViewById<AutoCompleteTextView>(R.id.spCountry).onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals("+20", again.findViewById<TextInputLayout>(R.id.etPhoneNumberLayout).suffixText.toString())
    }

    @Test
    fun accountCreatedHomeButtonClosesIt() {
        // No user or server data is needed; the home button only has to finish this screen.
        val created = launch(AccountCreatedActivity::class.java)
        created.click(R.id.btnHome)
        assertTrue(created.isFinishing)
    }

    @Test
    fun forgotPasswordSendsACodeAndOpensVerifyWithTheEmail() {
        val email = registerUser().email
        val forgot = launch(ForgotPasswordActivity::class.java)
        // A malformed address is refused on the email layout.
        forgot.type(R.id.etEmail, "not-an-email")
        forgot.click(R.id.btnSendCode)
        assertEquals("Please enter valid email address", forgot.error(R.id.etEmailLayout))

        forgot.type(R.id.etEmail, email)
        forgot.click(R.id.btnSendCode)
        // Sending the code finishes the screen. The email then travels to VerifyCodeActivity under
        // ForgotPasswordActivity.EMAIL.
        idleUntil { forgot.isFinishing }
        val verify = nextStarted(forgot)!!
        assertEquals(VerifyCodeActivity::class.java.name, verify.component!!.className)
        assertEquals(email, verify.getStringExtra(ForgotPasswordActivity.EMAIL))
        // A non-null last code shows that the request got through to the server.
        assertNotNull(StubServer.lastCode())
    }

    @Test
    fun verifyCodeRefusesAWrongCodeAcceptsTheSentOneAndOffersResendAfterAMinute() {
        val email = registerUser().email
        // The code is requested through the repository directly, so the test knows it before the
        // screen opens.
        await(DataRepository.getInstance().forgotPassword(email))
        val code = StubServer.lastCode()!!
        val intent = Intent(ApplicationProvider.getApplicationContext(), VerifyCodeActivity::class.java).putExtra(ForgotPasswordActivity.EMAIL, email)
        val verify = launch(VerifyCodeActivity::class.java, intent)
        val resend = verify.findViewById<TextView>(R.id.tvResend)

        // Two digits fail the length check, which is shown as a dialog.
        verify.type(R.id.verifyCodeEditText, "12")
        verify.click(R.id.btnVerify)
        assertTrue("Please enter the 4-digit code" in dialogTexts())

        // The wrong code is picked to differ from the sent one: if 0000 was sent the test types
        // 1111, otherwise 0000.
        verify.type(R.id.verifyCodeEditText, if (code == "0000") "1111" else "0000")
        verify.click(R.id.btnVerify)
        idleUntil { "The code is invalid." in dialogTexts() }
        // After a refused code the screen stays open, so the user can try again.
        assertFalse(verify.isFinishing)

        // Moving the main looper's clock on by 61 seconds runs the one-minute countdown out, and
        // the label turns into the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("Didn't receive the code? Resend", resend.text.toString())
        verify.click(R.id.tvResend)
        // After a resend the label restarts at 01:00, and lastCode now holds the newly sent code.
        idleUntil { resend.text.toString() == "01:00" }
        val newCode = StubServer.lastCode()!!

        verify.type(R.id.verifyCodeEditText, newCode)
        verify.click(R.id.btnVerify)
        // The new code finishes the screen, and the success message is shown as dialog text.
        idleUntil { verify.isFinishing }
        assertTrue("Code verified" in dialogTexts())
    }

    @Test
    fun editProfileShowsTheUserAndSavesWithAndWithoutANewPhoto() {
        // signedInUser sets up Hana as the current user. The form is filled from that user, and
        // the country field is set once the list arrives.
        signedInUser("Hana")
        val edit = launch(EditProfileActivity::class.java)
        assertEquals("Hana", edit.findViewById<EditText>(R.id.etName).text.toString())
        val country = edit.findViewById<AutoCompleteTextView>(R.id.spCountry)
        idleUntil { country.text.isNotEmpty() }
        assertEquals("Saudi Arabia", country.text.toString())

        edit.type(R.id.etName, "Hana Ali")
        // Saving without a new photo must leave the stored image null.
        edit.click(R.id.btnSave)
        idleUntil { "Your profile has been updated" in dialogTexts() }
        assertEquals("Hana Ali", storedUser()!!.name)
        assertNull(storedUser()!!.image)

        // A photo from the gallery.
        edit.click(R.id.image)
        // Tapping the image opens an options dialog. Item 1 is the gallery, which starts
        // ACTION_GET_CONTENT for a result.
        val options = latestDialog() as AlertDialog
        options.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://gallery/photo.png")
        // The content resolver is given bytes for the picked Uri, so the activity can read the
        // file when it saves.
        shadowOf(edit.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(-119, 80, 78, 71)))
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        edit.click(R.id.btnSave)
        // After a save with a photo, the stored image holds a path containing /uploads/.
        idleUntil { storedUser()!!.image != null }
        assertTrue(storedUser()!!.image!!.contains("/uploads/"))

        // The camera writes to a file the app shares through its FileProvider.
        edit.click(R.id.iconCamera)
        (latestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Item 0 of the camera dialog starts ACTION_IMAGE_CAPTURE. Its EXTRA_OUTPUT Uri must carry
        // the com.allalio.ist.provider authority.
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        assertEquals("com.allalio.ist.provider", (capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))!!.authority)

        val main = launch(MainActivity::class.java)
        // The renamed user must also show on the single fragment that MainActivity hosts.
        val home = main.supportFragmentManager.fragments.single().requireView()
        assertEquals("Hana Ali", home.findViewById<TextView>(R.id.tvName).text.toString())

        // A nameless country is not listed; a position picks the listed country.
        prefs().countriesData = CountryData(arrayListOf(Country(9, null, "1"), Country(2, "Egypt", "20")))
        // Same seeding as in the create test. Position 0 selects Egypt, and the field shows its
        // name.
        val again = launch(EditProfileActivity::class.java)
        again.findViewById<AutoCompleteTextView>(R.id.spCountry).onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals("Egypt", again.findViewById<AutoCompleteTextView>(R.id.spCountry).text.toString())
    }

    @Test
    fun changePasswordChecksTheFieldsAndTheNewPasswordSignsIn() {
        val registration = signedInUser()
        val edit = launch(EditPasswordActivity::class.java)
        edit.click(R.id.btnUpdate)
        // An empty current password is the first failure, shown on its layout.
        assertEquals("Please enter password", edit.error(R.id.etCurPasswordLayout))

        edit.type(R.id.etCurPassword, "password1")
        edit.type(R.id.etNewPassword, "newpassword")
        edit.type(R.id.etConfirmPassword, "otherpassword")
        // A new and confirm password that differ are reported in a dialog.
        edit.click(R.id.btnUpdate)
        assertTrue("Confirm password is not correct" in dialogTexts())

        edit.type(R.id.etConfirmPassword, "newpassword")
        edit.click(R.id.btnUpdate)
        idleUntil { "Password changed successfully" in dialogTexts() }
        // On success the current and confirm fields are cleared; the new-password field is not
        // asserted.
        assertEquals("", edit.findViewById<EditText>(R.id.etCurPassword).text.toString())
        assertEquals("", edit.findViewById<EditText>(R.id.etConfirmPassword).text.toString())

        // Logging in through the repository with the new password must give errorCode 0, so the
        // change reached the server.
        val login = await(DataRepository.getInstance().getUserLogin(UserLogin(registration.email, "newpassword")))
        assertEquals(0, login!!.errorCode)
    }

    @Test
    fun deleteAccountAsksThenDeletesAndReopensMainSignedOut() {
        val registration = signedInUser()
        val main = launch(MainActivity::class.java)
        main.click(R.id.layoutSettings)
        // Delete asks first; the positive button of the latest dialog confirms it.
        main.click(R.id.layoutDeleteAccount)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming finishes main, clears the stored user and login, and starts a new
        // MainActivity.
        idleUntil { main.isFinishing }

        assertFalse(prefs().isLoggedIn())
        assertNull(storedUser())
        assertEquals(MainActivity::class.java.name, nextStarted(main)!!.component!!.className)
        // The old credentials now log in with errorCode 1, so the account is gone on the server.
        val login = await(DataRepository.getInstance().getUserLogin(UserLogin(registration.email, registration.password)))
        assertEquals(1, login!!.errorCode)
    }

    @Test
    fun signOutFromTheDrawerClearsTheUserAndRestartsMain() {
        signedInUser()
        // Both a stored user and a Firebase user are set up, so sign-out has to clear both.
        googleSignInOf(Firebase.auth)
        val main = launch(MainActivity::class.java)
        val menu = main.findViewById<RecyclerView>(R.id.rvMenu)
        // The drawer has 10 rows, and the last one, position 9, is sign out.
        assertEquals(10, menu.adapter!!.itemCount)
        // The menu button on the home fragment opens the drawer.
        main.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // RecyclerView binds view holders only during layout, so a size is forced to give position
        // 9 a holder.
        menu.layout(0, 0, 1000, 3000)
        menu.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Are you sure you want to sign out?" in dialogTexts())
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(Firebase.auth.currentUser)
        assertFalse(prefs().isLoggedIn())
        assertNull(storedUser())
        val restart = nextStarted(main)!!
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart carries FLAG_ACTIVITY_CLEAR_TASK, so no screen from the signed-in session
        // stays in the task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** A Google ID token (a JWT) carrying the given claims; the stand-ins check no signature. */
    private fun googleIdToken(claims: String): String {
        // JWT segments are URL-safe Base64 without padding. The header declares alg none, and the
        // third segment is the literal text sig.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            encoder.encodeToString(claims.toByteArray()) + ".sig"
    }

    /**
     * Signs the given FirebaseAuth in directly with a Google credential, without going through any
     * screen. The assertion right after requires the sign-in to have set a current user by then.
     */
    private fun googleSignInOf(auth: com.google.firebase.auth.FirebaseAuth) {
        val token = googleIdToken("""{"sub":"s1","name":"N","email":"n@example.com"}""")
        auth.signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential(token, null))
        assertNotNull(auth.currentUser)
    }
}
