/*
 * Lets a user submit an emailed confirmation code, together with the email, to the shared
 * CognitoAuth instance, which reports the outcome through the ConfirmationListener callbacks. The
 * email field is prefilled from the USER_ID extra. Success ends the activity with AUTH_ACTION
 * CONFIRMATION_COMPLETE. The new-code button ends it with SEND_NEW_CODE plus the user id, so the
 * caller can request a fresh code. A failure only shows a toast and leaves the screen open.
 */
package io.velbetia.worldsnookertour.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.databinding.ActivityAuthConfirmationCodeBinding

class ConfirmationCodeActivity : AppCompatActivity(), CognitoAuth.ConfirmationListener {

    companion object {
        private const val TAG = "ConfirmationCodeActivity"
    }

    private var userId : String? = null
    private lateinit var cognitoAuth: CognitoAuth
    private lateinit var binding: ActivityAuthConfirmationCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthConfirmationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // If the extra is absent, userId stays null and the new-code result carries a null
        // USER_ID.
        intent.getStringExtra("USER_ID")?.apply {
            userId = this
            binding.confirmationEmailValue.setText(userId)
        }

        cognitoAuth = CognitoAuth.getInstance(applicationContext)
        // Registers this activity for the confirmUser outcome, which arrives only through these
        // callbacks.
        cognitoAuth.setVerificationListener(this)

        binding.buttonVerify.setOnClickListener{ sendConfirmationCode() }
        binding.buttonNewCode.setOnClickListener{
            val returnIntent = Intent()
            returnIntent.putExtra("AUTH_ACTION", "SEND_NEW_CODE")
                        .putExtra("USER_ID", userId)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun sendConfirmationCode() {
        val email = binding.confirmationEmailValue.text!!.toString().trim()
        val code = binding.confirmationCodeValue.text!!.toString().trim()

        if (email != null && code != null) {
            cognitoAuth.confirmUser(email, code)
        }
    }

    override fun ConfirmationSuccess() {
        Log.d(TAG, "ConfirmationSuccess: ")
        val returnIntent = Intent()
        returnIntent.putExtra("AUTH_ACTION", "CONFIRMATION_COMPLETE")
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun ConfirmationFailed(toAuthError: String) {
        Log.d(TAG, "ConfirmationFailed: $toAuthError")
        // Going through runOnUiThread lets this callback run off the main thread.
        runOnUiThread { Toast.makeText(this, toAuthError, Toast.LENGTH_LONG).show() }
    }
}
