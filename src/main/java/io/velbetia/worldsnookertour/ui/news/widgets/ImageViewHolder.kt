/*
 * Loads a news image row in the same way as the full-width image row. It takes the "image" entry
 * from the widget data, parses it with Gson into ImageData, and loads the URL formed from a string
 * resource prefix plus the image key into the view. ImageData's width field is read after the load
 * is started.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetImageBinding
import io.velbetia.worldsnookertour.ui.news.NewsContentAdapter

import org.json.JSONException

class ImageViewHolder(private val context: Context,
                      private val binding: ItemNewsWidgetImageBinding,
                      private val callback: NewsContentAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(newsContent: NewsContent) {

        try {
            if (newsContent.rowData?.widgetData != null) {

                // Serialises the image entry back to JSON text so that Gson can build an ImageData
                // from it.
                val imageJsonString = newsContent.rowData!!.widgetData!!.get("image").toString()
                val imageData = Gson().fromJson(imageJsonString, ImageData::class.java) as ImageData

                // Requests are tied to the context's lifecycle through Glide.with, and fitCenter
                // scales the image to fit the view without cropping.
                Glide
                        .with(context)
                        .load(context.getString(R.string.url_image_handler) + imageData.key)
                        .fitCenter()
                        .into(binding.image)

                if (imageData.width != null && imageData.width == "fullWidth") {
                }
            }
        } catch (e: JSONException) {
            // A JSONException is printed and binding ends without an image request; exceptions of
            // other types are not caught here.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "ImageViewHolder"
    }
}
