package io.velbetia.worldsnookertour.ui.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.worldsnookertour.ui.youtube.YoutubeFeedFragment

/**
 * Adapter for setting up the news and video tabs and viewpager.
 */
class NewsVideoTabsAdapter(private val fm: FragmentManager, lc: Lifecycle, private val tabs: List<String>)
    : FragmentStateAdapter(fm, lc) {

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            // Positions past 1 get an empty Fragment.
            0 -> NewsCategoriesTabsFragment()
            1 -> YoutubeFeedFragment()
            else -> Fragment()
        }
    }

    fun submitSearch(query: String?) {
        // FragmentStateAdapter tags its pages "f" plus the item id. Nothing happens if page 0 has
        // not been created yet.
        val page0Fragment = fm.findFragmentByTag("f" + getItemId(0))
        (page0Fragment as? NewsCategoriesTabsFragment)?.submitSearch(query)
    }

    fun cancelSearch() {
        val page0Fragment = fm.findFragmentByTag("f" + getItemId(0))
        (page0Fragment as? NewsCategoriesTabsFragment)?.cancelSearch()
    }
}
