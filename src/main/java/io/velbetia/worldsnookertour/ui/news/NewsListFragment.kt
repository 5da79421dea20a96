/*
 * Shows a paged list of news items in a RecyclerView grid, taking its query, list type and theme
 * from the fragment arguments. onViewCreated builds the adapter, turns a category argument into a
 * query and sets up the recycler. It then creates a NewsPagingViewModel for that query and
 * observes its feed, and feedObserver hands each PagingData to the adapter and stops the refresh
 * spinner. submitSearch and cancelSearch repeat the recycler setup and swap in a view model for a
 * title query or for no query. A load-state listener shows the empty view when a finished load
 * leaves no items, and tapping an item opens NewsArticleActivity.
 */
package io.velbetia.worldsnookertour.ui.news

import android.content.Context
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsCategory
import io.velbetia.worldsnookertour.data.retrofit.view_models.NewsPagingViewModel
import io.velbetia.worldsnookertour.databinding.FragmentNewsListBinding
import io.velbetia.worldsnookertour.ui.common.MainTabsBaseFragment
import java.io.Serializable
import kotlinx.coroutines.launch

class NewsListFragment : MainTabsBaseFragment() {

    /**
     * The int value is what the "NEWS_TYPE" argument carries; only BASIC selects the adapter's
     * BASIC layout, while ALL and CATEGORY both use LIST.
     */
    enum class Type(val value: Int) {
        BASIC(1),
        ALL(2),
        CATEGORY(3)
    }

    private lateinit var binding: FragmentNewsListBinding
    private lateinit var mContext: Context
    private lateinit var mAdapter: NewsListAdapter
    private lateinit var mGridLayoutManager: GridLayoutManager
    /**
     * Holds -1 until setupRecycler reads the current configuration.
     */
    private var orientation: Int = -1
    private var columns = 2
    private var newsQuery: String? = null
    private var newsCategory: NewsCategory? = null
    private lateinit var viewModel: NewsPagingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()

        // When "NEWS_QUERY" is absent the query stays null, and the view model is then built with
        // a null query.
        newsQuery = requireArguments().getString("NEWS_QUERY", null)
        val newsType = requireArguments().getInt("NEWS_TYPE", Type.BASIC.value)
        val isDarkTheme = requireArguments().getBoolean("DARK_THEME", false)

        val listType = if (newsType == Type.BASIC.value) NewsListAdapter.Type.BASIC else NewsListAdapter.Type.LIST
        val isTablet = mContext.resources.getBoolean(R.bool.is_tablet)
        mAdapter = NewsListAdapter(isDarkTheme, listType, ::selectNewsArticle, isTablet)

        // For CATEGORY a category argument overrides any NEWS_QUERY; if no category can be read,
        // newsQuery keeps the argument value.
        if (newsType == Type.CATEGORY.value) {
            newsCategory = App.getSerializable(requireArguments(), "NEWS_CATEGORY", NewsCategory::class.java)
            newsCategory?.let {
                // For example, a category value of Tour becomes (postCategory:'Tour').
                newsQuery = "(postCategory:'${it.newsCategory}')"
            }
        }

        // setupRecycler reads mAdapter and mContext, so it has to run after both are assigned
        // above.
        setupRecycler()

        // Only after the adapter is setup do we setup the view model.
        viewModel = NewsPagingViewModel(requireActivity().application, newsQuery, null)
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner stays on until feedObserver receives the first PagingData.
            binding.swipeRefresh.isRefreshing = true
            viewModel.getFeed().observe(viewLifecycleOwner, feedObserver)
        }
    }

    /**
     * Searches the news by post title.
     */
    @Suppress("unused")
    fun submitSearch(query: String?) {
        setupRecycler()
        // For example, the query final becomes (postTitle:'final').
        newsQuery = "(postTitle:'$query')"
        // A new view model is built on each call, and the observer is attached to the new view
        // model's feed.
        viewModel = NewsPagingViewModel(requireActivity().application, newsQuery, null)
        viewLifecycleOwner.lifecycleScope.launch {
            binding.swipeRefresh.isRefreshing = true
            viewModel.getFeed().observe(viewLifecycleOwner, feedObserver)
        }
    }

    fun cancelSearch() {
        setupRecycler()
        newsQuery = null
        viewModel = NewsPagingViewModel(requireActivity().application, newsQuery, null)
        viewLifecycleOwner.lifecycleScope.launch {
            binding.swipeRefresh.isRefreshing = true
            viewModel.getFeed().observe(viewLifecycleOwner, feedObserver)
        }
    }

    /**
     * If we can use a grid then we calculate the best columns to use.
     */
    private fun setupRecycler() {
        orientation = mContext.resources.configuration.orientation
        // Tablets use 3 columns in landscape and 2 in portrait; other devices use 1.
        columns = if (mAdapter.isTablet) {
            if (orientation == ORIENTATION_LANDSCAPE) 3 else 2
        } else {
            1
        }

        // Pull-to-refresh is handled by this fragment through its base class.
        binding.swipeRefresh.setOnRefreshListener(this)

        mGridLayoutManager = GridLayoutManager(mContext, columns)
        // Every position takes exactly one column, whatever its view type.
        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                mAdapter.getItemViewType(position)
                return 1
            }
        }
        // A zero change duration stops in-place item updates from cross-fading; the !! throws if
        // the recycler has no item animator.
        binding.recycler.itemAnimator!!.changeDuration = 0
        binding.recycler.layoutManager = mGridLayoutManager
        binding.recycler.adapter = mAdapter

        // This listener checks if there are no items in the list to determine whether we
        // show an empty container or not.
        mAdapter.removeLoadStateListener(loadStateListener)
        // Removing the listener before adding it keeps it registered once, even though
        // setupRecycler runs again on each search and cancel.
        mAdapter.addLoadStateListener(loadStateListener)
    }

    /**
     * Acts only when the source refresh is idle and appending has reached the end, so the empty
     * view is not shown during an ongoing load.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        if (loadState.source.refresh is LoadState.NotLoading
            && loadState.append.endOfPaginationReached
        ) {
            if (mAdapter.itemCount < 1) {
                binding.empty.visibility = View.VISIBLE
            } else {
                binding.empty.visibility = View.GONE
            }
        }
    }

    /**
     * User selected a news article to view.
     */
    internal fun selectNewsArticle(newsItem: News) {
        val intent = Intent(context, NewsArticleActivity::class.java)
        // The cast throws ClassCastException if the News instance is not Serializable.
        intent.putExtra("NEWS_ITEM", newsItem as Serializable)
        startActivity(intent)
    }


    override fun onInternetConnectedAndRefresh() {
        // Asks the adapter to reload its data from the paging source.
        mAdapter.refresh()
    }

    private val feedObserver =
        Observer<PagingData<News>> {
            // Guards against a feed emission arriving before onViewCreated has assigned the
            // adapter.
            if (::mAdapter.isInitialized) {
                mAdapter.submitData(lifecycle, it)
            }
            // Runs on every emission, so a later pull-to-refresh spinner is also turned off here.
            binding.swipeRefresh.isRefreshing = false
        }

    companion object {
        private const val TAG = "NewsListFragment"
    }
}
