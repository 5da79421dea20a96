/*
 * Holds one homepage promotion parsed by Gson and lets data-binding layouts show its image. Each
 * field accepts a plain key or a left or right variant, so one class can read all three promo
 * slots.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import io.velbetia.worldsnookertour.R
import kotlin.jvm.JvmStatic

data class HomepagePromo(

@SerializedName("promo_title", alternate = ["promo_right_promotitle", "promo_left_promotitle"])
var title: String,

@SerializedName("promo_description", alternate = ["promo_right_promotext", "promo_left_promotext"])
var text: String,

@SerializedName("promo_link", alternate = ["promo_right_promolink", "promo_left_promolink"])
var link: String,

@SerializedName("promo_button", alternate = ["promo_right_promolinktext", "promo_left_promolinktext"])
var linkText: String,

@SerializedName("promo_imagepath", alternate = ["promo_right_promoimagepath", "promo_left_promoimagepath"])
var imagePath: String
) {

    companion object {
        /**
         * JvmStatic exposes this as a static method, which data binding needs for an adapter.
         */
        @JvmStatic
        @BindingAdapter("setImage")
        fun setImage(image: AppCompatImageView, promo: HomepagePromo) {
            promo.imagePath?.let {
                // The URL is the image-handler string, then 640x360/, then the path: path a.jpg
                // gives handler + 640x360/a.jpg.
                Glide.with(image.context)
                    .load(image.context.getString(R.string.url_image_handler) + "640x360/" + promo.imagePath)
                    .into(image)
            }
        }
    }
}
