/*
 * Exposes the signed-in and signed-out state, navigation events and unsettled contact preferences
 * to the account screen as LiveData. Construction starts three subscriptions: one to each of the
 * auth repository's two streams and one to the navigator's event stream. Each subscription copies
 * its emissions into a private MutableLiveData that is read through a read-only getter. Repository
 * streams run on ioScheduler and are observed on uiScheduler, where the values are set, and every
 * subscription is added to the shared disposables. Contact preferences load only when
 * loadContactPreferences is called.
 */
package com.cysanix.wst.presentation.features.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthRepository
import base.BaseViewModel
import com.cysanix.fs.profile.domain.ClientContactPreferences
import events.Event
import fanscore.FanScoreNavigator
import fanscore.NavigationEvent
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import profile.ProfileRepository
import timber.log.Timber

class AccountViewModel(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val fanScoreNavigator: FanScoreNavigator,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * This has no initial value, so observers receive nothing until userIsSignedIn first emits,
     * and signedOut below behaves the same way.
     */
    private val _signedIn: MutableLiveData<Boolean> = MutableLiveData()
    val signedIn: LiveData<Boolean>
        get() = _signedIn

    private val _signedOut: MutableLiveData<Boolean> = MutableLiveData()
    val signedOut: LiveData<Boolean>
        get() = _signedOut

    private val _navigationEvents = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvents: LiveData<Event<NavigationEvent>>
        get() = _navigationEvents

    private val _clientPreferences = MutableLiveData<List<ClientContactPreferences>>()
    val clientPreferences: LiveData<List<ClientContactPreferences>>
        get() = _clientPreferences

    init {
        // This starts as an empty list so the preferences observer gets a non-null value before
        // any load finishes.
        _clientPreferences.value = listOf()
        observeSignedIn()
        observeSignedOut()
        observeNavigationEvents()
    }

    /**
     * This fetches preferences for the client, passing a fixed second argument, and keeps only
     * entries whose preferences.set is false. For example, entries with set true, false, false
     * leave two. On error the failure is logged and the previous list stays.
     */
    fun loadContactPreferences(clientId: String) {
        profileRepository.getContactPreferences(clientId, "BELRALIN")
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    _clientPreferences.value = it.filterNot { pref -> pref.preferences.set }
                }
            )
            .addTo(disposables)
    }

    private fun observeNavigationEvents() {
        fanScoreNavigator
            .onNavigationEvent()
            .subscribe(::postNavigationEvent)
            .addTo(disposables)
    }

    private fun postNavigationEvent(navEvent: NavigationEvent) {
        _navigationEvents.value = Event(navEvent)
    }

    private fun observeSignedIn() {
        authRepository
            .userIsSignedIn()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    _signedIn.value = it
                }
            ).addTo(disposables)
    }

    private fun observeSignedOut() {
        authRepository
            .userSignedOut()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    _signedOut.value = it
                }
            )
            .addTo(disposables)
    }
}
