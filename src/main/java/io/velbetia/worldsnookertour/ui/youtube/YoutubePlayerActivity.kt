/*
 * Plays one YouTube video. onCreate reads the id, title and start second from the launching
 * intent, attaches the player view to the activity lifecycle, loads the video once the player
 * reports ready and records the selection in Analytics. Configuration changes then hide the system
 * bars in landscape and show them otherwise.
 */
package io.velbetia.worldsnookertour.ui.youtube

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import io.velbetia.worldsnookertour.databinding.ActivityYoutubePlayerBinding
import io.velbetia.worldsnookertour.utils.Analytics

class YoutubePlayerActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "YoutubePlayerActivity"
    }

    private var activity: Activity? = null

    // views
    private lateinit var binding: ActivityYoutubePlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activity = this@YoutubePlayerActivity

        // Keys match those put by YoutubeFeedFragment.selectVideo; CURRENT_SECOND falls back to
        // 0F, the start of the video.
        val youtubeId = intent.getStringExtra("YOUTUBE_ID")
        val title = intent.getStringExtra("YOUTUBE_TITLE")
        val currentSecond = intent.getFloatExtra("CURRENT_SECOND", 0F)

        // With no id, nothing is loaded and no analytics event is recorded, leaving an empty
        // player.
        youtubeId?.let { id ->
            binding.youtubePlayerView.also {
                // Registering the player view as a lifecycle observer lets it react to the
                // activity's lifecycle events itself.
                lifecycle.addObserver(it)
                it.addYouTubePlayerListener(
                    object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            // The player is only usable after onReady, so loading waits for it;
                            // with currentSecond 30F, playback starts 30 seconds in.
                            youTubePlayer.loadVideo(id, currentSecond)
                        }
                    })
            }
            // title is nullable, so a missing title is passed as the string null.
            Analytics.recordSelectItem(
                item_id = youtubeId,
                item_name = title.toString(),
                item_category = "Video"
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the bars; portrait and any other orientation restore them.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUI()
        } else {
            showSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Hides the system bars; a swipe shows them transiently.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // With the decor no longer fitting system windows, content lays out under the bars, so
        // hiding them gives that area to the player.
        WindowInsetsControllerCompat(
            window,
            binding.root
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI() {
        // Reverses hideSystemUI: content fits inside the bars again, then the bars are shown.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(
            window,
            binding.root
        ).show(WindowInsetsCompat.Type.systemBars())
    }
}
