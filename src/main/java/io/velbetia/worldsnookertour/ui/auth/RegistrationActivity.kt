/*
 * Collects sign-up details from a form, checks them locally and passes them to the shared
 * CognitoAuth instance, which starts registration in the background. onCreate sets up the screen
 * in a fixed order: it registers the auth listener first, then wires the date picker, the two
 * dropdowns, the register button and the error-clearing watchers. A tap on register checks every
 * field. Only when all checks pass are the values added as attributes and signUpInBackground
 * called, with the email as the user id. The outcome comes back through the RegistrationListener
 * callbacks, which either close the activity with a result intent or show the error message.
 */
package io.velbetia.worldsnookertour.ui.auth

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.data.models.app.FormCountry
import io.velbetia.worldsnookertour.databinding.ActivityAuthRegistrationBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * The activity is its own CognitoAuth.RegistrationListener, so the outcome of a sign-up started
 * here arrives in RegistrationSuccess or RegistrationFailed on this instance.
 */
class RegistrationActivity : AppCompatActivity(), CognitoAuth.RegistrationListener {
    companion object {
        private const val TAG = "RegistrationActivity"
        /**
         * This is the format shown to the user, while DATE_FORMAT_SUBMIT is the one sent as the
         * birthdate attribute; both are applied in UTC so they describe the same day.
         */
        private const val DATE_FORMAT_DISPLAY = "dd/MM/yyyy"
        private const val DATE_FORMAT_SUBMIT = "yyyy-MM-dd"
    }

    internal lateinit var binding: ActivityAuthRegistrationBinding

    private lateinit var cognitoAuth: CognitoAuth

    /**
     * Set to the email address just before sign-up starts and read back in RegistrationSuccess, so
     * it is null until the first valid submit.
     */
    private var userId: String? = null

    /**
     * Holds the picked date of birth and stays null until the picker's positive button is pressed;
     * a null value makes the birthdate check fail on submit.
     */
    internal var selectedDOB: Date? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        cognitoAuth = CognitoAuth.getInstance(applicationContext)
        // The listener is registered before the register button is wired, so any sign-up started
        // from this screen reports back here.
        cognitoAuth.setRegistrationListener(this)

        setDobPicker()
        setCountryDropDown()
        setGenderDropDown()
        setRegisterButton()
        setTextChangeListeners()
    }

    private fun setTextChangeListeners() {
        removeErrorOnTyping(binding.registerFieldFirstName, binding.registerFieldFirstNameValue)
        removeErrorOnTyping(binding.registerFieldSurname, binding.registerFieldSurnameValue)
        removeErrorOnTyping(binding.registerFieldEmail, binding.registerFieldEmailValue)
        removeErrorOnTyping(binding.registerFieldPassword, binding.registerFieldPasswordValue)
        removeErrorOnTyping(binding.registerFieldPasswordConfirm, binding.registerFieldPasswordConfirmValue)
        removeErrorOnTyping(binding.registerFieldDob, binding.registerFieldDobValue)
        removeErrorOnTyping(binding.registerFieldCountry, binding.registerFieldCountryValue)
        removeErrorOnTyping(binding.registerFieldGender, binding.registerFieldGenderValue)
    }

    /**
     * Any change to the text clears the matching layout's error, including the setText call from
     * the date picker. Errors set by a failed submit therefore disappear field by field as the
     * user corrects them.
     */
    private fun removeErrorOnTyping(inputLayout : TextInputLayout, editText: EditText) {
        // clear the field's error as soon as the user edits it
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setRegisterButton() {
        binding.registerButton.setOnClickListener {
            // get field values
            val fieldFirstName = binding.registerFieldFirstNameValue.text!!.toString().trim()
            val fieldSurname = binding.registerFieldSurnameValue.text!!.toString().trim()
            val fieldEmail = binding.registerFieldEmailValue.text!!.toString().trim()
            val fieldPassword = binding.registerFieldPasswordValue.text!!.toString().trim()
            val fieldPasswordConfirm = binding.registerFieldPasswordConfirmValue.text!!.toString().trim()
            // The date is taken from selectedDOB rather than the visible text and formatted in UTC
            // with a US locale, so the digits stay ASCII; for example, epoch millis 0 gives
            // "1970-01-01". With no date picked this is the empty string, which trips the required
            // check below.
            val fieldDob = selectedDOB?.let { SimpleDateFormat(DATE_FORMAT_SUBMIT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it).toString() } ?: ""
            val fieldCountry = binding.registerFieldCountryValue.text!!.toString().trim()
            val fieldGender = binding.registerFieldGenderValue.text!!.toString().trim()

            // Every check runs even after an earlier one fails, so all invalid fields show their
            // errors at once instead of one per tap.
            var success = true
            if(fieldFirstName.isEmpty()) {
                binding.registerFieldFirstName.error = "Required Field"
                success = false
            }
            if(fieldSurname.isEmpty()) {
                binding.registerFieldSurname.error = "Required Field"
                success = false
            }
            if(fieldEmail.isEmpty()) {
                binding.registerFieldEmail.error = "Required Field"
                success = false
            }
            if(fieldPassword.isEmpty()) {
                binding.registerFieldPassword.error = "Required Field"
                success = false
            }
            if(fieldDob.isEmpty()) {
                binding.registerFieldDob.error = "Required Field"
                success = false
            }
            if(fieldCountry.isEmpty()) {
                binding.registerFieldCountry.error = "Required Field"
                success = false
            }
            if(fieldGender.isEmpty()) {
                binding.registerFieldGender.error = "Required Field"
                success = false
            }
            // The confirmation field has no required check of its own. An empty confirmation is
            // caught here whenever the password is filled in, because the two trimmed strings then
            // differ.
            if(fieldPassword != fieldPasswordConfirm) {
                binding.registerFieldPasswordConfirm.error = "Passwords must match"
                success = false
            }

            if(success) {
                submitUserDetails(
                    fieldFirstName,
                    fieldSurname,
                    fieldEmail,
                    fieldPassword,
                    fieldDob,
                    fieldCountry,
                    fieldGender
                )
            }
        }
    }

    private fun submitUserDetails(firstName: String,
                                  lastName: String,
                                  emailAddress: String,
                                  password : String,
                                  dob: String,
                                  country : String,
                                  gender: String) {

        // Kept so RegistrationSuccess can return it to the caller; the email doubles as the user
        // id passed to signUpInBackground.
        userId = emailAddress

        // The country text is wrapped in a JSON object with a single "country" key, e.g.
        // {"country":"France"}, and that string is sent as the address attribute.
        val countryJson = JSONObject()
        countryJson.put("country", country)

        // All attributes are added before signUpInBackground, which is the last step and takes
        // only the id and the password.
        cognitoAuth.addAttribute("given_name", firstName)
        cognitoAuth.addAttribute("family_name", lastName)
        cognitoAuth.addAttribute("email", emailAddress)
        cognitoAuth.addAttribute("birthdate", dob)
        cognitoAuth.addAttribute("address", countryJson.toString())
        cognitoAuth.addAttribute("gender", gender)

        cognitoAuth.signUpInBackground(userId, password)
    }

    private fun setDobPicker() {
        // A new picker and new constraints are built on every tap of the field, so the "now" bound
        // is recomputed each time it opens.
        binding.registerFieldDobValue.setOnClickListener {

            val calendar = Calendar.getInstance()
            // DateValidatorPointBackward.now() disables days after today, and setEnd stops the
            // calendar from paging past the current month.
            val datePickerConstraints: CalendarConstraints =
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.now())
                    .setEnd(calendar.timeInMillis).build()

            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date of birth")
                .setCalendarConstraints(datePickerConstraints)
                .setTheme(R.style.ThemeOverlay_App_DatePicker)
                .build()

            datePicker.show(supportFragmentManager, "REGISTER_DOB_PICKER")

            datePicker.addOnPositiveButtonClickListener { selection ->
                val date = Date(selection)
                selectedDOB = date
                binding.registerFieldDobValue.setText(SimpleDateFormat(DATE_FORMAT_DISPLAY).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date))
            }

        }
    }

    private fun setCountryDropDown() {
        val countries = getCountryList()
        val adapter : ArrayAdapter<FormCountry> = ArrayAdapter(this, R.layout.item_register_dropdown, countries)
        binding.registerFieldCountryValue.setAdapter(adapter)
        binding.registerFieldCountryValue.setDropDownBackgroundDrawable(ColorDrawable(ContextCompat.getColor(applicationContext, R.color.background_colour_light)))
    }

    private fun getCountryList() : List<FormCountry> {

        val countries = ArrayList<FormCountry>()
        // Each ISO 3166 two-letter code becomes a Locale with no language. Its displayCountry
        // gives the country name in the device's default locale, and that name is also the sort
        // key below.
        val locales = Locale.getISOCountries()
        for (countryCode in locales) {

            val obj = Locale("", countryCode)

            val country = FormCountry(obj)
            countries.add(country)
        }

        countries.sortBy { it.locale.displayCountry }

        // reposition UK to top of list
        var index: Int? = null
        var country: FormCountry? = null
        countries.forEachIndexed { i, formCountry ->
            if(formCountry.locale.country == "GB") {
                index = i
                country = formCountry
            }
        }
        // If GB was found, it is removed from its sorted position and reinserted at index 0. For
        // example, GB at sorted index 230 moves to 0, and the entries that were at 0 to 229 shift
        // to 1 to 230. If GB is absent, both values stay null and the sorted order is kept.
        if(index != null && country != null) {
            countries.removeAt(index!!)
            countries.add(0, country!!)
        }

        return countries
    }

    private fun setGenderDropDown() {

        // The options are fixed and listed in display order, and the chosen text is sent unchanged
        // as the gender attribute.
        val genders = ArrayList<String>()
        genders.add("Male")
        genders.add("Female")
        genders.add("Non-binary")
        genders.add("Other")
        genders.add("Prefer not to say")
        val adapter : ArrayAdapter<String> = ArrayAdapter(this, R.layout.item_register_dropdown, genders)
        binding.registerFieldGenderValue.setAdapter(adapter)
        binding.registerFieldGenderValue.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(applicationContext,
                R.color.background_colour_light
            )))

    }

    override fun RegistrationSuccess(userConfirmed: Boolean) {
        // An unconfirmed user gets REGISTRATION_COMPLETE plus the USER_ID captured at submit,
        // while a confirmed user gets CONFIRMATION_COMPLETE with no id. Both cases return
        // RESULT_OK and close the screen.
        if(!userConfirmed) {
            val returnIntent = Intent()
            returnIntent.putExtra("AUTH_ACTION", "REGISTRATION_COMPLETE")
            returnIntent.putExtra("USER_ID", userId)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
        else {
            val returnIntent = Intent()
            returnIntent.putExtra("AUTH_ACTION", "CONFIRMATION_COMPLETE")
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun RegistrationFailed(errorMessage: String) {
        // The activity stays open on failure, so the user can edit the fields and submit again.
        // The message stays until the next failure replaces it.
        binding.registerError.text = errorMessage
    }
}
