/*
 * Supplies the horizontal thumbnail strip of a news gallery widget, with one holder per ImageData.
 * Each holder loads its image with Glide from the image-handler URL resource plus the image key. A
 * tap on any item hands the whole list and the tapped position to the ClickListener, so the
 * receiver can open the full gallery at that image.
 */
package io.velbetia.worldsnookertour.ui.news.widgets.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetGalleryImageBinding

class GalleryAdapter(
    private val context: Context,
    private val imageList: ArrayList<ImageData>,
    private val callback: ClickListener
) : RecyclerView.Adapter<GalleryAdapter.GalleryImageViewHolder>() {

    /**
     * Receives the full list rather than one image, so the receiver can page through all of them.
     */
    interface ClickListener {
        fun onGalleryImageClicked(imageData: ArrayList<ImageData>, position: Int)
    }

    companion object {
        private const val TAG = "AccordionAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageViewHolder {
        val binding = ItemNewsWidgetGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryImageViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: GalleryImageViewHolder, position: Int) {
        val imageData = imageList[position]
        holder.bind(imageData)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    inner class GalleryImageViewHolder(
        private val context: Context,
        private val binding: ItemNewsWidgetGalleryImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(imageData: ImageData) {
            Glide.with(context)
                .load(context.getString(R.string.url_image_handler) + imageData.key)
                .fitCenter()
                .into(binding.image)

            binding.root.setOnClickListener {
                // layoutPosition is read when the tap happens, so it reflects the item's position
                // at that moment rather than at bind time.
                callback.onGalleryImageClicked(imageList, layoutPosition)
            }
        }
    }
}
