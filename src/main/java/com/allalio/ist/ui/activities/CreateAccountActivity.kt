/*
 * Runs a sign-up screen that collects a name, email, country, phone number and a password typed
 * twice, checks each field as it is edited and again on submit, then sends a registration request.
 * onCreate wires the listeners, creates the view models through initData, and fills the country
 * dropdown from country data stored in preferences or, when none is stored and the network is up,
 * from the country view model. setCountries keeps countryList and the dropdown adapter in the same
 * order, so a picked position maps to the Country kept in country. onClickCreate checks every
 * field in order before callRegistration, which on success stores the user, the login flag and the
 * token and then opens the account-created screen.
 */
package com.allalio.ist.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.ProgressManager
import com.allalio.ist.R
import com.allalio.ist.Validation
import com.allalio.ist.data.models.Registration
import com.allalio.ist.data.models.country.Country
import com.allalio.ist.databinding.ActivityCreateAccountBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.adapters.CountrySpinnerAdapter
import com.allalio.ist.viewmodels.CountryViewModel
import com.allalio.ist.viewmodels.UserViewModel

class CreateAccountActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateAccountBinding
    private lateinit var countryViewModel: CountryViewModel
    private lateinit var userViewModel: UserViewModel
    private lateinit var countryList: List<Country>
    /**
     * Stays null until the user picks an item in the country dropdown; onClickCreate refuses to
     * submit while it is null.
     */
    private var country: Country? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is inflated and set as content, so it runs ahead of any view
        // creation.
        Language().setLocale(this)
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        // Opens the sign-in screen and finishes this one, so going back from sign-in does not
        // return here.
        binding.btnSignIn.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java))
            finish()
        }

        binding.btnCreateAccount.setOnClickListener {
            onClickCreate()
        }

        // Each input gets a watcher that validates after every edit and a focus listener that
        // validates when focus leaves, so an error is shown or cleared on the field's layout
        // without waiting for submit.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()

                Validation.nameValidator(binding.etNameLayout, text, resources.getString(R.string.enter_name))
            }
        })


        binding.etName.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val text = (view as EditText).text.toString()

                Validation.nameValidator(binding.etNameLayout, text, resources.getString(R.string.enter_name))
            }
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()

                Validation.emailValidator(binding.etEmailLayout, text)
            }
        })

        binding.etEmail.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val text = (view as EditText).text.toString()

                Validation.emailValidator(binding.etEmailLayout, text)
            }
        }

        // Position is an index into countryList; it picks the right country only because
        // setCountries builds the adapter from countryList in the same order. Choosing an item
        // clears any "select country" error set by onClickCreate and shows the country's phone
        // code, e.g. a phoneCode of 44 gives the suffix "+44".
        binding.spCountry.setOnItemClickListener { parent, view, position, id ->
            binding.spCountryLayout.setError(null)
            country = countryList[position]

            binding.etPhoneNumberLayout.suffixText = "+" + country?.phoneCode

        }

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()

                Validation.phoneValidator(binding.etPhoneNumberLayout, text, resources.getString(R.string.enter_phone))
            }
        })

        binding.etPhoneNumber.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val text = (view as EditText).text.toString()

                Validation.phoneValidator(binding.etPhoneNumberLayout, text, resources.getString(R.string.enter_phone))
            }
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()

                Validation.passwordValidator(binding.etPasswordLayout, text)
            }
        })

        binding.etPassword.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val text = (view as EditText).text.toString()

                Validation.passwordValidator(binding.etPasswordLayout, text)
            }
        }

        binding.etRepeatPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()

                // The repeat field gets only the same password rule as the first field; whether
                // the two match is checked only in onClickCreate.
                Validation.passwordValidator(binding.etRepeatPasswordLayout, text)
            }
        })

        binding.etRepeatPassword.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val text = (view as EditText).text.toString()

                Validation.passwordValidator(binding.etRepeatPasswordLayout, text)
            }
        }

        // Must run before obtainListFromServer, which reads countryViewModel.
        initData()

        val preferenceHelper = PrefRepository(this)
        val countriesData = preferenceHelper.countriesData

        // Stored country data is used in place of a request. With none stored and no connection,
        // no adapter is set, so the dropdown has no items, country stays null, and submitting
        // stops at the country check.
        if (countriesData != null) {
            countryList = countriesData.countries!!
            setCountries()
        } else {
            if (Network.isInternetConnected(this))
                obtainListFromServer()
        }
    }

    private fun initData() {
        // init view model
        countryViewModel = ViewModelProvider(this).get(CountryViewModel::class.java)
        // Both view models are created through ViewModelProvider with this activity as owner, and
        // init() is called on each before use.
        countryViewModel.init()

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        userViewModel.init()
    }

    private fun obtainListFromServer() {
        // setCountries runs on each emission. A null result or a non-zero errorCode gives an empty
        // list, which leaves the dropdown with no items.
        countryViewModel.allCountries.observe(this) {
            countryList = if (it != null && it.errorCode == 0) {
                it.data?.countries!!
            } else {
                ArrayList()
            }

            setCountries()
        }

    }

    private fun setCountries() {
        // add countries to list
        val countriesList: MutableList<String> = ArrayList()
        // Countries whose name is null are left out of the spinner, and of countryList too, so
        // that a spinner position picks the same country in countryList.
        countryList = countryList.filter { it.name != null }
        // Names are added in countryList order, so item i in the dropdown is countryList[i].
        for (countryItem in countryList) {
            val name = countryItem.name
            if (name != null)
                countriesList.add(name)
        }

        val countryAdapter = CountrySpinnerAdapter(this@CreateAccountActivity, countriesList)
        binding.spCountry.setAdapter(countryAdapter)
    }

    /**
     * Checks run in field order and stop at the first failure, so fields after it are not
     * validated on this tap. Each validator shows its own error on the field's layout.
     */
    private fun onClickCreate() {
        val nameTxt = binding.etName.text.toString()
        if (!Validation.nameValidator(binding.etNameLayout, nameTxt, resources.getString(R.string.enter_name)))
            return

        val emailTxt = binding.etEmail.text.toString()
        if (!Validation.emailValidator(binding.etEmailLayout, emailTxt))
            return

        if (country == null) {
            binding.spCountryLayout.error = resources.getString(R.string.select_country)
            return
        }

        val phoneTxt = binding.etPhoneNumber.text.toString()
        if (!Validation.phoneValidator(binding.etPhoneNumberLayout, phoneTxt, resources.getString(R.string.enter_phone)))
            return

        val passwordTxt = binding.etPassword.text.toString()
        if (!Validation.passwordValidator(binding.etPasswordLayout, passwordTxt))
            return

        val repeatPasswordTxt = binding.etRepeatPassword.text.toString()
        if (!Validation.passwordValidator(binding.etRepeatPasswordLayout, repeatPasswordTxt))
            return

        // Both fields can pass the password rule and still differ, e.g. "abc12345" and "abc12346";
        // this is the only place a mismatch is caught, and it is shown as a dialog, not as a field
        // error.
        if (passwordTxt != repeatPasswordTxt) {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), "Confirm password is not correct")
            return
        }

        // The keyboard is hidden and the request sent only when connected; otherwise a dialog
        // reports the network error and nothing is sent.
        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            callRegistration()
        } else {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    /**
     * The form values are read again from the views rather than passed in from onClickCreate.
     * countryId is the selected country's id turned into a string.
     */
    private fun callRegistration() {
        // The progress dialog shown here is dismissed in the observer after a result arrives,
        // whether it succeeded or failed.
        ProgressManager.showProgressDialog(this)
        val registration = Registration()
        registration.name = binding.etName.text.toString()
        registration.email = binding.etEmail.text.toString()
        registration.countryId = country?.id.toString()
        registration.mobile = binding.etPhoneNumber.text.toString()
        registration.password = binding.etPassword.text.toString()
        registration.passwordConfirmation = binding.etRepeatPassword.text.toString()

        userViewModel.getUserRegister(registration)
            .observe(this) { result ->
                if (result != null && result.errorCode == 0) {
                    val preferenceHelper = PrefRepository(applicationContext)
                    preferenceHelper.setUserData(result.data?.user)
                    preferenceHelper.setLoggedIn(true)
                    preferenceHelper.saveAuthToken(result.data?.token.toString())
                    startActivity(Intent(this, AccountCreatedActivity::class.java))
                    finish()
                } else {
                    // A null result shows no dialog. The progress dialog is still dismissed and
                    // the user stays on this screen.
                    if (result != null) {
                        DialogManager.showCustomDialog(this, resources.getString(R.string.error), result.errorDescription)
                    }
                }

                ProgressManager.dismissProgressDialog()

            }
    }
}
