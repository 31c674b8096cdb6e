/*
 * Lets a signed-in user change name, email, country, phone and photo. onCreate fills the fields
 * from the user stored in PrefRepository, loads the country list from its cache or from the
 * server, and wires checks that run as each field changes. A photo taken with the camera or picked
 * from the gallery lands in a file under the cache folder and is kept in imageFile. Saving checks
 * the fields in turn and sends them with that file through UserViewModel, and a successful reply
 * replaces the stored user.
 */
package com.allalio.ist.ui.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.BuildConfig
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.ProgressManager
import com.allalio.ist.R
import com.allalio.ist.Validation
import com.allalio.ist.data.models.Registration
import com.allalio.ist.data.models.country.Country
import com.allalio.ist.databinding.ActivityEditProfileBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.adapters.CountrySpinnerAdapter
import com.allalio.ist.viewmodels.CountryViewModel
import com.allalio.ist.viewmodels.UserViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class EditProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var countryViewModel: CountryViewModel
    private lateinit var userViewModel: UserViewModel
    private var countryList: List<Country> = ArrayList()
    private var country: Country? = null

    /**
     * The new photo, once one is taken or picked; null keeps the photo the server has.
     */
    private var imageFile: File? = null
    /**
     * Where the camera is told to write. It is set just before each capture and shown as the photo
     * only once the capture reports the picture saved.
     */
    private var cameraFile: File? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) setImage(cameraFile)
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // The picked image is copied to a file of the app's, which the upload reads.
            val file = newImageFile()
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            setImage(file)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }
        binding.image.setOnClickListener { showImageOptions() }
        binding.iconCamera.setOnClickListener { showImageOptions() }
        binding.btnSave.setOnClickListener { onClickSave() }

        Validation.validateOnChange(binding.etName) {
            Validation.nameValidator(binding.etNameLayout, it, resources.getString(R.string.enter_name))
        }
        Validation.validateOnChange(binding.etEmail) { Validation.emailValidator(binding.etEmailLayout, it) }
        Validation.validateOnChange(binding.etPhoneNumber) {
            Validation.phoneValidator(binding.etPhoneNumberLayout, it, resources.getString(R.string.enter_phone))
        }
        // Clears the country error at once, since onClickSave sets it only while no country is
        // chosen.
        binding.spCountry.setOnItemClickListener { _, _, position, _ ->
            binding.spCountryLayout.error = null
            setCountry(countryList[position])
        }

        // The view models must exist before the country observer below uses countryViewModel.
        initData()
        showUser()

        // The countries come from the cache, else from the server, as on the create-account screen.
        val countriesData = PrefRepository(this).countriesData
        if (countriesData != null) {
            setCountries(countriesData.countries.orEmpty())
        } else if (Network.isInternetConnected(this)) {
            countryViewModel.allCountries.observe(this) {
                // A failed reply, or an errorCode other than 0, gives an empty list.
                setCountries(if (it != null && it.errorCode == 0) it.data?.countries.orEmpty() else ArrayList())
            }
        }
    }

    private fun initData() {
        countryViewModel = ViewModelProvider(this)[CountryViewModel::class.java]
        countryViewModel.init()

        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        userViewModel.init()
    }

    private fun showUser() {
        // Without a stored user the fields stay empty.
        val user = PrefRepository(this).getUserData() ?: return
        binding.etName.setText(user.name)
        binding.etEmail.setText(user.email)
        binding.etPhoneNumber.setText(user.mobile)
        if (user.image != null)
            // Caching is off on disk and in memory, so an image kept under the same address after
            // an earlier change is fetched anew.
            Glide.with(this).load(user.image).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(binding.image)
    }

    /**
     * Lists the countries and shows the stored user's one as chosen.
     */
    private fun setCountries(countries: List<Country>) {
        // Nameless countries are not listed, so a list position picks the same country here.
        countryList = countries.filter { it.name != null }
        binding.spCountry.setAdapter(CountrySpinnerAdapter(this, countries.mapNotNull { it.name }))
        // The stored user's countryId preselects a country, which also puts its phone code in the
        // phone field's suffix. With no match nothing is chosen.
        val userCountryId = PrefRepository(this).getUserData()?.countryId
        countries.firstOrNull { it.id == userCountryId }?.let { setCountry(it) }
    }

    private fun setCountry(selected: Country) {
        country = selected
        binding.spCountry.setText(selected.name, false)
        // Example: a phoneCode of 44 shows as +44.
        binding.etPhoneNumberLayout.suffixText = "+" + selected.phoneCode
    }

    private fun showImageOptions() {
        val options = arrayOf(getString(R.string.capture_from_camera), getString(R.string.select_from_gallery))
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_action))
            .setItems(options) { _, which ->
                if (which == 0) {
                    cameraFile = newImageFile()
                    // The camera writes through a content URI for cameraFile from the app's
                    // FileProvider, whose authority is the application ID plus .provider.
                    takePicture.launch(FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".provider", cameraFile!!))
                } else {
                    pickImage.launch("image/*")
                }
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    // Under the cache folder that provider_paths shares.
    private fun newImageFile(): File {
        val folder = File(cacheDir, "images").apply { mkdirs() }
        // The millisecond time gives each photo its own name, so a new capture does not overwrite
        // an earlier file.
        return File(folder, "profile_${System.currentTimeMillis()}.jpg")
    }

    private fun setImage(file: File?) {
        imageFile = file
        // Caching is off, so the preview is read from the file itself.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.image)
    }

    /**
     * Fields are checked in order, as on the create-account screen; the first failure stops the
     * save.
     */
    private fun onClickSave() {
        val name = binding.etName.text.toString()
        if (!Validation.nameValidator(binding.etNameLayout, name, resources.getString(R.string.enter_name)))
            return

        val email = binding.etEmail.text.toString()
        if (!Validation.emailValidator(binding.etEmailLayout, email))
            return

        // A country counts as chosen only once setCountry has run, either from a tap or from the
        // stored user's country.
        if (country == null) {
            binding.spCountryLayout.error = resources.getString(R.string.select_country)
            return
        }

        val phone = binding.etPhoneNumber.text.toString()
        if (!Validation.phoneValidator(binding.etPhoneNumberLayout, phone, resources.getString(R.string.enter_phone)))
            return

        // The connection is checked only after all fields pass, so a user who is offline still
        // sees field errors first.
        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            callUpdate(name, email, phone)
        } else {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    private fun callUpdate(name: String, email: String, phone: String) {
        ProgressManager.showProgressDialog(this)
        val registration = Registration()
        registration.name = name
        registration.email = email
        // onClickSave has already made sure a country is chosen; its id is sent as a string.
        registration.countryId = country?.id.toString()
        registration.mobile = phone

        val prefRepository = PrefRepository(applicationContext)
        // The stored auth token goes in as a Bearer header value. The reply arrives through the
        // returned LiveData, observed for this activity's lifetime.
        userViewModel.updateProfile("Bearer " + prefRepository.fetchAuthToken(), registration, imageFile)
            .observe(this) { result ->
                if (result != null && result.errorCode == 0) {
                    prefRepository.setUserData(result.user)
                    // Clearing imageFile means a second save without a new photo sends no file
                    // again.
                    imageFile = null
                    DialogManager.showCustomDialog(this, resources.getString(R.string.profile_update))
                } else if (result != null) {
                    DialogManager.showCustomDialog(this, resources.getString(R.string.error), result.errorDescription)
                }
                // The progress dialog closes on every reply, including a null one, which shows no
                // message.
                ProgressManager.dismissProgressDialog()
            }
    }
}
