/*
 * Signs a user in with email and password, or through Google and Firebase. Both paths end in
 * onUserResponse. The password path sends a UserLogin; the Google path signs in to Firebase with
 * the account's ID token and then registers that Firebase user with the server. A successful reply
 * stores the user, token and signed-in flag in PrefRepository and closes the screen. The
 * create-account button opens that screen and closes this one.
 */
package com.allalio.ist.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.ProgressManager
import com.allalio.ist.R
import com.allalio.ist.Validation
import com.allalio.ist.data.models.UserLogin
import com.allalio.ist.data.models.user.UserResponse
import com.allalio.ist.databinding.ActivitySignInBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.viewmodels.UserViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class SignInActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignInBinding
    private lateinit var userViewModel: UserViewModel

    /**
     * Receives the Google sign-in result. A cancelled or failed sign-in throws ApiException and
     * leaves the user on this screen.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException unless the intent holds a signed-in account, so
                // the Firebase step runs only for a completed Google sign-in.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account.idToken.toString())
            } catch (e: ApiException) {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }
        binding.tvForgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        // finish removes this screen from the back stack, so going back from account creation
        // skips it.
        binding.btnCreateAccount.setOnClickListener {
            startActivity(Intent(this, CreateAccountActivity::class.java))
            finish()
        }
        binding.btnSignIn.setOnClickListener { onClickSignIn() }
        binding.icGoogle.setOnClickListener { onClickGoogle() }

        // Each field is checked as it changes and again when it loses focus.
        Validation.validateOnChange(binding.etEmail) { Validation.emailValidator(binding.etEmailLayout, it) }
        Validation.validateOnChange(binding.etPassword) { Validation.passwordValidator(binding.etPasswordLayout, it) }

        initData()
    }

    private fun initData() {
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        userViewModel.init()
    }

    /**
     * Email is checked before password, and the first that fails stops the sign-in.
     */
    private fun onClickSignIn() {
        val email = binding.etEmail.text.toString()
        if (!Validation.emailValidator(binding.etEmailLayout, email))
            return

        val password = binding.etPassword.text.toString()
        if (!Validation.passwordValidator(binding.etPasswordLayout, password))
            return

        // The progress dialog opens before the request and is closed in onUserResponse.
        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            ProgressManager.showProgressDialog(this)
            userViewModel.getUserLogin(UserLogin(email, password)).observe(this) { onUserResponse(it) }
        } else {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    private fun onClickGoogle() {
        if (Network.isInternetConnected(this)) {
            // The token request uses the web client ID from resources. Firebase needs that ID
            // token to build its Google credential below.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            googleSignInLauncher.launch(GoogleSignIn.getClient(this, gso).signInIntent)
        } else {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    /**
     * Signs in to Firebase with the Google ID token, then registers that Firebase user with the
     * server by provider and provider id.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        // The second argument, the access token, is null, so only the ID token identifies the
        // account.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        Firebase.auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val user = task.result.user
                // The dialog opens only after Firebase succeeds, so a Firebase failure shows its
                // message with no dialog to close.
                ProgressManager.showProgressDialog(this)
                // A missing name or email is sent as an empty string. The Firebase uid is the
                // provider id paired with "google".
                userViewModel.socialRegister(user.displayName.orEmpty(), user.email.orEmpty(), "google", user.uid)
                    .observe(this) { onUserResponse(it) }
            } else {
                DialogManager.showCustomDialog(this, resources.getString(R.string.error), task.exception?.message)
            }
        }
    }

    /**
     * A login and a Google registration are answered alike: on errorCode 0 the user, the token and
     * the signed-in state are stored and the screen closes; otherwise the server's error shows.
     */
    private fun onUserResponse(result: UserResponse?) {
        if (result != null && result.errorCode == 0) {
            val preferenceHelper = PrefRepository(applicationContext)
            preferenceHelper.setUserData(result.data?.user)
            preferenceHelper.saveAuthToken(result.data?.token.toString())
            // The signed-in flag is set only after the user and token are stored.
            preferenceHelper.setLoggedIn(true)
            finish()
        } else if (result != null) {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), result.errorDescription)
        }
        // Runs on every reply, so the dialog opened by either path is closed. A null reply shows
        // nothing and keeps the screen open.
        ProgressManager.dismissProgressDialog()
    }
}
