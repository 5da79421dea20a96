/*
 * Sends a contact-preference change to the profile repository and reports the outcome through a
 * LiveData of ViewState. The call runs on ioScheduler and delivers on uiScheduler, so the LiveData
 * value can be set directly, and each subscription joins compositeDisposable from the base class.
 */
package com.cysanix.wst.presentation.features.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.BaseViewModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import profile.ProfileRepository
import timber.log.Timber

class ContactPreferencesViewModel(
    private val profileRepository: ProfileRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Each finished call replaces the value, so repeated calls publish one state per call as each
     * completes.
     */
    private val mutableViewState: MutableLiveData<ViewState> = MutableLiveData()
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    fun updateContactPreference(clientId: String, enabled: Boolean) {
        profileRepository.setContactPreferences(enabled, clientId, null)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    mutableViewState.value = ViewState(false, it)
                },
                onComplete = {
                    mutableViewState.value = ViewState(true)
                }
            )
            .addTo(compositeDisposable)
    }

    class ViewState(val success: Boolean, val error: Throwable? = null)
}
