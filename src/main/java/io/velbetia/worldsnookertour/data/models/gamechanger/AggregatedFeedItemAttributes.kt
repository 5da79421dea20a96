/*
 * Holds one aggregated feed item's attributes as a Serializable value and provides a data-binding
 * image adapter. Layouts that set loadImage on an ImageView reach the adapter, which prepends a
 * URL string resource to the value and has Glide load the result into that view as a bitmap.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData

import java.io.Serializable

data class AggregatedFeedItemAttributes(
    val postIcon: String,
    val cardStyle: String,
    val postID: String,
    val postSlug: String,
    val listingMediaLibraryID: String,
    val postAuthor: String,
    val publishedDateTime: String,
    val mediaLibraryID: String,
    val postTitle: String,
    val description: String,
    val postCategory: String,
    val feedWidth: String,
    val postCategoryName: String,
    val locations: List<Int>,
    val hideInApp: Boolean,
    val url: String,
    val mediaLibraryURL: String,
    val title: String,
    val imageData: ImageData,
    val contentType: String,
    val timestamp: String,
    val content: Content,
    val addedUTCDateTime: String,
    val width: String,
    val addedUTCTimestamp: String,
    val agcID: String,
    val publishDateTime: String
) : Serializable {
    companion object {
        /**
         * JvmStatic exposes the adapter as a static method, which data binding calls without an
         * instance.
         */
        @JvmStatic
        @BindingAdapter("loadImage")
        fun loadImage(view: ImageView, loadImage: String?) {
            // A null value starts no load, so the view keeps whatever image it already shows.
            loadImage?.let {
                Glide
                    .with(view.context)
                    .asBitmap()
                    .load(view.context.getString(R.string.url_image_handler) + it)
                    .into(view)
            }
        }
    }

}
