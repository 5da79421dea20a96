package io.velbetia.worldsnookertour.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.databinding.ActivityAuthForgottenPasswordBinding

/**
 * This is shown when the user has clicked on the
 * "forgot password" link in the main sign in page.
 *
 * This activity calls Cognito to initiate sending
 * a verification code to the user.
 *
 * The user then enters their email address, the
 * verification code and the new password. When submitted
 * Cognito is called to update the user's password.
 *
 * On success, we just return to the main sign in page.
 *
 */
class ForgottenPasswordActivity : AppCompatActivity(), CognitoAuth.ForgottenPasswordListener {

    companion object {
        private const val TAG = "ForgottenPasswordActivity"
    }

    /**
     * Needs at least one lowercase letter, one uppercase letter and one digit, 8 to 150 characters
     * in all. For example, "Snooker147" matches, but "snooker147" fails because it has no
     * uppercase letter.
     */
    private val passwordRegex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,150}\$"

    private lateinit var binding: ActivityAuthForgottenPasswordBinding
    private lateinit var userEmail: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthForgottenPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cognitoAuth = CognitoAuth.getInstance(applicationContext)
        cognitoAuth.setForgottenPasswordListener(this)

        binding.continueButton.setOnClickListener{ sendForgottenPassword()}
        binding.setPasswordButton.setOnClickListener{ setNewPassword()}
    }

    /**
     * Each check returns at its first failure, so at most one field shows an error per submit.
     */
    private fun setNewPassword() {

        // To show / reset error messages
        binding.forgottenPasswordEmail2.error = ""
        binding.forgottenPasswordCode.error = ""
        binding.forgottenPasswordNewPassword.error = ""
        binding.forgottenPasswordNewPasswordRepeat.error = ""

        // Get the values from the input boxes
        val email = binding.forgottenPasswordEmail2Value.text.toString()
        val resetCode = binding.forgottenPasswordCodeValue.text.toString()
        val newPassword = binding.forgottenPasswordNewPasswordValue.text.toString()
        val newPasswordRepeat = binding.forgottenPasswordNewPasswordRepeatValue.text.toString()

        // Check the email address
        if (email.isEmpty()) {
            binding.forgottenPasswordEmail2.error = "Please enter email address"
            return
        }

        // Check the code
        if (resetCode.length < 6) {
            binding.forgottenPasswordCode.error = "Please enter 6 digit code"
            return
        }

        // Check the new password
        if (!Regex(passwordRegex).matches(newPassword)) {
            binding.forgottenPasswordNewPassword.error = "Password invalid"
            return
        }

        // Check the repeat password
        if (newPassword != newPasswordRepeat) {
            binding.forgottenPasswordNewPasswordRepeat.error = "Passwords do not match"
            return
        }

        // Seems OK
        CognitoAuth.getInstance(applicationContext).resetPassword(email, resetCode, newPassword)
    }

    /**
     * Get the email address from the input box and ask
     * Cognito to send a verification code.
     */
    private fun sendForgottenPassword() {

        // Kept so ResetCodeSent can copy it into the second step's email field.
        userEmail = binding.forgottenPasswordEmailValue.text.toString()
        val cognitoAuth = CognitoAuth.getInstance(applicationContext)
        cognitoAuth.forgotPasswordInBackground(userEmail)
    }

    override fun ResetCodeSent() {
        Toast.makeText(
            applicationContext,
            "Verification code sent",
            Toast.LENGTH_SHORT
        ).show()
        binding.enterEmailContainer.visibility = View.GONE
        // Switches to the second step, where the code, new password and repeat fields replace the
        // email field.
        binding.enterCodeContainer.visibility = View.VISIBLE

        // Copy the email address from previous screen
        binding.forgottenPasswordEmail2Value.setText(userEmail)
    }


    override fun PasswordResetSuccess() {
        Toast.makeText(
            applicationContext,
            "Password reset success",
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    /**
     * The toAuthError text is not shown. The activity stays open so the user can correct the
     * fields and submit again.
     */
    override fun PasswordResetFailed(toAuthError: String) {
        Toast.makeText(
            applicationContext,
            "Password reset failed",
            Toast.LENGTH_SHORT
        ).show()
    }
}
