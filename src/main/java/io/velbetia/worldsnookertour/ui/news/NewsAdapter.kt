/*
 * Shows a mixed list of news articles in a RecyclerView, drawing each row with a layout chosen by
 * its view type, and reports a tap on any row to the ClickListener. Rows come from the adapter's
 * own data list of (view type, article) pairs, filled by the add methods, rather than from the
 * ListAdapter's submitted list. Each add appends one row and triggers a full rebind.
 * onCreateViewHolder and onBindViewHolder branch on the same view type and darkTheme flag, so each
 * holder is cast back to the class that created it.
 */
package io.velbetia.worldsnookertour.ui.news

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.databinding.ItemNewsFeaturedBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsHorizontalDarkBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsSmallBinding

class NewsAdapter(private val context: Context, private val darkTheme: Boolean, private val callback: ClickListener) : ListAdapter<News, NewsAdapter.ItemViewHolder>(DiffUtil()) {

    interface ClickListener {
        fun selectNewsArticle(newsItem: News)
    }

    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: News)
    }

    // Adapter Diffing

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<News>() {
        /**
         * Rows count as the same article, and as unchanged, when their postID values are equal.
         */
        override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
            return oldItem.postID == newItem.postID && oldItem.postID == newItem.postID
        }

        override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
            return oldItem.postID == newItem.postID && oldItem.postID == newItem.postID
        }
    }

    /**
     * Order here is display order; the Int is one of the view-type constants below and decides the
     * row's layout.
     */
    val data = ArrayList<Pair<Int, News>>()
    fun addFeaturedLarge(item: News) {
        data.add(Pair(NEWS_FEATURED_LARGE, item))
        // cause to re-run onBindViewHolder()
        notifyDataSetChanged()
    }
    fun addFeaturedSmall(item: News) {
        data.add(Pair(NEWS_FEATURED_SMALL, item))
        notifyDataSetChanged()
    }
    fun addNewsHorizontalSmall(item: News) {
        data.add(Pair(NEWS_HORIZONTAL_SMALL, item))
        notifyDataSetChanged()
    }



    inner class NewsLargeViewHolder(private val binding: ItemNewsFeaturedBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: News) {
            binding.newsItem = item
            binding.root.setOnClickListener { callback.selectNewsArticle(item) }
        }
    }

    inner class NewsSmallViewHolder(private val binding: ItemNewsSmallBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: News) {
            binding.newsItem = item
            binding.root.setOnClickListener { callback.selectNewsArticle(item) }
            // Small cards always get the light card tint, whether they came from a featured-small
            // row or from a horizontal row in light theme.
            binding.card.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.card_background_light))
        }
    }

    inner class NewsHorizontalDarkViewHolder(private val binding: ItemNewsHorizontalDarkBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: News) {
            binding.newsItem = item
            binding.root.setOnClickListener { callback.selectNewsArticle(item) }
        }
    }

    // overridden Adapter methods

    override fun getItemViewType(position: Int): Int {
        // Only the add methods fill data, so this returns one of the three constants that
        // onCreateViewHolder handles.
        return data[position].first
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NEWS_FEATURED_LARGE -> {
                val binding = ItemNewsFeaturedBinding.inflate(inflater, parent, false)
                NewsLargeViewHolder(binding)
            }
            NEWS_FEATURED_SMALL -> {
                val binding = ItemNewsSmallBinding.inflate(inflater, parent, false)
                NewsSmallViewHolder(binding)
            }
            NEWS_HORIZONTAL_SMALL -> {
                // Horizontal rows use the dark layout only when the adapter was built with
                // darkTheme true; otherwise they reuse the small-card layout and holder.
                if (darkTheme) {
                    val binding = ItemNewsHorizontalDarkBinding.inflate(inflater, parent, false)
                    NewsHorizontalDarkViewHolder(binding)
                } else {
                    val binding = ItemNewsSmallBinding.inflate(inflater, parent, false)
                    NewsSmallViewHolder(binding)
                }
            }
            else -> {
                // Reached only for a view type outside the three constants.
                throw AssertionError("unhandled viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // itemViewType is the type the holder was created with, and it picks the class to cast to.
        when (holder.itemViewType) {
            NEWS_FEATURED_LARGE -> {
                (holder as NewsLargeViewHolder).bind(data[position].second)
            }
            NEWS_FEATURED_SMALL -> {
                (holder as NewsSmallViewHolder).bind(data[position].second)
            }
            NEWS_HORIZONTAL_SMALL -> {
                // Must match the darkTheme choice in onCreateViewHolder, or the cast fails with a
                // ClassCastException.
                if (darkTheme) {
                    (holder as NewsHorizontalDarkViewHolder).bind(data[position].second)
                } else {
                    (holder as NewsSmallViewHolder).bind(data[position].second)
                }
            }
        }
    }

    companion object {
        private const val TAG = "NewsAdapter"

        /**
         * View-type ids; they only need to be distinct.
         */
        private const val NEWS_FEATURED_LARGE = 1
        private const val NEWS_FEATURED_SMALL = 2
        private const val NEWS_HORIZONTAL_SMALL = 3
    }
}
