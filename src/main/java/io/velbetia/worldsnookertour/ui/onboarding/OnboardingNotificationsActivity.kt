/*
 * Final onboarding screen: it lists reasons to allow notifications, asks for the
 * POST_NOTIFICATIONS permission, then opens MainActivity. It follows the same check, request and
 * result pattern as the location screen, with its own request code. Every path to MainActivity
 * passes through goToMain, which records onboarding as finished. Those paths are Skip, an already
 * held permission and a granted request.
 */
package io.velbetia.worldsnookertour.ui.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.databinding.ActivityOnboardingNotificationsBinding
import io.velbetia.worldsnookertour.ui.MainActivity
import io.velbetia.worldsnookertour.ui.common.BaseActivity

class OnboardingNotificationsActivity: BaseActivity() {

    companion object {
        /**
         * Differs from the location screen's code, so each screen matches only its own permission
         * result.
         */
        private const val REQUEST_CODE = 1992
        private const val TAG = "OnboardingNotificationsActivity"
    }

    private lateinit var binding: ActivityOnboardingNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        addReasons()

        binding.skipButton.setOnClickListener {
            goToMain()
        }

        binding.buttonEnable.setOnClickListener {
            requestPermission()
        }
    }

    /**
     * The flag is written before MainActivity starts, and App.prefs is forced non-null, so this
     * throws if prefs were never set up.
     */
    private fun goToMain() {
        // Mark onboarding flow complete
        App.prefs!!.onboardingComplete = true
        startActivity(Intent(this, MainActivity::class.java))
    }

    private fun addReasons() {

        val reasonsList = listOf(
                "Latest Ticket News",
                "Special Offers",
                "Priority Windows"
        )

        val reasonsAdapter = OnboardingReasonsAdapter(reasonsList)

        binding.reasonsList.layoutManager = LinearLayoutManager(applicationContext)
        binding.reasonsList.adapter = reasonsAdapter
    }

    private fun requestPermission() {
        // When the permission is already held, no prompt is shown and onboarding finishes
        // directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this@OnboardingNotificationsActivity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        } else {
            goToMain()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            // Empty grantResults means the request was cancelled. On a denial nothing navigates,
            // and onboarding stays incomplete until Skip is pressed.
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED) {
                    goToMain()
                }
            }
        }
    }

}
