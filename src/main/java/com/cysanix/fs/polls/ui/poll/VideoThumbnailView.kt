/*
 * Shows a video's thumbnail image, filling its parent, and reports taps on it back to the caller
 * with that video id. The image URL is built by formatting a string resource with the id, and the
 * image is loaded through the shared network image loader.
 */
package com.cysanix.fs.polls.ui.poll

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cysanix.fs.polls.R
import com.cysanix.network.core.ICNetwork
import kotlinx.android.synthetic.main.layout_video_thumbnail.view.*

class VideoThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(
            context,
            R.layout.layout_video_thumbnail,
            this
        ).layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    fun loadThumbnail(
        videoId: String,
        thumbnailOnClick: (String) -> Unit
    ) {
        // The click lambda captures videoId, so each call replaces the listener with one for the
        // latest id.
        polls_video_thumbnail?.setOnClickListener {
            thumbnailOnClick(videoId)
        }

        ICNetwork.imageLoader.load(
            context.getString(
                R.string.youtube_image_url,
                videoId
            )
        ).apply {
            transform(l.a.a.a.b())
            transform(l.a.a.a.c_2(100, 0))
            into(polls_video_thumbnail)
        }
    }
}
