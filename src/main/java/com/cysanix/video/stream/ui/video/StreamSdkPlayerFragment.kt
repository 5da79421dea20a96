/*
 * Shows the player view and wires it to a StreamSdkPlayerViewModel. onCreate reads the fragment
 * arguments and builds the view model. onViewCreated subscribes to the view model's LiveData and
 * then asks it for the player config. Player state callbacks become tracking calls on the view
 * model. Player and network errors both go through genericErrorLiveData, which shows a toast and
 * finishes the host activity.
 */
package com.cysanix.video.stream.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.tracker.core.TrackingBroadcasterProvider
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamSdk
import com.kaltura.playersdk.PlayerViewController
import com.kaltura.playersdk.events.KPlayerState
import com.kaltura.playersdk.events.b
import com.kaltura.playersdk.types.KPError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StreamSdkPlayerFragment : Fragment() {

    private lateinit var viewModel: StreamSdkPlayerViewModel

    private fun createViewModel(
        isLive: Boolean,
        entryId: String,
        izSession: String?,
        contentName: String?
    ) {
        val ioScheduler = Schedulers.io()
        val uiScheduler = AndroidSchedulers.mainThread()
        val trackingBroadcaster = TrackingBroadcasterProvider.getBroadcaster()
        val sessionRepository = ICStreamSdk.sessionRepository
        // ViewModelProviders scopes the model to this fragment, so the factory only runs when no
        // model exists yet. After a configuration change the existing model, with its tracking
        // state, is reused.
        viewModel = ViewModelProviders.of(
            this,
            StreamSdkPlayerViewModelFactory(
                ioScheduler,
                uiScheduler,
                trackingBroadcaster,
                isLive,
                entryId,
                izSession,
                contentName,
                sessionRepository
            )
        ).get(StreamSdkPlayerViewModel::class.java)
    }

    companion object {
        const val ENTRY_ID = "entryId"
        const val IZ_SESSION = "izSession"
        const val IS_LIVE = "isLive"
        const val CONTENT_NAME = "contentName"

        /**
         * Arguments use the same keys that onCreate reads back. izSession is stored only when it
         * is non-null, while a null contentName is stored as null.
         */
        fun newInstance(
            entryId: String,
            isLive: Boolean,
            izSession: String? = null,
            contentName: String? = null
        ): StreamSdkPlayerFragment {
            val fragment = StreamSdkPlayerFragment()
            val args = Bundle()
            args.putString(ENTRY_ID, entryId)
            args.putString(CONTENT_NAME, contentName)
            args.putBoolean(IS_LIVE, isLive)
            izSession?.let {
                args.putString(IZ_SESSION, izSession)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing entry id becomes an empty string instead of failing, and the live flag
        // defaults to false.
        val entryId = arguments?.getString(ENTRY_ID) ?: ""
        val isLive = arguments?.getBoolean(IS_LIVE, false) ?: false
        val izSession = arguments?.getString(IZ_SESSION)
        val contentName = arguments?.getString(CONTENT_NAME)
        createViewModel(isLive, entryId, izSession, contentName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vid__fragment_stream_sdk_player, container, false)
    }

    override fun onPause() {
        super.onPause()
        val streamSdkPlayer = requireView().findViewById<PlayerViewController>(R.id.stream_sdk_player)
        // mediaControl may be null, and then no pause is issued.
        streamSdkPlayer.mediaControl?.pause()
    }

    private fun genericNetworkErrorHandling(networkMessage: String) {
        p.a.a.b(networkMessage)
        // The toast needs an attached context, so it is skipped when the fragment is detached. The
        // host activity is finished either way.
        if (isAdded) {
            Toast.makeText(
                context,
                R.string.vid_stream_sdk_generic_error_message,
                Toast.LENGTH_LONG
            ).show()
        }
        activity?.finish()
    }

    private fun observeViewModel() {
        // On every emission the player view first receives the activity. It then receives the
        // config only when the value is non-null.
        viewModel.kpPlayerConfig.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<PlayerViewController>(R.id.stream_sdk_player)
                .a(activity)
            it?.let {
                requireView().findViewById<PlayerViewController>(R.id.stream_sdk_player).a(it)
            }
        })

        viewModel.genericErrorLiveData.observe(viewLifecycleOwner, Observer {
            // The error handler runs only when getContentIfNotHandled returns content; a null
            // result skips it.
            it?.getContentIfNotHandled()?.apply {
                genericNetworkErrorHandling(this)
            }
        })

        requireView().findViewById<PlayerViewController>(R.id.stream_sdk_player).a(object : b() {
            override fun onKPlayerStateChanged(controller: PlayerViewController?, state: KPlayerState?) {
                p.a.a.c("KPlayer state changed ${state?.name}")
                // Only ENDED, PAUSED and PLAYING reach the view model; other states are just
                // logged. A null controller passes null times, which the view model turns into
                // 0.0.
                when (state) {
                    KPlayerState.ENDED -> viewModel.onVideoCompleted(controller?.currentPlaybackTime)
                    KPlayerState.PAUSED -> viewModel.onVideoStopped(controller?.currentPlaybackTime)
                    KPlayerState.PLAYING -> viewModel.onVideoStarted(controller?.currentPlaybackTime, controller?.durationSec)
                }
            }

            override fun onKPlayerError(controller: PlayerViewController?, bundleData: KPError?) {
                // Player errors take the same path as session fetch failures. A missing message
                // becomes an empty string.
                viewModel.genericErrorLiveData.value = UIEvent(bundleData?.a() ?: "")
            }

            // Playhead updates are not tracked.
            override fun onKPlayerPlayheadUpdate(controller: PlayerViewController?, currentTime: Float) {}

            fun onKPlayerFullScreenToggeled(controller: PlayerViewController?, isFullscreen: Boolean) {
                p.a.a.c("KPlayer fullscreen $isFullscreen")
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the config request, so the config published after the
        // session fetch reaches the player view.
        observeViewModel()
        viewModel.getPlayerConfig()
    }
}
