/*
 * Plays a Video in the YouTube standalone player using the app's Google API key. Both interface
 * methods open the same player and differ only in autoplay. Both show a toast instead when the
 * YouTube API service is unavailable.
 */
package com.cysanix.video.youtube.v2.core

import android.app.Activity
import com.google.android.youtube.player.YouTubeApiServiceUtil
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.belralin.icutils.utils.ToastUtils
import com.cysanix.video.core.VideoInteractor
import com.cysanix.video.core.models.Video
import com.cysanix.video.youtube.v2.ICYouTube
import com.cysanix.video.youtube.v2.R

class YouTubeVideoInteractor(private val activity: Activity): VideoInteractor<Video> {

    // Opens the standalone player from the start of the video, not in lightbox mode
    private fun playVideo(video: Video, autoplay: Boolean) {
        // Any result other than SUCCESS shows the could-not-play toast and starts no activity.
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(activity) == YouTubeInitializationResult.SUCCESS) {
            val intent = YouTubeStandalonePlayer.createVideoIntent(activity, ICYouTube.googleApiKey, video.id, 0, autoplay, false)
            activity.startActivity(intent)
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.vid_yt2_could_not_play))
        }
    }

    override fun playVideo(video: Video) {
        playVideo(video, true)
    }

    /**
     * Details are shown by opening the player without autoplay.
     */
    override fun showVideoDetails(video: Video) {
        playVideo(video, false)
    }
}
