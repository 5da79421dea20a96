/*
 * Turns the connectivity stream from networkManager into networkStatus LiveData events for the UI.
 * The subscription starts in init, does its work on ioScheduler, delivers values on uiScheduler,
 * and is held in the base class's compositeDisposable.
 */
package com.cysanix.wst.presentation.features.main

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import common.Event
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import network.NetworkManager
import timber.log.Timber

class MainViewModel(
    private val networkManager: NetworkManager,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Declared before the init block so it is already assigned when subscribing starts; it stays
     * null until the first value is published, which is how the filter below recognises leading
     * emissions.
     */
    val networkStatus = MutableLiveData<Event<Boolean>>()

    init {
        subscribeToNetwork()
    }

    private fun subscribeToNetwork() {
        this.networkManager.observeInternetConnection()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = Timber.Forest::e,
                onNext = { online ->
                    // Skip the first value on the stream when it reports being online
                    if (networkStatus.value == null && online) {
                        // For the stream true, true, false, true this publishes only false then
                        // true, because the value stays null through every leading online
                        // emission.
                        return@subscribeBy
                    }

                    networkStatus.value = Event(online)
                }
            )
            .addTo(compositeDisposable)
    }
}
