/*
 * Decides where app start leads. On an IO coroutine it logs out any signed-in session, then emits
 * one navigation event chosen by the stored onboarding-finished flag.
 */
package com.cysanix.wst.presentation.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthManager
import com.cysanix.wst.data.utils.SharedPrefsManager
import core.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SplashViewModel(
    private val dispatcher: DispatcherProvider,
    private val prefsManager: SharedPrefsManager
): ViewModel() {

    /**
     * replay = 1 keeps the emitted event, so the activity still gets it when emission happens
     * before collection starts or when collection restarts.
     */
    private val mutableEvents = MutableSharedFlow<Event>(replay = 1)
    val events = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch(dispatcher.io()) {
            clearSession()
            if (prefsManager.getIsOnBoardingFinished()) {
                mutableEvents.emit(Event.NavigateToMain)
            } else {
                mutableEvents.emit(Event.NavigateToOnBoarding)
            }
        }
    }

    private fun clearSession() {
        if (AuthManager.client().isLoggedIn()) {
            AuthManager.client().logout()
        }
    }

    sealed interface Event {

        object NavigateToMain : Event

        object NavigateToOnBoarding : Event
    }
}
