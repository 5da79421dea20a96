/*
 * Abstract fragment base that gives a fragment the same presenter wiring as the activity variant.
 * It lazily builds a MainStreamPresenter with itself as the view and forwards each view callback
 * to MainStreamViewExtension, passing the host activity or context. The lifecycle drives the
 * presenter: onResume starts the coverage and audio checks and onPause pauses it. Subclasses
 * implement only the two success callbacks.
 */
package com.cysanix.video.stream.ui.main.view

import androidx.fragment.app.Fragment
import com.cysanix.tracker.core.TrackingCore
import com.cysanix.video.stream.core.data.main.LiveStreamRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.ui.main.presenter.MainStreamPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class MainStreamFragment : Fragment(), MainStreamContract.View {

    /**
     * True means audio is playing, so the click stops it. False asks the presenter to begin live
     * audio.
     */
    override var onAudioClickListener: (isPlaying: Boolean) -> Unit = { isPlaying ->
        if (isPlaying) {
            stopAudio()
        } else {
            livePresenter.onPlayLiveAudio()
        }
    }

    /**
     * Created on first use and kept for the fragment's lifetime, with this fragment as the view.
     * Work runs on the I/O scheduler and results are delivered on the main thread.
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
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // and the other delegating callbacks must only be invoked while a host activity exists.
        return MainStreamViewExtension.getCountryCode(requireActivity())
    }

    override fun isAudioPlaying(): Single<Boolean> {
        return MainStreamViewExtension.isAudioPlaying(requireActivity())
    }

    override fun onCheckAudioStatusError(throwable: Throwable) {
        MainStreamViewExtension.onCheckAudioStatusError(throwable)
    }

    /**
     * Subclasses decide how the reported audio state is displayed.
     */
    abstract override fun onCheckAudioStatusSuccess(isAudioPlaying: Boolean)

    override fun onCheckLiveCoverageError(throwable: Throwable) {
        MainStreamViewExtension.onCheckLiveCoverageError(requireActivity(), throwable)
    }

    /**
     * Subclasses map the video and audio coverage flags to their own UI.
     */
    abstract override fun onCheckLiveCoverageSuccess(hasVideoCoverage: Boolean, hasAudioCoverage: Boolean)

    override fun onLoginError(throwable: Throwable) {
        MainStreamViewExtension.onLoginError(requireActivity(), throwable)
    }

    override fun onLoginSuccess() {
        MainStreamViewExtension.onLoginSuccess()
    }

    override fun onPause() {
        super.onPause()
        // Pausing follows the fragment's own onPause so presenter work stops once the fragment
        // leaves the foreground.
        livePresenter.pause()
    }

    override fun onPlayLiveAudioSuccess(streamUrl: String, streamId: String) {
        MainStreamViewExtension.onPlayLiveAudioSuccess(requireActivity(), streamUrl, streamId)
    }

    override fun onPlayLiveVideoSuccess(streamUrl: String, streamId: String, wideVineURL: String) {
        MainStreamViewExtension.onPlayLiveVideoSuccess(requireActivity(), streamUrl, streamId, wideVineURL)
    }

    override fun onPlayVideoSuccess(streamUrl: String, streamId: String, isAudioStream: Boolean) {
        MainStreamViewExtension.onPlayVideoSuccess(requireActivity(), streamUrl, streamId, isAudioStream)
    }

    override fun onRequestingLogin() {
        // Only this callback passes the context rather than the activity. It still throws if the
        // fragment is detached.
        MainStreamViewExtension.onRequestingLogin(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Coverage is checked before audio status on every resume, refreshing both whenever the
        // fragment becomes visible again.
        livePresenter.checkLiveCoverage()
        livePresenter.checkAudioStatus()
    }

    override fun promptForLocation() {
        MainStreamViewExtension.promptForLocation(requireActivity())
    }

    override fun stopAudio() {
        MainStreamViewExtension.stopAudio(requireActivity())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The presenter gets every request code and result array unchanged and must pick out its
        // own location request.
        livePresenter.handleLocationPermissionResult(requestCode, permissions, grantResults)
    }
}
