/*
 * Plays a video by tracking a click event, fetching its Brightcove data on the IO scheduler, and
 * reporting the result on the UI scheduler through a callback. Only one fetch is live at a time:
 * each play request disposes the previous subscription, so an earlier, slower response cannot
 * reach the callback. Showing details takes the same path as playing.
 */
package com.cysanix.video.brightcove

import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.events.ClickEvent
import com.cysanix.video.brightcove.core.ICBrightcoveVideo
import com.cysanix.video.brightcove.core.models.BrightcoveVideo
import com.cysanix.video.core.VideoInteractor
import com.cysanix.video.core.models.Video
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class BrightcoveVideoInteractor(
    private val trackingBroadcaster: TrackingBroadcaster,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val callback: BrightcoveVideoOnPlayCallback
): VideoInteractor<Video> {

    private var disposable: Disposable? = null

    override fun playVideo(video: Video) {
        disposable?.dispose()

        trackingBroadcaster.track(ClickEvent("Video", "Clicked", video.id, "", 0.0))

        disposable = ICBrightcoveVideo.brightcoveService
            .getVideo(ICBrightcoveVideo.clientId, video.id)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy({
                // Errors from the request itself go straight to the failure callback.
                callback.onPlayVideoFailed(it)
            }) {
                // Success is reported only when status is "success" and the data has a non-empty
                // HLS value. Any other response with a success status falls through to the "No HLS
                // url found" failure.
                if (it.status == "success") {
                    it.data?.let { brightcoveVideo ->
                        brightcoveVideo.hls?.let { hls ->
                            if (hls.isNotEmpty()) {
                                callback.onPlayVideoSuccess(
                                    brightcoveVideo,
                                    video.id
                                )
                                return@subscribeBy
                            }
                        }
                    }

                    callback.onPlayVideoFailed(Throwable("No HLS url found"))
                } else {
                    callback.onPlayVideoFailed(Throwable(it.message))
                }
            }
    }

    override fun showVideoDetails(video: Video) {
        playVideo(video)
    }

    interface BrightcoveVideoOnPlayCallback {
        fun onPlayVideoSuccess(
            video: BrightcoveVideo,
            analyticsKey: String
        )
        fun onPlayVideoFailed(error: Throwable)
    }
}
