/*
 * Describes one social-media link, with every field nullable, plus a data-binding adapter that
 * loads its icon.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import io.velbetia.worldsnookertour.R
import kotlin.jvm.JvmStatic

data class SocialLink (
    val adminName: String?,
    val category: String?,
    val handle: String?,
    val iconImageKey: String?,
    val iconMediaLibraryID: String?,
    val id: String?,
    val link: String?
        ) {
    companion object {
        @JvmStatic
        @BindingAdapter("setImage")
        fun setImage(image: AppCompatImageView, item: SocialLink) {
            // Loads nothing when the icon key is null; otherwise the key is appended directly to
            // the image-handler string, with no size segment.
            item.iconImageKey?.let {
                Glide.with(image.context)
                    .load(image.context.getString(R.string.url_image_handler) + item.iconImageKey)
                    .into(image)
            }
        }
    }
}
