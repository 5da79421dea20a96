/*
 * Holds one player's attributes and id, and derives from them a content search query and a display
 * name. The companion object holds data-binding adapters that fill views from player data.
 * setPlayerImage reads PlayerMedia fields by name through reflection and loads the first one found
 * with Glide. If none is found, it styles the view from the fallback attributes and loads a
 * placeholder key taken from client settings. setFlagSVG first checks the "flags" asset folder
 * with the AssetManager.exists extension, and only then loads the SVG.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import android.content.res.AssetManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVGImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.Links
import io.velbetia.worldsnookertour.utils.DateUtil
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import kotlin.reflect.full.memberProperties

data class PlayerData(
    val attributes: PlayerAttributes,
    val id: String,
    var links: Links?,
    var type: String?,
) : Serializable {

    // query text matching content tagged with this player
    val searchQuery: String get() {
        // For example, id "42" gives (tagsData.playerTags.id:'42').
        return "(tagsData.playerTags.id:'$id')"
    }

    val name: String get() {
        // First name and surname are joined with one space.
        return "${attributes.firstName} ${attributes.surname}"
    }

    companion object {
        /**
         * With requireAll = false, a layout may set any subset of these attributes, so the
         * nullable parameters must cope with being absent.
         */
        @BindingAdapter(
            value = ["bind:playerMedia", "bind:mediaField", "bind:imageHeightDp", "bind:imageWidthDp", "bind:fallbackScaleType", "bind:fallbackSide", "bind:fallbackSize"],
            requireAll = false
        )
        @JvmStatic
        fun setPlayerImage(
            image: ShapeableImageView,
            playerMedia: PlayerMedia?,
            mediaField: String,
            imageHeightDp: String?,
            imageWidthDp: String?,
            fallbackScaleType: ImageView.ScaleType?,
            fallbackSide: String?,
            fallbackSize: String?,
        ) {
            // Set only once a media field resolves; it decides whether the fallback branch below
            // runs.
            var mediaUsed = false
            // For example, "appProfile,profile" tries appProfile first and then profile. Names are
            // not trimmed, so a space after a comma stops that name from matching.
            val mediaFields = mediaField.split(",")
            playerMedia?.let {
                // The first listed field that resolves is loaded into the view and the rest are
                // skipped.
                for (field in mediaFields) {
                    val memberProps = it::class.memberProperties

                    // look up the requested media field on this instance by name via reflection
                    val prop = memberProps.find { field == it.name }
                    // A name that matches no property, or a property whose value is null, gives
                    // null here and the loop tries the next field.
                    val playerImage: String? =  prop?.getter?.call(it) as String?
                    if (playerImage != null) {
                        // A bound view can be reused, so this undoes the mirroring and cut corner
                        // that an earlier fallback pass may have left on it.
                        image.scaleType = ImageView.ScaleType.CENTER_CROP
                        image.scaleX = 1f
                        image.shapeAppearanceModel = image.shapeAppearanceModel
                            .toBuilder()
                            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                            .build()
                        // Without a size, the URL is just the image handler base followed by the
                        // media value.
                        var thumbUrl = image.context.getString(R.string.url_image_handler) + playerImage

                        // if a dp size is passed in then create a thumbnail image.
                        if (imageHeightDp != null && imageWidthDp != null) {
                            // The dp strings are converted to pixels and put in as a
                            // "widthxheight/" segment between the base and the media value. A
                            // non-numeric string makes toInt throw.
                            val imageHeight = App.toPx(image.context, imageHeightDp.toInt()).toInt()
                            val imageWidth = App.toPx(image.context, imageWidthDp.toInt()).toInt()
                            thumbUrl = image.context.getString(R.string.url_image_handler) + "${imageWidth}x${imageHeight}/" + playerImage
                        }

                        Log.d("PLAYER_IMAGE", "setPlayerImage: $thumbUrl")

                        Glide.with(image.context)
                            .load(thumbUrl)
                            .into(image)

                        mediaUsed = true
                        break
                    }
                }
            }

            // Reached when playerMedia is null or no listed field gave a value.
            if (!mediaUsed) {
                if (fallbackScaleType != null) {
                    image.scaleType = fallbackScaleType
                } else {
                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                }

                if (fallbackSide != null) {
                    // Any size other than "small", including null, gets the default cut.
                    val bottomRightCornerDimension = if (fallbackSize == "small") {
                        image.context.resources.getDimension(R.dimen.small_cut)
                    } else {
                        image.context.resources.getDimension(R.dimen.default_cut)
                    }
                    // "away" sets scaleX to -1 and mirrors the view horizontally; any other side
                    // leaves it unmirrored.
                    val sideMultiplier = if (fallbackSide == "away") -1f else 1f

                    image.scaleX = sideMultiplier

                    // The model is built from scratch, so corner settings from the view's previous
                    // model are dropped and only the bottom-right cut remains.
                    @Suppress("RtlHardcoded")
                    val model: ShapeAppearanceModel = ShapeAppearanceModel()
                        .toBuilder()
                        .setBottomRightCorner(CornerFamily.CUT, bottomRightCornerDimension)
                        .build()
                    image.shapeAppearanceModel = model
                }

                val thumbUrl = image.context.getString(R.string.url_image_handler) + App.prefs?.clientSettings?.playerProfilePlaceholderKey
                Glide.with(image.context)
                    .load(thumbUrl)
                    .into(image)
            }
        }

        @BindingAdapter(value = ["bind:playerDob"])
        @JvmStatic
        fun setDateOfBirth(textView: TextView, playerDob: String?) {
            // A null date leaves whatever text the view already shows.
            playerDob?.let {
                textView.text = DateUtil.formatDob(it)
            }

        }
        @BindingAdapter(value = ["bind:playerAge"])
        @JvmStatic
        fun setAge(textView: TextView, playerDob: String?) {
            playerDob?.let {
                // For example, an age of 34 shows as "(34 years)".
                textView.text = "(${DateUtil.getAge(it)} years)"
            }

        }

        @BindingAdapter("setFlagSVG")
        @JvmStatic
        fun setFlagSVG(image: SVGImageView, countryCode: String?) {
            countryCode?.let { code ->
                val lowerCode = code.toLowerCase(Locale.ROOT)
                val imageFileName = "$lowerCode.svg"

                val hasFlag = image.context.assets.exists("flags", imageFileName)
                if (hasFlag) {
                    image.setImageAsset("flags/$imageFileName")
                    image.visibility = View.VISIBLE
                } else {
                    // INVISIBLE hides the flag but keeps its space in the layout.
                    image.visibility = View.INVISIBLE
                }
            } ?: run {
                // A null code hides the view the same way a missing asset does.
                image.visibility = View.INVISIBLE
            }
        }

        @Throws(IOException::class)
        fun AssetManager.exists(directory: String?, fileName: String): Boolean {
            val flagNames = list(directory!!)!!

            for (name in flagNames) {
                if (name == fileName) {
                    return true
                }
            }
            return false
        }
    }

}
