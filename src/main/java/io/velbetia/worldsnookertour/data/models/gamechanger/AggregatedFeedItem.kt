/*
 * Models one Gson-parsed feed entry and provides data-binding adapters for it. setImage builds an
 * image URL from the item's image key and loads it with Glide, and timeSince turns a timestamp
 * into relative text through DateUtil.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.utils.DateUtil
import kotlin.jvm.JvmStatic

data class AggregatedFeedItem(
    @SerializedName("id") var id: String,
    @SerializedName("type") var type: String,
    @SerializedName("attributes") var attributes: AggregatedFeedItemAttributes
) {

    companion object {

        @BindingAdapter("setImage")
        @JvmStatic
        fun setImage(image: AppCompatImageView, item: AggregatedFeedItem) {
            // attributes is declared non-null, but Gson can still leave it null through
            // reflection, so safe calls guard it. When the key is null, nothing loads and the view
            // keeps whatever it showed before.
            item.attributes?.imageData?.key?.let {
                Glide.with(image.context)
                    .load(
                        image.context.getString(R.string.url_image_handler) + "640x360/${item.attributes?.imageData?.key}"
                    )
                    .into(image)
            }
        }

        @BindingAdapter("timeSince")
        @JvmStatic
        fun timeSince(view: AppCompatTextView, dateTime: String?) {
            // A null dateTime goes straight to DateUtil, which decides the text.
            view.text = DateUtil.timeSince(dateTime)
        }
    }
}
