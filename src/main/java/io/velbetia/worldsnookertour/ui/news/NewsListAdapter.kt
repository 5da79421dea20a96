/*
 * Shows paged News items in a RecyclerView and picks one of five item layouts for each row from
 * the list Type, the row position, the tablet flag and the dark theme flag. getItemViewType turns
 * a position into a view type code. onCreateViewHolder inflates a binding for that code and theme.
 * onBindViewHolder casts the holder back using the same code and theme, so those two when blocks
 * must stay in step or the casts fail. Each holder puts the item into its binding and sends row
 * taps to selectNewsArticle, while DiffUtil lets the paging adapter match old and new items by
 * postID.
 */
package io.velbetia.worldsnookertour.ui.news

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.databinding.ItemNewsDarkBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsFeaturedBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsHorizontalDarkBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsLightBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsSmallBinding

/**
 * darkTheme, listType and isTablet are fixed when the adapter is built, so one instance keeps the
 * same layout rules for its whole life; isTablet only changes the LIST layout choice.
 */
class NewsListAdapter(
    private val darkTheme: Boolean, private val listType: NewsListAdapter.Type,
    private val selectNewsArticle: (News) -> Unit,
    val isTablet: Boolean = false

) :
    PagingDataAdapter<News, NewsListAdapter.ItemViewHolder>(DiffUtil()) {

    /**
     * Common base so the adapter can be typed over one holder class while each subclass wraps a
     * different generated binding.
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: News)
    }

    inner class NewsLightViewHolder(private val binding: ItemNewsLightBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: News) {
            binding.newsItem = item
            // Setting the listener on every bind replaces the one from the row's previous item, so
            // a recycled view reports the item it now shows.
            binding.root.setOnClickListener {selectNewsArticle.invoke(item)}
        }
    }

    inner class NewsDarkViewHolder(private val binding: ItemNewsDarkBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: News) {
            binding.newsItem = item
            binding.root.setOnClickListener {selectNewsArticle.invoke(item)}
        }
    }

    inner class NewsFeaturedViewHolder(private val binding: ItemNewsFeaturedBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: News) {
            binding.newsItem = item
            binding.root.setOnClickListener {selectNewsArticle.invoke(item)}
        }
    }

    inner class NewsSmallViewHolder(private val binding: ItemNewsSmallBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: News) {
            binding.newsItem = item
            binding.root.setOnClickListener {selectNewsArticle.invoke(item)}
        }
    }

    inner class NewsHorizontalDarkViewHolder(private val binding: ItemNewsHorizontalDarkBinding) :
            ItemViewHolder(binding.root) {
            override fun bind(item: News) {
                binding.newsItem = item
                binding.root.setOnClickListener {selectNewsArticle.invoke(item)}
            }
        }
    /**
     * Chooses which layout rule getItemViewType applies.
     */
    enum class Type(val value: Int) {
        LIST(1),
        LATEST(2),
        BASIC(3),
        HORIZONTAL(4)
    }

    companion object {

        private const val TAG = "NewsAdapter"

        /**
         * View type codes; RecyclerView pools recycled holders by these numbers, so each layout
         * needs its own distinct value.
         */
        private const val NEWS_LARGE = 1
        private const val NEWS_SMALL = 2
        private const val NEWS_HORIZONTAL = 3
        private const val NEWS_REGULAR = 4

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            NEWS_LARGE -> {
                val binding = ItemNewsFeaturedBinding.inflate(inflater, parent, false)
                NewsFeaturedViewHolder(binding)
            }

            NEWS_SMALL-> {
                val binding = ItemNewsSmallBinding.inflate(inflater, parent, false)
                NewsSmallViewHolder(binding)
            }
            NEWS_HORIZONTAL -> {
                // The light theme falls back to the small item layout
                if (darkTheme){
                val binding = ItemNewsHorizontalDarkBinding.inflate(inflater, parent, false)
                    NewsHorizontalDarkViewHolder(binding)
                } else {
                    val binding = ItemNewsSmallBinding.inflate(inflater, parent, false)
                    NewsSmallViewHolder(binding)
                }

            }
            NEWS_REGULAR -> {
                // Logs the theme flag each time a regular row holder is created.
                Log.d(TAG,"onCreateViewHolder: $darkTheme")
                if (darkTheme){
                    val binding = ItemNewsDarkBinding.inflate(inflater, parent, false)
                    NewsDarkViewHolder(binding)
                } else {
                    val binding = ItemNewsLightBinding.inflate(inflater, parent, false)
                    NewsLightViewHolder(binding)
                }

            }

            else -> throw AssertionError("unhandled viewType: $viewType")
        }

    }

    /**
     * getItem returns null for a paging placeholder that has not loaded yet, and the !! in each
     * branch throws in that case, so rows are expected to be loaded by the time they are bound.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder.itemViewType) {

            NEWS_LARGE -> (holder as NewsFeaturedViewHolder).bind(getItem(position)!!)
            NEWS_SMALL -> (holder as NewsSmallViewHolder).bind(getItem(position)!!)
            NEWS_HORIZONTAL -> {
                // Must mirror the theme check in onCreateViewHolder, because the light theme
                // created a NewsSmallViewHolder for this code.
                if(darkTheme){
                    (holder as NewsHorizontalDarkViewHolder).bind(getItem(position)!!)
                } else {
                    (holder as NewsSmallViewHolder).bind(getItem(position)!!)
                }

        }

            NEWS_REGULAR -> {
                Log.d(TAG,"onBindViewHolder: $darkTheme")
                if (darkTheme) {
                    (holder as NewsDarkViewHolder).bind(getItem(position)!!)
                } else {
                    (holder as NewsLightViewHolder).bind(getItem(position)!!)
                }
            }



    }
}

    /**
     * Example for LIST on a phone: positions 0 to 4 give NEWS_REGULAR and position 5 onward gives
     * NEWS_SMALL, while on a tablet every row is NEWS_REGULAR. For LATEST, position 0 is the large
     * featured row and the rest are small.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listType) {
            Type.BASIC -> NEWS_REGULAR
            Type.LATEST -> if (position == 0) NEWS_LARGE else NEWS_SMALL
            Type.LIST -> if (isTablet || position < 5) NEWS_REGULAR else NEWS_SMALL
            Type.HORIZONTAL -> NEWS_HORIZONTAL
            else -> -1
        }

    }


    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<News>() {
        override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
            // Items count as the same entry when their postID values match.
            return oldItem.postID == newItem.postID && oldItem.postID == newItem.postID

        }

        /**
         * The content check also compares only postID, so a reloaded item with the same postID is
         * treated as unchanged and its row is not rebound.
         */
        override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
            return oldItem.postID == newItem.postID && oldItem.postID == newItem.postID
        }

}
}
