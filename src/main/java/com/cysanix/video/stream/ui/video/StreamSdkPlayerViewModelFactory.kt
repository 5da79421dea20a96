/*
 * Supplies StreamSdkPlayerViewModel instances to ViewModelProviders, using the schedulers,
 * tracker, entry details and session repository captured at construction. create ignores
 * modelClass and returns a new StreamSdkPlayerViewModel cast to the requested type. The defaults
 * for isLive and izSession apply only when a caller leaves them out; the fragment passes every
 * argument.
 */
package com.cysanix.video.stream.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository
import io.reactivex.Scheduler

class StreamSdkPlayerViewModelFactory(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val trackingBroadcaster: TrackingBroadcaster,
    private var isLive: Boolean = false,
    private var entryId: String,
    private var izSession: String? = null,
    private val contentName: String?,
    private val sessionRepository: StreamSdkSessionRepository
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return StreamSdkPlayerViewModel(
            ioScheduler,
            uiScheduler,
            trackingBroadcaster,
            isLive,
            entryId,
            izSession,
            contentName,
            sessionRepository
        ) as T
    }
}
