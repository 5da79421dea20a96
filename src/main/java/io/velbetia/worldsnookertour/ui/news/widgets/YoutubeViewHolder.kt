/*
 * Binds a news row with video widget data to a title and an embedded YouTube player. bind shows
 * the title and stores the video id in currentVideoId. If the player is already ready, it cues the
 * video straight away. Otherwise it registers one listener whose onReady captures the player and
 * cues whatever id is current by then. Because holders are recycled, the latest stored id is the
 * one that gets cued.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetYoutubeBinding
import io.velbetia.worldsnookertour.ui.news.NewsContentAdapter

class YoutubeViewHolder(
    private val activity: Activity,
    private val binding: ItemNewsWidgetYoutubeBinding,
    private val callback: NewsContentAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "YoutubeViewHolder"
    }

    /**
     * Null until onReady fires. Once set, later binds of this recycled holder cue their video on
     * it directly.
     */
    private var readyPlayer: YouTubePlayer? = null
    private var currentVideoId: String? = null
    private var listenerAdded = false

    fun bind(newsContent: NewsContent) {
        if (newsContent.rowData?.widgetData != null) {
            val title = newsContent.rowData!!.widgetDataObject!!.optString("title")
            binding.title.text = title
            binding.title.visibility = View.VISIBLE

            val videoId = newsContent.rowData!!.widgetDataObject!!.optString("videoID")
            // The player only accepts commands once ready, so the video id is stored here and
            // cued in onReady, or cued directly when the player is already ready.
            currentVideoId = videoId
            val player = readyPlayer
            if (player != null) {
                player.cueVideo(videoId, 0F)
            } else if (!listenerAdded) {
                // Set before registering, so repeated binds while the player is still loading add
                // no second listener.
                listenerAdded = true
                binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        readyPlayer = youTubePlayer
                        currentVideoId?.let { youTubePlayer.cueVideo(it, 0F) }
                    }
                })
            }
        }
    }
}
