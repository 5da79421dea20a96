/*
 * Stand-in for the Mux Data SDK's media3 monitor (com.mux.stats.sdk.muxstats, not served): an
 * analytics service client. It watches nothing and sends nothing.
 */
package com.mux.stats.sdk.muxstats

import android.content.Context
import android.view.View
import androidx.media3.common.Player
import com.mux.stats.sdk.core.model.CustomerData

/** Binds the monitor to an ExoPlayer. */
class ExoPlayerBinding

class MuxStatsSdkMedia3<P : Player>(
    context: Context,
    envKey: String,
    customerData: CustomerData,
    player: P,
    playerView: View?,
    playerBinding: ExoPlayerBinding
) {
    fun setPlayerView(view: View?) {
    }

    fun release() {
    }
}
