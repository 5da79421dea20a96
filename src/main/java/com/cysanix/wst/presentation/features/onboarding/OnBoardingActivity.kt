/*
 * Hosts the onboarding navigation graph, applying its own theme and inflating a data-bound layout
 * whose lifecycle owner is this activity.
 */
package com.cysanix.wst.presentation.features.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.cysanix.wst.R
import databinding.ActivityOnBoardingBinding

class OnBoardingActivity : BaseActivity() {

    private lateinit var binding: ActivityOnBoardingBinding

    override fun onSupportNavigateUp(): Boolean {
        findNavController(R.id.onBoardingNavHostFragment).navigateUp()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is already in place when the layout is inflated.
        setTheme(R.style.OnBoardingTheme)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        binding.lifecycleOwner = this
    }
}
