/*
 * Shows a connection-error screen with an animation and a retry button. A retry checks
 * connectivity through NetworkStateManager, using the context kept between onAttach and onDetach.
 * When the device is online it notifies the optional callback; otherwise it replays the animation.
 */
package io.velbetia.worldsnookertour.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.velbetia.worldsnookertour.databinding.FragmentConnectionErrorBinding
import io.velbetia.worldsnookertour.utils.NetworkStateManager

/**
 * If no callback is passed, a successful retry does nothing visible.
 */
class ConnectionErrorFragment(private val callback: EstablishedConnection? = null) : Fragment() {

    interface EstablishedConnection {
        fun onConnected()
    }

    private lateinit var binding: FragmentConnectionErrorBinding
    private var activityContext: Context? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConnectionErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.connectionRetry.setOnClickListener {
            // While the fragment is detached, the context is null, so a click is ignored.
            activityContext?.let {
                if (NetworkStateManager.getInstance(it).isOnline()) {
                    callback?.onConnected()
                } else {
                    startAnimation()
                }
            }
        }

        startAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
    }

    override fun onDetach() {
        super.onDetach()
        activityContext = null
    }

    private fun startAnimation() {
        binding.animation.playAnimation()
        binding.animation.enableMergePathsForKitKatAndAbove(true)
    }

}
