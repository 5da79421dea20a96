/*
 * Shows a two-tab pager of news and video pages, with a search box that applies only to the first
 * tab. On view creation it asks the host activity whether there is a connection. If there is none,
 * it shows the error view and sets up nothing else. Otherwise it wires up the search box, the menu
 * button, the page callback, the adapter and the tab titles. A submitted query is stored, the
 * pager jumps to the first tab, and the query is handed to the adapter; closing the search cancels
 * it only when a query was stored.
 */
package io.velbetia.worldsnookertour.ui.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.connectsdk.R
import com.google.android.material.tabs.TabLayoutMediator
import io.velbetia.worldsnookertour.databinding.FragmentNewsVideoTabsBinding
import io.velbetia.worldsnookertour.ui.MainActivity
import io.velbetia.worldsnookertour.ui.common.MainTabsBaseActivity
import io.velbetia.worldsnookertour.utils.Analytics

class NewsVideoTabsFragment : Fragment() {

    /**
     * Last submitted query; null means no search is active, so closing the search view skips
     * cancelSearch.
     */
    private var searchQuery : String? = null
    private lateinit var mContext : Context
    private lateinit var mAdapter: NewsVideoTabsAdapter
    private lateinit var binding: FragmentNewsVideoTabsBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        binding = FragmentNewsVideoTabsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()
        // Throws ClassCastException if the fragment is hosted by an activity that is not a
        // MainTabsBaseActivity.
        val activity = mContext as MainTabsBaseActivity

        // The returned boolean decides between building the pager and showing the error view; the
        // lambda passed in relaunches the activity.
        if (activity.onInternetConnectionAndAssignRefresh() { activity.relaunchActivity() }) {
            binding.errorFragment.visibility = View.GONE
            setupSearchView()

            // This cast also fails if the host is not MainActivity.
            binding.toolbarButtonMenu.setOnClickListener {
                (requireActivity() as MainActivity).toggleMenu()
            }

            binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Make search view visible on the first tab and hidden on the second tab
                    if (position == 0) binding.searchView.visibility = View.VISIBLE
                    else binding.searchView.visibility = View.GONE
                }
            })

            // The list order sets the tab order: position 0 is News, which is why the search view
            // shows only on position 0 and a submit jumps to item 0.
            val menuCats = listOf("News", "Video")
            mAdapter = NewsVideoTabsAdapter(childFragmentManager, lifecycle, menuCats)
            binding.viewpager.adapter = mAdapter

            // Links tab labels to pager pages, and each label is read from menuCats at the same
            // position.
            TabLayoutMediator(binding.tabs, binding.viewpager
            ) { tab, position -> tab.text = menuCats[position] }.attach()
        } else {
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.recordScreenView("News & Video", TAG)

        // Relies on mContext having been set in onViewCreated, which runs before onResume.
        val activity = mContext as MainTabsBaseActivity

        if (activity.onInternetConnectionAndAssignRefresh() { activity.relaunchActivity() }) {
            binding.errorFragment.visibility = View.GONE
        } else {
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    private fun setupSearchView() {
        val searchView = binding.searchView

        // The SearchView's inner views are looked up by ids from the imported R, so the app's
        // colours below have to use the app's R by its full package name.
        val searchEditId = searchView.findViewById<EditText>(R.id.search_src_text)
        val searchButtonId = searchView.findViewById<ImageView>(R.id.search_button)
        val searchCloseButtonId = searchView.findViewById<ImageView>(R.id.search_close_btn)

        searchEditId.hint = "Search"
        searchEditId.setHintTextColor(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_hint))
        searchEditId.setTextColor(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_text))
        searchButtonId.setColorFilter(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_icon))
        searchCloseButtonId.setColorFilter(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_close))


        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchQuery = query
                // Passing false switches tabs without the scroll animation.
                binding.viewpager.setCurrentItem(0, false) // go to first tab
                mAdapter.submitSearch(searchQuery)

                // hide keyboard on submit
                binding.searchView.clearFocus()

                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning true on each keystroke does nothing else, so searching happens only on
                // submit.
                return true
            }
        })

        binding.searchView.setOnCloseListener {
            if (searchQuery != null) {
                mAdapter.cancelSearch()
                searchQuery = null
            }
            // Returning false keeps SearchView's default close behaviour of clearing the text and
            // collapsing.
            false
        }
    }

    companion object {
        private const val TAG = "NewsVideoTabsFragment"
    }
}
