/*
 * Signs a user in with an email and password or with stored biometric credentials, and reports the
 * outcome to the calling activity through a result intent. onCreate binds the layout, takes the
 * shared CognitoAuth instance and creates a BiometricHelper, with this activity listening to both.
 * Every login attempt goes through performUserLogin, and its callbacks LoginSuccess and
 * LoginFailed decide what happens next: success may pass through biometric setup, whose two
 * callbacks both finish the activity, while failure may clear biometrics, offer verification or
 * show the error. The userEmail and userPassword fields carry the typed credentials from
 * sendLoginRequest to those callbacks.
 */
package io.velbetia.worldsnookertour.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.databinding.ActivityAuthLoginBinding
import io.velbetia.worldsnookertour.utils.BiometricHelper

class LoginActivity : AppCompatActivity(), CognitoAuth.LoginListener, BiometricHelper.BiometricHelperListener {

    private lateinit var binding: ActivityAuthLoginBinding
    private lateinit var cognitoAuth:CognitoAuth
    private lateinit var biometricHelper: BiometricHelper
    /**
     * Both stay null until sendLoginRequest first runs; after that they hold the field text as
     * typed, untrimmed and possibly empty.
     */
    private var userEmail: String? = null
    private var userPassword: String? = null


    // onCreate ---------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        biometricHelper = BiometricHelper(this, this)
        cognitoAuth = CognitoAuth.getInstance(applicationContext)
        // Routes the results of performUserLogin to LoginSuccess and LoginFailed below.
        cognitoAuth.setLoginListener(this)

        // Set up Events ---------------------------------------------------- //
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        binding.buttonLogin.setOnClickListener {
            sendLoginRequest()
        }
        binding.forgottenPasswordButton.setOnClickListener {
            cognitoAuth.showForgottenPasswordUI(this@LoginActivity)
        }

        // Biometrics
        if (biometricHelper.isBiometricAuthenticationActive()) {
            // The biometric button is shown only when biometric login is already active; otherwise
            // the container keeps its layout visibility.
            toggleBiometricButton(true)
        }

    }
    // END onCreate -----------------------------------------------------------


    // ToggleBiometricButton --------------------------------------------------
    private fun toggleBiometricButton(enable: Boolean) {
        // Disabling also removes the click listener, so a hidden button can no longer start
        // authenticate.
        if (enable) {
            binding.biometricLoginContainer.visibility = View.VISIBLE

            binding.biometricLoginButton.setOnClickListener {
                biometricHelper.authenticate()
            }
        } else {
            binding.biometricLoginContainer.visibility = View.GONE
            binding.biometricLoginButton.setOnClickListener(null)
        }
    }
    // END ToggleBiometricButton ----------------------------------------------


    // sendLoginRequest -------------------------------------------------------
    private fun sendLoginRequest() {
        userEmail = binding.loginFieldEmailValue.text.toString()
        userPassword = binding.loginFieldPasswordValue.text.toString()

        // If user email and password are populated do sign-in operation
        if (userEmail!!.isNotEmpty() && userPassword!!.isNotEmpty()) {
            cognitoAuth.performUserLogin(userEmail, userPassword)
        }
    }
    // END sendLoginRequest ---------------------------------------------------


    // setActivityResultAndFinish ---------------------------------------------
    private fun setActivityResultAndFinish() {
        Log.d(TAG, "setActivityResultAndFinish: ")
        val returnIntent = Intent()
        // The caller reads AUTH_ACTION to tell a finished login apart from the
        // REGISTRATION_COMPLETE result sent by showVerifyDialog.
        returnIntent.putExtra("AUTH_ACTION", "LOGIN_COMPLETE")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
    // END setActivityResultAndFinish -----------------------------------------


    // LoginSuccess -----------------------------------------------------------
    override fun LoginSuccess() {
        Log.d(TAG, "LoginSuccess: HERE")

        // Check if user has Biometric Authentication, proceed accordingly
        if (biometricHelper.checkBiometricAuthentication(userEmail)) {
            biometricHelper.setupBiometricLogin(userEmail, userPassword)
        } else {
            setActivityResultAndFinish()
        }
    }
    // END LoginSuccess -------------------------------------------------------


    // LoginFailed ------------------------------------------------------------
    override fun LoginFailed(errorMessage: String, exception: Exception) {

        // For example, with biometrics active and checkForUsernameChange returning false, stored
        // biometrics are cleared, the button is hidden and a toast explains why.
        if (biometricHelper.isBiometricAuthenticationActive()) {

            // Check if user is trying to login with different email, disable Biometric if so
            if (!biometricHelper.checkForUsernameChange(userEmail)) {
                biometricHelper.clearBiometrics()
                toggleBiometricButton(false)
                Toast.makeText(
                    applicationContext,
                    "Sign in failed, biometric login disabled",
                    Toast.LENGTH_LONG
                ).show()
                // Returning here skips the verification dialog and the error toast, even when the
                // exception is UserNotConfirmedException.
                return
            }
        }

        // An unconfirmed account gets a dialog offering verification instead of the raw error
        // message.
        if (exception is UserNotConfirmedException) {
            showVerifyDialog()
        } else {
            Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
    // END LoginFailed --------------------------------------------------------


    // ShowVerifyDialog -------------------------------------------------------
    private fun showVerifyDialog() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
        dialog.setTitle("Verification Required")
        dialog.setMessage("You must verify your account before you login")

        dialog.setPositiveButton(R.string.verify) { _, _ ->
            // Close LoginActivity and return the user's email for verification
            val returnIntent = Intent()
            returnIntent.putExtra("AUTH_ACTION", "REGISTRATION_COMPLETE")
            // The email passed back is the one last typed into the login form.
            returnIntent.putExtra("USER_ID", userEmail)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        // Cancel only dismisses the dialog and leaves the user on the login screen.
        dialog.setNegativeButton(android.R.string.cancel) { _, _ -> }

        dialog.show()
    }
    // END ShowVerifyDialog ---------------------------------------------------


    // onBiometricAuthenticationSucceeded -------------------------------------
    override fun onBiometricAuthenticationSucceeded(email: String, password: String) {
        // Stored credentials take the same performUserLogin path as typed ones, so LoginSuccess or
        // LoginFailed handles the result. The toast appears before that result arrives.
        cognitoAuth.performUserLogin(email, password)
        Toast.makeText(applicationContext, "Biometric login success", Toast.LENGTH_SHORT).show()
    }
    // END onBiometricAuthenticationSucceeded ---------------------------------


    // onBiometricAuthenticationError -----------------------------------------
    override fun onBiometricAuthenticationError() {
        // A biometric error is only logged; the activity stays open and the biometric button stays
        // available.
        Log.d(TAG, "onBiometricAuthenticationError: ")
    }
    // END onBiometricAuthenticationError -------------------------------------


    // onBiometricSetupSucceeded ----------------------------------------------
    override fun onBiometricSetupSucceeded() {
        Toast.makeText(applicationContext, "Biometric setup success",Toast.LENGTH_SHORT).show()
        setActivityResultAndFinish()
    }
    // END onBiometricSetupSucceeded ------------------------------------------


    // onBiometricSetupError --------------------------------------------------
    override fun onBiometricSetupError() {
        Toast.makeText(applicationContext, "Login completed without biometric setup", Toast.LENGTH_SHORT).show()
        // A failed biometric setup still completes the login with the LOGIN_COMPLETE result.
        setActivityResultAndFinish()
    }
    // END onBiometricSetupError ----------------------------------------------


    // COMPANION OBJECT =========================================================
    companion object {
        private const val TAG = "LoginActivity"
    }
    // END COMPANION OBJECT =====================================================
}
