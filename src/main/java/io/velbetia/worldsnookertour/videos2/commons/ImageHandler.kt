/*
 * Builds an image address from a key and optional size, then has Glide load it into the given
 * view.
 */
package io.velbetia.worldsnookertour.videos2.commons

import android.content.Context
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

object ImageHandler {
    private const val TAG = "ImageHandler"

    fun loadImage(context: Context, imageView: AppCompatImageView, key: String, width: Int?, height: Int?) {

        var url = GcApiUrls.IMAGE_HANDLER_URL + key

        // A missing side copies the given one, so width 300 and height null gives
        // "fit-in/300x300/key"; with both null the plain base plus key is used.
        if (width != null || height != null) {
            val imgWidth = width ?: height
            val imgHeight = height ?: width
            url = GcApiUrls.IMAGE_HANDLER_URL + "fit-in/${imgWidth}x${imgHeight}/" + key
        }
        Log.d(TAG, "Image Handler url: $url")

        Glide.with(context)
            .load(url)
            .into(imageView)
    }
}
