/*
 * Pages news lists by category: page 0 lists all news, and each later page lists one stored
 * category. Search calls go to the All page's fragment, which is looked up by the "f" plus item id
 * tag that FragmentStateAdapter gives its pages.
 */
package io.velbetia.worldsnookertour.ui.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsCategory

class NewsCategoriesTabsAdapter(private val fm: FragmentManager, lc: Lifecycle, private val categories: List<NewsCategory>) : FragmentStateAdapter(fm, lc) {

    /**
     * One extra page for All; with three categories there are four pages, and position 2 shows
     * categories[1].
     */
    override fun getItemCount(): Int = categories!!.size + 1
    override fun createFragment(position: Int): Fragment {
        return NewsListFragment().apply {
            arguments = Bundle().apply {
                if (position == 0) {
                    putInt("NEWS_TYPE", NewsListFragment.Type.ALL.value)
                } else {
                    putInt("NEWS_TYPE", NewsListFragment.Type.CATEGORY.value)
                    putSerializable("NEWS_CATEGORY", categories[position - 1])
                }
            }
        }
    }

    fun submitSearch(query: String?) {
        // Search only goes to the All page. Nothing happens if that page's fragment has
        // not been created yet.
        val newsListFragment = fm.findFragmentByTag("f${getItemId(0)}") as? NewsListFragment
        newsListFragment?.submitSearch(query)
    }

    /**
     * Clears the search on the All page, again only if its fragment exists.
     */
    fun cancelSearch() {
        val newsListFragment = fm.findFragmentByTag("f${getItemId(0)}") as? NewsListFragment
        newsListFragment?.cancelSearch()
    }
}
