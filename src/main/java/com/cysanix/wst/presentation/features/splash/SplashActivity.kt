/*
 * Routes app start by installing the system splash screen, waiting for the view model's single
 * navigation event, then opening either the main screen or onboarding and finishing itself so Back
 * does not return here. Events are collected only while the activity is at least started, and the
 * view model replays its last event, so a collection that begins or restarts late still receives
 * it.
 */
package com.cysanix.wst.presentation.features.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cysanix.wst.presentation.features.main.MainActivity
import com.cysanix.wst.presentation.features.onboarding.OnBoardingActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library expects this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        observeEvents()
    }

    private fun observeEvents() = viewModel.events
        .flowWithLifecycle(lifecycle)
        .onEach(::handleEvent)
        .launchIn(lifecycleScope)

    private fun handleEvent(event: SplashViewModel.Event) {
        when (event) {
            is SplashViewModel.Event.NavigateToMain -> {
                navigateToMain()
                finish()
            }
            is SplashViewModel.Event.NavigateToOnBoarding -> {
                navigateToOnBoarding()
                finish()
            }
        }
    }

    private fun navigateToOnBoarding() {
        startActivity(Intent(this, OnBoardingActivity::class.java))
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }
}
