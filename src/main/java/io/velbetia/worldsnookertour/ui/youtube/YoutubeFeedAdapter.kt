/*
 * Turns a paged stream of YoutubeItem into clickable grid cells. PagingDataAdapter diffs pages
 * with the nested DiffUtil callback, and getItemViewType picks the single real view type.
 * onCreateViewHolder inflates an ItemYoutubeBinding for that type, and each bound holder forwards
 * taps on its root to the ClickListener passed in.
 */
package io.velbetia.worldsnookertour.ui.youtube

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem
import io.velbetia.worldsnookertour.databinding.ItemYoutubeBinding

class YoutubeFeedAdapter(private val callback: ClickListener)
    : PagingDataAdapter<YoutubeItem, YoutubeFeedAdapter.ItemViewHolder>(DiffUtil()) {
    companion object {
        private const val TAG = "YoutubeFeedAdapter"
        /**
         * The only view type that onCreateViewHolder and onBindViewHolder handle; getItemViewType
         * returns it for every loaded item.
         */
        private const val YOUTUBE_ITEM = 1
    }

    interface ClickListener {
        fun selectVideo(item: YoutubeItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            YOUTUBE_ITEM -> {
                ItemViewHolder(ItemYoutubeBinding.inflate(inflater, parent, false))
            }
            else -> {
                // Reached for any other type, including the -1 that getItemViewType returns for a
                // null slot, so such a slot throws here.
                throw AssertionError("unhandled viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {

            YOUTUBE_ITEM -> {
                // The YOUTUBE_ITEM type implies the item was loaded when its type was read, which
                // the non-null assertion relies on.
                val item = getItem(position)!!
                holder.bind(item = item)
            }
        }
    }
    // null (placeholder) items map to -1
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item) {
            null -> {
                -1
            }
            else -> {
                YOUTUBE_ITEM
            }
        }
    }

    inner class ItemViewHolder(
        private val binding: ItemYoutubeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: YoutubeItem) {
            binding.youtubeItem = item
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows, not an earlier one.
            binding.root.setOnClickListener {
                callback.selectVideo(item = item)
            }
        }
    }
    class DiffUtil: androidx.recyclerview.widget.DiffUtil.ItemCallback<YoutubeItem>() {
        override fun areItemsTheSame(oldItem: YoutubeItem, newItem: YoutubeItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: YoutubeItem, newItem: YoutubeItem): Boolean {
            return oldItem.id == newItem.id
        }

    }
}
