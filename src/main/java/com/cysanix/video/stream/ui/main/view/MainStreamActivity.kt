/*
 * Abstract activity base that wires a live-stream screen to a MainStreamPresenter and turns the
 * presenter's view callbacks into calls on MainStreamViewExtension. The presenter is created
 * lazily and driven by the lifecycle: each onResume asks it to check live coverage and audio
 * status, and each onPause pauses it. Subclasses supply only the two success callbacks that decide
 * how coverage and audio state are shown. Everything else passes this activity to the shared
 * extension helpers.
 */
package com.cysanix.video.stream.ui.main.view

import androidx.appcompat.app.AppCompatActivity
import com.cysanix.tracker.core.TrackingCore
import com.cysanix.video.stream.core.data.main.LiveStreamRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.ui.main.presenter.MainStreamPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class MainStreamActivity : AppCompatActivity(), MainStreamContract.View {

    /**
     * The flag is the current audio state. A true value stops playback locally through stopAudio,
     * and a false value asks the presenter to start live audio.
     */
    override var onAudioClickListener: (isPlaying: Boolean) -> Unit = { isPlaying ->
        if (isPlaying) {
            stopAudio()
        } else {
            livePresenter.onPlayLiveAudio()
        }
    }

    /**
     * Built on first access, not at construction, so the activity is a usable view by then. The
     * same presenter is kept for the activity's lifetime and receives this activity as its view,
     * the I/O scheduler for its work and the main-thread scheduler for delivering results.
     */
    val livePresenter: MainStreamContract.Presenter by lazy {
        MainStreamPresenter(
            this,
            LiveStreamRepository(),
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            TrackingCore.instance.broadcaster()
        )
    }

    override fun getCountryCode(): Single<String> {
        return MainStreamViewExtension.getCountryCode(this)
    }

    override fun isAudioPlaying(): Single<Boolean> {
        return MainStreamViewExtension.isAudioPlaying(this)
    }

    override fun onCheckAudioStatusError(throwable: Throwable) {
        MainStreamViewExtension.onCheckAudioStatusError(throwable)
    }

    /**
     * Subclasses decide how the audio state reported by the presenter is shown.
     */
    abstract override fun onCheckAudioStatusSuccess(isAudioPlaying: Boolean)

    override fun onCheckLiveCoverageError(throwable: Throwable) {
        MainStreamViewExtension.onCheckLiveCoverageError(this, throwable)
    }

    /**
     * Subclasses choose the UI for each combination of video and audio coverage flags.
     */
    abstract override fun onCheckLiveCoverageSuccess(hasVideoCoverage: Boolean, hasAudioCoverage: Boolean)

    override fun onLoginError(throwable: Throwable) {
        MainStreamViewExtension.onLoginError(this, throwable)
    }

    override fun onLoginSuccess() {
        MainStreamViewExtension.onLoginSuccess()
    }

    override fun onPause() {
        super.onPause()
        // Runs after the framework's own pause so the presenter stops its work whenever the screen
        // leaves the foreground.
        livePresenter.pause()
    }

    override fun onPlayLiveAudioSuccess(streamUrl: String, streamId: String) {
        MainStreamViewExtension.onPlayLiveAudioSuccess(this, streamUrl, streamId)
    }

    override fun onPlayLiveVideoSuccess(streamUrl: String, streamId: String, wideVineURL: String) {
        MainStreamViewExtension.onPlayLiveVideoSuccess(this, streamUrl, streamId, wideVineURL)
    }

    override fun onPlayVideoSuccess(streamUrl: String, streamId: String, isAudioStream: Boolean) {
        MainStreamViewExtension.onPlayVideoSuccess(this, streamUrl, streamId, isAudioStream)
    }

    override fun onRequestingLogin() {
        MainStreamViewExtension.onRequestingLogin(this)
    }

    override fun onResume() {
        super.onResume()
        // Both checks rerun on every resume, so coverage and audio state are refreshed after the
        // user returns from the background.
        livePresenter.checkLiveCoverage()
        livePresenter.checkAudioStatus()
    }

    override fun promptForLocation() {
        MainStreamViewExtension.promptForLocation(this)
    }

    override fun stopAudio() {
        MainStreamViewExtension.stopAudio(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is forwarded, not only location ones, so the presenter receives
        // the raw request code to match against its own request.
        livePresenter.handleLocationPermissionResult(requestCode, permissions, grantResults)
    }
}
