/*
 * Shows pages of live matches in a horizontal ViewPager2 with a page indicator. Each page holds a
 * vertical RecyclerView of matches. The first setPages call builds the pager adapter and wires up
 * the indicator, and later calls only submit new lists, which are diffed against the old ones.
 */
package com.cysanix.wst.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.cysanix.wst.R
import o7.DisplayUtils
import r7.SpacingItemDecoration
import ta.LayoutCarouselBinding
import ta.LayoutLiveMatchesBinding

class LiveMatchesCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutCarouselBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_carousel,
            this,
            true
    )

    /**
     * The adapter is created only once, so the appExecutors and onMatchClicked from the first call
     * are kept; later calls only change the pages.
     */
    fun setPages(pages: List<LiveMatchPageItem>, appExecutors: AppExecutors, onMatchClicked: (String) -> Unit) {
        if (binding.viewPager.adapter == null) {
            val adapter = LiveMatchesPagerAdapter(appExecutors, onMatchClicked)

            binding.viewPager.apply {
                this.adapter = adapter
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }

            binding.indicator.setViewPager(binding.viewPager)
            // Registering the indicator's observer lets it follow page insertions and removals
            // after it is bound.
            adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)

            adapter.submitList(pages)
        } else {
            (binding.viewPager.adapter as LiveMatchesPagerAdapter).submitList(pages)
        }
    }

    class LiveMatchesPagerAdapter(
            private val appExecutors: AppExecutors,
            private val onMatchClicked: (String) -> Unit
    ) : DataBindingListAdapter<LiveMatchPageItem, LayoutLiveMatchesBinding>(
        appExecutors, object : DiffUtil.ItemCallback<LiveMatchPageItem>() {
            override fun areItemsTheSame(oldItem: LiveMatchPageItem, newItem: LiveMatchPageItem): Boolean {
                // Pages are matched by id, so a page whose matches change is updated in place and
                // not treated as removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LiveMatchPageItem, newItem: LiveMatchPageItem): Boolean {
                // Contents are compared with equals, so any change to a page's data rebinds that
                // page.
                return oldItem == newItem
            }

        }
    ) {
        // A new inner adapter is created on each bind, so a recycled page never shows the previous
        // page's match list.
        override fun bindItem(binding: LayoutLiveMatchesBinding, item: LiveMatchPageItem, position: Int) {
            val liveMatchAdapter = LiveMatchAdapter(appExecutors, onMatchClicked)

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = liveMatchAdapter
                // Recycled pages keep their decorations, so the 4 dp spacing is added only when
                // none is present to stop the gap from growing on each rebind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(DisplayUtils.dpToPx(4), 0, 0))
                }
                invalidateItemDecorations()
            }

            liveMatchAdapter.submitList(item.matches)
        }

        // Inflated with attachToParent false because the pager's RecyclerView attaches the item
        // view itself.
        override fun createBinding(layoutId: Int, parent: ViewGroup): LayoutLiveMatchesBinding {
            return DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
            ) as LayoutLiveMatchesBinding
        }

        override fun getItemLayoutId(position: Int): Int {
            return R.layout.layout_live_matches
        }
    }
}
