/*
 * Models one video entry with its content details and snippet, and supplies two data-binding
 * adapters. setImage uses Glide to load the snippet's high thumbnail into an image view, and
 * timeSince sets a text view to the relative-time string from DateUtil.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import io.velbetia.worldsnookertour.utils.DateUtil
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class YoutubeItem(
    val contentDetails: ContentDetails,
    val etag: String,
    val id: String,
    val kind: String,
    val publishedAt: String,
    val publishedAtTimestamp: String,
    val snippet: Snippet
) : Serializable {
    companion object {
        @BindingAdapter("setImage")
        @JvmStatic
        fun setImage(image: AppCompatImageView, item: YoutubeItem) {
            Glide.with(image.context)
                .load(item.snippet.thumbnails.high.url)
                .into(image)
        }

        @BindingAdapter("timeSince")
        @JvmStatic
        fun timeSince(view: AppCompatTextView, dateTime: String?) {
            // The nullable string is passed on as is, so DateUtil decides what null produces.
            view.text = DateUtil.timeSince(dateTime)
        }
    }
}
