/*
 * Gson fills this serializable news record from JSON, with postCategoryName also accepting a
 * "newsCategory" key. The companion object holds data-binding adapters that layouts call with a
 * view and a value. Two of them load an image with Glide from a URL made of the image-handler
 * string resource, a fixed 640x360 size segment and an image key. The third sets a text view to
 * DateUtil's time-since text.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.utils.DateUtil
import java.io.Serializable

data class News (
    var content: List<NewsContent>? = null,
    var breakingNews: Int = 0,
    var breakingNewsEnd: String? = null,
    var cardStyle: String? = null,
    var childFriendly: Boolean = false,
    var description: String? = null,
    var disableAdvertising: Boolean = false,
    var featured: Int = 0,
    var featuredOrder: Int = 0,
    var feedWidth: String? = null,
    var forcedOrder: Int = 0,
    var heroSmallMediaLibraryID: String? = null,
    var heroStyleLarge: String? = null,
    var heroStyleSmall: String? = null,
    var imageData: ImageData? = null,
    var inApp: Int = 0,
    var listingImageData: ImageData? = null,
    var listingMediaLibraryID: String? = null,
    var mediaLibraryID: String? = null,
    var metaTitle: String? = null,
    var newsCategoryID: String? = null,
    var onSite: Int = 0,
    var postAuthor: String? = null,
    var postCategory: String? = null,
    @SerializedName(
        value = "postCategoryName",
        alternate = ["newsCategory"]
    )
    var postCategoryName: String? = null,
    var postCount: Int = 0,
    var postID: String? = null,
    var postIcon: String? = null,
    var postSlug: String? = null,
    var postSlugSuffix: String? = null,
    var postStatus: String? = null,
    var postSummary: String? = null,
    var postTitle: String? = null,
    var publishedDateTime: String? = null,
    var showInFeed: Int = 0
) : Serializable {
    companion object {
        /**
         * JvmStatic gives the companion method a static form, which data binding needs to call it
         * as an adapter.
         */
        @JvmStatic
        @BindingAdapter("heroImage")
        fun heroImage(
            image: AppCompatImageView,
            news: News?
        ) {
            // If the news, its imageData or the key is null, Glide is never called and the view
            // keeps whatever it showed before.
            news?.let {
                it.imageData?.let { imageData ->
                    imageData.key?.let { key ->
                        Glide.with(image.context)
                            .load("${image.context.getString(R.string.url_image_handler)}640x360/$key")
                            .into(image)
                    }
                }
            }
        }

        /**
         * Only listingImageData's key, not the object alone, decides the choice, so a listing
         * image without a key still falls back.
         */
        @JvmStatic
        @BindingAdapter("listingImage")
        fun listingImage(
            image: AppCompatImageView,
            news: News?
        ) {
            // Falls back to the main image when no listing image key is set
            val key = if (news?.listingImageData?.key != null) news.listingImageData!!.key!! else news?.imageData?.key
            // For example, a null listing key and an image key "abc" give the URL handler +
            // "640x360/abc"; if both keys are null, nothing loads.
            key?.let {
                Glide.with(image.context)
                    .load("${image.context.getString(R.string.url_image_handler)}640x360/$it")
                    .into(image)
            }
        }

        @JvmStatic
        @BindingAdapter("timeSince")
        fun timeSince(
            view: AppCompatTextView,
            dateTime: String?
        ) {
            // The raw string is passed on, null included, so DateUtil decides the text for a
            // missing date.
            view.text = DateUtil.timeSince(dateTime)
        }
    }
}
