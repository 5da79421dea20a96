package io.velbetia.worldsnookertour.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.databinding.ActivityAuthNewCodeBinding

/**
 * Both ways out return RESULT_OK with AUTH_ACTION "REGISTRATION_COMPLETE" and USER_ID, for
 * requesting a new code or entering one already received.
 */
class NewCodeActivity : AppCompatActivity(), CognitoAuth.ConfirmationListener {

    private lateinit var binding: ActivityAuthNewCodeBinding
    private lateinit var cognitoAuth: CognitoAuth
    private var userId: String? = null


    // onCreate ---------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthNewCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        // Get userId (email) passed in the intent
        userId = intent.getStringExtra("USER_ID")
        if (userId !== null) {
            binding.confirmationEmailValue.setText(userId)
        }

        // Cognito
        cognitoAuth = CognitoAuth.getInstance(applicationContext)
        cognitoAuth.setVerificationListener(this)

        // Setting up Events ------------------------------------------------ //
        binding.buttonVerify.setOnClickListener {
            sendConfirmationCode()
        }

        binding.buttonExistingCode.setOnClickListener {
            // Close activity and return the userId to the caller
            val returnIntent = Intent()
            returnIntent.putExtra("AUTH_ACTION", "REGISTRATION_COMPLETE" )
            // This returns the email received in the intent, not any text edited into the field.
            returnIntent.putExtra("USER_ID", userId)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }
    // END onCreate -----------------------------------------------------------


    // sendConfirmationCode ---------------------------------------------------
    private fun sendConfirmationCode() {
        // This local shadows the userId field, which takes this value when it is sent. The text is trimmed
        // so surrounding spaces never reach resendConfirmationCode.
        val userId: String? = binding.confirmationEmailValue
            .text!!
            .toString()
            .trim()

        // Send confirmation code to CognitoAuth
        if (userId != null) {
            this.userId = userId
            cognitoAuth.resendConfirmationCode(userId)
        }
    }
    // END sendConfirmationCode -----------------------------------------------


    // ConfirmationSuccess ----------------------------------------------------
    override fun ConfirmationSuccess() {
        Log.d(TAG, "ConfirmationSuccess: ")

        // Close activity and return the userId to the caller
        val returnIntent = Intent()
        returnIntent.putExtra("AUTH_ACTION", "REGISTRATION_COMPLETE")
        // The caller gets the email that was used when resending.
        returnIntent.putExtra("USER_ID", userId)
        setResult(RESULT_OK, returnIntent)
        finish()
    }
    // END ConfirmationSuccess ------------------------------------------------


    // ConfirmationFailed -----------------------------------------------------
    override fun ConfirmationFailed(toAuthError: String) {
        // A failure is logged and shown, and the activity stays open for another attempt.
        Log.d(TAG, "ConfirmationFailed: $toAuthError")
        runOnUiThread {
            Toast.makeText(this, toAuthError, Toast.LENGTH_LONG).show()
        }
    }
    // END ConfirmationFailed -------------------------------------------------


    // COMPANION OBJECT =========================================================
    companion object {
        private const val TAG = "ConfirmationCodeActivity"
    }
    // END COMPANION OBJECT =====================================================

}
