/*
 * Holds whether the app's notifications are enabled, rereading NotificationManagerCompat each time
 * an observed lifecycle reaches ON_RESUME; it refreshes only after being added as a lifecycle
 * observer.
 */
package com.cysanix.wst.presentation.features.settings

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

class SettingsViewModel(application: Application) :
    AndroidViewModel(application),
    LifecycleObserver {
    /**
     * Starts with no value, so observers of enabled receive nothing until the first resume.
     */
    private val enabledState = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean> get() = enabledState

    private fun updateNotificationsEnabled() {
        enabledState.value = NotificationManagerCompat.from(getApplication<Application>()).areNotificationsEnabled()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        updateNotificationsEnabled()
    }
}
