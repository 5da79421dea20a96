/*
 * Binds a news row's gallery widget. bind parses the gallery entry of the widget data into
 * ImageData objects with Gson and shows them in a horizontal, snapping RecyclerView with a page
 * indicator. The holder also acts as the GalleryAdapter's click listener and forwards image taps
 * unchanged to the news adapter's callback.
 */
package io.velbetia.worldsnookertour.ui.news.widgets.gallery

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetGalleryBinding
import io.velbetia.worldsnookertour.ui.news.NewsContentAdapter

class GalleryViewHolder(
    private val activity: Activity,
    private val binding: ItemNewsWidgetGalleryBinding,
    private val callback: NewsContentAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root), GalleryAdapter.ClickListener {

    companion object {
        private const val TAG = "GalleryViewHolder"
    }

    private var gallery: ArrayList<ImageData>? = null

    fun bind(content: NewsContent) {

        val rawJson = content.rowData?.widgetData?.get("gallery").toString()
        // The anonymous TypeToken subclass keeps the ArrayList<ImageData> element type, which Gson
        // needs to build ImageData items instead of generic maps.
        val imageArrayData = object: TypeToken<ArrayList<ImageData>>() {}
        gallery = Gson().fromJson(rawJson, imageArrayData.type)

        gallery?.let {
            val adapter = GalleryAdapter(activity, it, this)

            LinearSnapHelper().attachToRecyclerView(binding.recycler)
            // A new LinearSnapHelper throws if the RecyclerView already has a fling listener,
            // which a rebind of this recycled holder would hit. Clearing it avoids that, and
            // snapping still happens when scrolling settles.
            binding.recycler.onFlingListener = null
            binding.recycler.adapter = adapter
            binding.recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.indicator.attachToRecyclerView(binding.recycler)
        }
    }

    override fun onGalleryImageClicked(imageList: ArrayList<ImageData>, position: Int) {
        callback.onGalleryImageClicked(imageList, position)
    }
}
