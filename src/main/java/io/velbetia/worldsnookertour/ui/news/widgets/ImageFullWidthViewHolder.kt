/*
 * Loads one image across a news row. It reads the "image" object from the row's widget data, maps
 * it to ImageData with Gson, and asks Glide to load a URL made from a string resource prefix and
 * the image key. The callback is kept in a field but not called here.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetImageFullWidthBinding
import io.velbetia.worldsnookertour.ui.news.NewsContentAdapter

import org.json.JSONException

class ImageFullWidthViewHolder(private val context: Context,
                               private val binding: ItemNewsWidgetImageFullWidthBinding,
                               private val callback: NewsContentAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(newsContent: NewsContent) {

        try {
            if (newsContent.rowData?.widgetData != null) {

                // The image value is turned back into JSON text so that Gson can map it onto the
                // ImageData class.
                val imageJsonString = newsContent.rowData!!.widgetData!!.get("image").toString()
                val imageData = Gson().fromJson(imageJsonString, ImageData::class.java) as ImageData

                // Glide.with(context) ties the request to that context's lifecycle, and fitCenter
                // scales the image to fit inside the view while keeping its aspect ratio.
                Glide
                    .with(context)
                    .load(context.getString(R.string.url_image_handler) + imageData.key)
                    .fitCenter()
                    .into(binding.image)
            }
        } catch (e: JSONException) {
            // Only JSONException is caught; when it occurs, the trace is printed and no image load
            // is started.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "ImageFullWidthViewHolder"
    }
}
