/*
 * Builds the player configuration for one entry and records viewing for tracking. getPlayerConfig
 * fetches a session key on the io scheduler and adds it to the config on the ui scheduler. It then
 * publishes the config whether or not the fetch succeeded. The fragment's player callbacks drive
 * onVideoStarted, onVideoStopped and onVideoCompleted. These keep the start time, positions and
 * duration that the audio-visual event reports when playback completes or the view model is
 * cleared.
 */
package com.cysanix.video.stream.ui.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belralin.icutils.utils.toFormattedString
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.events.AudioVisualEvent
import com.cysanix.tracker.core.events.VideoEvent
import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository
import com.kaltura.playersdk.KPPlayerConfig
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

class StreamSdkPlayerViewModel(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val trackingBroadcaster: TrackingBroadcaster,
    private val isLive: Boolean,
    private val entryId: String,
    private val izSession: String?,
    private val contentName: String?,
    private val sessionRepository: StreamSdkSessionRepository
): ViewModel() {

    private fun getTimestamp(date: Date): String {
        // The pattern has millisecond precision and a literal trailing Z. It is used for both the
        // start and end times of the audio-visual event.
        return date.toFormattedString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    var kpPlayerConfig = MutableLiveData<KPPlayerConfig>()
    val genericErrorLiveData = MutableLiveData<UIEvent<String>>()

    /**
     * Positions and duration are kept as Double and truncated to Long when they are sent.
     */
    private var trackingStartPlaybackPosition = 0.0
    private var trackingEndPlaybackPosition = 0.0
    private var trackingDuration = 0.0
    /**
     * This is set when play first begins and reset on a replay after completion. Until then it
     * holds the time the view model was built.
     */
    private var trackingStartedPlayingTimeStamp = getTimestamp(Date())

    /**
     * videoCompleted stops a pause after completion from overwriting the end position, and stops
     * onCleared from sending a second audio-visual event. isFirstStart marks the first PLAYING
     * state.
     */
    private var videoCompleted = false
    private var isFirstStart = true

    private val disposables = CompositeDisposable()

    private fun sendAudioVisualBroadcast() {
        // An event is sent only when the end position truncates above zero. For example, 0.9
        // truncates to 0 and nothing is sent.
        if (trackingEndPlaybackPosition.toLong() > 0L) {
            // Live streams send a null duration. Start and end positions are truncated to whole
            // numbers.
            trackingBroadcaster.trackAudioVisual(
                AudioVisualEvent(
                    entryId,
                    "Stream",
                    contentName,
                    if (isLive) "Live Video" else "Video",
                    if (isLive) null else trackingDuration.toLong(),
                    trackingStartedPlayingTimeStamp,
                    getTimestamp(Date()),
                    trackingStartPlaybackPosition.toLong(),
                    trackingEndPlaybackPosition.toLong()
                )
            )
        }
    }

    private fun sendBroadcast(actionType: String) {
        // Apart from the stream type, action and entry id, every video event carries the same
        // fixed values.
        trackingBroadcaster.trackVideo(
            VideoEvent(
                if (isLive) "Live Video" else "Video",
                actionType,
                entryId,
                "",
                0.0
            )
        )
    }

    fun getPlayerConfig() {
        val config = KPPlayerConfig(
            ICStreamSdk.serverUrl,
            ICStreamSdk.configId,
            ICStreamSdk.partnerId
        )
        config.b(entryId)
        izSession?.let {
            config.a("izsession", it)
        }
        // doFinally runs after either callback, so the config is published on both paths. On error
        // it has no session key, and an error event is posted as well.
        val disposable = sessionRepository.getKSession(entryId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doFinally {
                kpPlayerConfig.value = config
            }
            .subscribe({ ks ->
                // Attach the session key only when one was returned.
                if (!ks.isNullOrEmpty()) {
                    config.a("ks", ks)
                }
            }, {
                p.a.a.a(it)
                genericErrorLiveData.postValue(UIEvent(it.message ?: ""))
            })
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels a session fetch that is still running. If playback never reached
        // ENDED, the last recorded end position is reported here.
        disposables.dispose()
        if (!videoCompleted) {
            sendAudioVisualBroadcast()
        }
    }

    fun onVideoCompleted(currentPlaybackTime: Double?) {
        videoCompleted = true
        trackingEndPlaybackPosition = currentPlaybackTime ?: 0.0
        sendAudioVisualBroadcast()
        sendBroadcast("Completed")
    }

    fun onVideoStarted(currentPlaybackTime: Double?, durationSec: Double?) {
        // The first PLAYING state, and the first one after completion, start a new tracking
        // segment. Resuming after a pause keeps the earlier start time and position, though a
        // Started event is still sent.
        if (isFirstStart) {
            isFirstStart = false
            trackingStartedPlayingTimeStamp = getTimestamp(Date())
            trackingStartPlaybackPosition = currentPlaybackTime ?: 0.0
            trackingDuration = durationSec ?: 0.0
        } else if (videoCompleted) {
            videoCompleted = false
            trackingStartedPlayingTimeStamp = getTimestamp(Date())
            trackingStartPlaybackPosition = currentPlaybackTime ?: 0.0
            trackingDuration = durationSec ?: 0.0
        }
        sendBroadcast("Started")
    }

    fun onVideoStopped(currentPlaybackTime: Double?) {
        // After completion the end position keeps the value recorded by onVideoCompleted.
        if (!videoCompleted) {
            trackingEndPlaybackPosition = currentPlaybackTime ?: 0.0
        }
        sendBroadcast("Stopped")
    }
}
