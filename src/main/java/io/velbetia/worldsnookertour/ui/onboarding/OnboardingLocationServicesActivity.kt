/*
 * Explains why location access is wanted, as a fixed list of reasons in a RecyclerView, then asks
 * for fine location before moving on to OnboardingNotificationsActivity. Enable first checks the
 * permission and goes straight on if it is already held. Otherwise the system prompt opens, and
 * the result callback moves on only when the grant comes back. Skip moves on without asking.
 */
package io.velbetia.worldsnookertour.ui.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import io.velbetia.worldsnookertour.databinding.ActivityOnboardingLocationServicesBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity

class OnboardingLocationServicesActivity: BaseActivity() {

    companion object {
        /**
         * Tags this screen's permission request so that the result callback can ignore results for
         * other requests.
         */
        private const val REQUEST_CODE = 1991
        private const val TAG = "LocationServicesActivity"
    }

    private lateinit var binding: ActivityOnboardingLocationServicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingLocationServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        addReasons()

        binding.skipButton.setOnClickListener {
            goToNotifications()
        }

        binding.buttonEnable.setOnClickListener {
            requestPermission()
        }

    }

    private fun goToNotifications() {
        startActivity(Intent(this, OnboardingNotificationsActivity::class.java))
    }

    /**
     * Fills the reasons RecyclerView with a vertical LinearLayoutManager and an
     * OnboardingReasonsAdapter, one row per string.
     */
    private fun addReasons() {

        val reasonsList = listOf(
                "Location Services Reason 1",
                "Location Services Reason 2",
                "Location Services Reason 3"
        )

        val reasonsAdapter = OnboardingReasonsAdapter(reasonsList)

        binding.reasonsList.layoutManager = LinearLayoutManager(applicationContext)
        binding.reasonsList.adapter = reasonsAdapter
    }

    private fun requestPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this@OnboardingLocationServicesActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
        } else {
            goToNotifications()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, and only index 0 is read
            // because just one permission was requested. On a denial nothing happens and the
            // screen stays, leaving Skip as the way forward.
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    goToNotifications()
                }
            }
        }
    }

}
