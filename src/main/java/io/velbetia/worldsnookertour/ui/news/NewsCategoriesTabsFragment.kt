/*
 * Hosts the news category tabs and routes search requests to the All tab. Categories are read from
 * App.prefs once the view exists, and only then are the adapter and tab titles set up. Search and
 * cancel first jump to page 0, then ask the adapter to reach that page's fragment on a later
 * main-thread pass.
 */
package io.velbetia.worldsnookertour.ui.news

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsCategory
import io.velbetia.worldsnookertour.databinding.FragmentNewsCategoriesTabsBinding

class NewsCategoriesTabsFragment : Fragment() {

    private lateinit var binding: FragmentNewsCategoriesTabsBinding
    private lateinit var mContext: Context
    private var newsCategories: List<NewsCategory>? = null
    private lateinit var mAdapter: NewsCategoriesTabsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsCategoriesTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()

        // Tabs and mAdapter are only set up when stored categories exist. Otherwise submitSearch
        // and cancelSearch skip the adapter call.
        newsCategories = App.prefs!!.newsCategories
        if (newsCategories != null) {
            setupCategoriesTabs()
        }
    }

    private fun setupCategoriesTabs() {
        mAdapter = NewsCategoriesTabsAdapter(childFragmentManager, lifecycle, newsCategories!!)
        binding.viewpager.adapter = mAdapter
        // Titles line up with the adapter's pages: position 0 is All, and position n shows
        // newsCategories[n - 1].
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = if (position == 0) "All" else newsCategories!![position - 1].toString()
        }.attach()
    }

    fun submitSearch(query: String?) {
        // Jumps straight to the All page without animation. Binding must already be set, so this
        // may only run after onCreateView.
        binding.viewpager.setCurrentItem(0, false)

        // The 10 ms delay lets the page switch take effect before the adapter looks up the All
        // page's fragment by tag.
        Handler(Looper.getMainLooper()).postDelayed({
            if (::mAdapter.isInitialized) mAdapter.submitSearch(query)
        }, 10)

    }

    fun cancelSearch() {
        binding.viewpager.setCurrentItem(0, false)

        // Same delayed hand-off as submitSearch.
        Handler(Looper.getMainLooper()).postDelayed({
            if (::mAdapter.isInitialized) mAdapter.cancelSearch()
        }, 10)

    }

    companion object {
        private const val TAG = "NewsCategoriesTabsFragment"
    }
}
