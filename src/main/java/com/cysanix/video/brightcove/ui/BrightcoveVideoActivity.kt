/*
 * Full-screen ExoPlayer screen that streams one HLS URL taken from intent extras and sends a
 * tracking event about the viewing. The activity listens to its own player. Reaching READY records
 * a start timestamp, and onStop broadcasts the event from it. The position is saved to instance
 * state and sought to again in onResume.
 */
package com.cysanix.video.brightcove.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar
import com.belralin.icutils.utils.toFormattedString
import com.cysanix.tracker.core.ICTracker
import com.cysanix.tracker.core.events.ICVideoEvent
import com.cysanix.video.brightcove.R
import java.util.Date

class BrightcoveVideoActivity : AppCompatActivity(), ExoPlayer.EventListener {

    companion object {
        internal const val ELAPSED = "elapsed"
        /**
         * Timeouts in milliseconds for the HTTP data source: 60 s to connect, 30 s per read.
         */
        private const val CONNECT_TIMEOUT_MILLI = 60000
        private const val READ_TIMEOUT_MILLI = 30000

        /**
         * Intent extra keys that callers use for the stream URL, display name and tracking id.
         */
        const val STREAM_URL = "streamUrl"
        const val NAME = "name"
        const val VIDEO_ID = "videoId"
    }

    private lateinit var exoplayer: ExoPlayer
    private var name: String = ""
    private var streamingUrl: String = ""
    private var videoId: String = ""
    /**
     * Non-null only between onRestoreInstanceState and the next onResume, which consumes it.
     */
    private var elapsed: Long? = null
    /**
     * Overwritten on every transition to READY, including after rebuffering.
     */
    private var startTimeStamp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        name = intent.getStringExtra(NAME)
        streamingUrl = intent.getStringExtra(STREAM_URL)
        videoId = intent.getStringExtra(VIDEO_ID)

        // Must come before both init calls, since each finds the player view by id.
        setContentView(R.layout.activity_brightcove_video)
        initFullscreen()
        initVideoPlayer()
    }

    private fun initFullscreen() {
        val videoView = findViewById<SimpleExoPlayerView>(R.id.brightcove_video_player)
        // Sticky immersive mode hides the status and navigation bars. A swipe shows them only
        // briefly.
        videoView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun initVideoPlayer() {
        val trackSelector = DefaultTrackSelector()
        val player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        player.addListener(this)
        player.setPlayWhenReady(true)
        val playerView = findViewById<SimpleExoPlayerView>(R.id.brightcove_video_player)
        playerView.player = player
        exoplayer = player
        // Because playWhenReady is already true, playback starts once enough is buffered.
        exoplayer.prepare(getMediaSource())
    }

    override fun onStop() {
        super.onStop()

        // A zero position sends nothing. Otherwise the event always reports playback from position
        // 0, with an empty start time if READY was never reached.
        if (exoplayer.currentPosition > 0) {
            ICTracker.instance.broadcast(
                ICVideoEvent(
                    videoId = videoId,
                    provider = "Brightcove",
                    videoName = name,
                    contentType = "Video",
                    duration = exoplayer.duration,
                    startTime = startTimeStamp ?: "",
                    endTime = getTimestamp(Date()),
                    fromPosition = 0,
                    toPosition = exoplayer.currentPosition
                )
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only here, after onStop has read its position and duration.
        exoplayer.release()
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

    }

    override fun onPlayerError(e: ExoPlaybackException?) {
        val layout = findViewById<ConstraintLayout>(R.id.brightcove_video_content)
        // Falls back to the generic error string when the exception or its message is null.
        val message = e?.message ?: getString(R.string.brightcove_video_error)
        Snackbar.make(layout, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_READY -> startTimeStamp = getTimestamp(Date())
            // Closing the activity here leads to onStop, which reports the final position.
            ExoPlayer.STATE_ENDED -> finish()
        }
    }

    override fun onPositionDiscontinuity() {

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // getLong gives 0 for a missing key, so elapsed is null only for a null bundle. This runs
        // before onResume.
        elapsed = savedInstanceState?.getLong(ELAPSED)
    }

    override fun onResume() {
        super.onResume()
        elapsed?.let {
            exoplayer.seekTo(it)
            // Cleared so that later resumes keep the current position instead of seeking back.
            elapsed = null
        }
        exoplayer.setPlayWhenReady(true)
    }

    override fun onPause() {
        super.onPause()
        exoplayer.setPlayWhenReady(false)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putLong(ELAPSED, exoplayer.currentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    private fun getDataSourceFactory(): DataSource.Factory {
        // The user agent comes from the package name, and no transfer listener is given. True
        // allows redirects between HTTP and HTTPS.
        return DefaultHttpDataSourceFactory(
            Util.getUserAgent(this, this.packageName), null, CONNECT_TIMEOUT_MILLI,
            READ_TIMEOUT_MILLI, true
        )
    }

    private fun getMediaSource(): MediaSource {
        return HlsMediaSource(getStreamingUri(), getDataSourceFactory(), null, null)
    }

    private fun getStreamingUri(): Uri {
        return Uri.parse(streamingUrl)
    }

    private fun getTimestamp(date: Date): String {
        // Millisecond precision with a literal trailing Z, used for the event's start and end
        // times.
        return date.toFormattedString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

}
