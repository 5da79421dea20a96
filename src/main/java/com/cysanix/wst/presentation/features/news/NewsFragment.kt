/*
 * Shows a paged, filterable list of news articles, driven by NewsViewModel. The first load starts
 * in onCreate from the navigation arguments (category, event id, match id). Each non-null view
 * state is mapped to list items on a background coroutine, then submitted to the adapter on the
 * main thread. The loading state and toolbar title are applied at the same time. Scrolling toward
 * the end requests the next page, the options menu opens a multi-select category filter, and
 * tapping an item navigates to the article screen.
 */
package com.cysanix.wst.presentation.features.news

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNewsBinding
import db.NewsAdapter
import db.NewsFragmentArgs
import db.NewsFragmentDirections
import db.NewsListMapper
import dialogs.showMultiSelectFilter
import extensions.dp
import extensions.observeNonNull
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recycler.EndlessScrollListener
import recycler.VerticalOffsetItemDecoration

@AndroidEntryPoint
class NewsFragment : BaseFragment() {

    private lateinit var binding: FragmentNewsBinding

    @Inject
    lateinit var appExecutors: AppExecutors

    private val viewModel: NewsViewModel by viewModels()
    private val args: NewsFragmentArgs by navArgs()
    /**
     * Holds the mapping coroutine that is still running, so a newer state can cancel it. Without
     * the cancel, a slower mapping of an older state could submit stale items after a newer list.
     */
    private var mapJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentNewsBinding>(
            inflater,
            R.layout.fragment_news,
            container,
            false
        )
        this.binding = binding
        binding.swipeRefreshLayout.isEnabled = false
        binding.viewModel = viewModel
        // Binding to the view lifecycle stops observed data from updating the layout after the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onTrackScreen() {
        analyticsManager.track(
            AnalyticsScreen("News List"),
            this
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_news, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.news_menu_filter -> showFilterDialog()
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showFilterDialog(): Boolean {
        // The cast throws if the filter's categories are not an ArrayList at runtime. The
        // selection made in the dialog is handed back to the view model.
        showMultiSelectFilter(viewModel.getFilter().categories as ArrayList) {
            viewModel.selectFilter(it)
        }
        // Returning true marks the menu event as consumed.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so recreating the view (for example on return from
        // the back stack) does not start the fetch again.
        loadNews()
        viewModel.updateDateRange()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = NewsAdapter(appExecutors) {
            findNavController().navigate(NewsFragmentDirections.actionNewsToArticle(it, false))
        }

        setupRecyclerView(adapter = adapter)
        observeViewState(adapter = adapter)
    }

    private fun loadNews() {
        viewModel.force(
            args.category,
            args.eventId,
            args.matchId,
        )
    }

    private fun setupRecyclerView(adapter: NewsAdapter) {
        val layoutManager = LinearLayoutManager(requireContext())

        binding.list.adapter = adapter
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(
            VerticalOffsetItemDecoration(
                8.dp,
                16.dp,
            )
        )
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Paging is driven by scroll position; each page number it reports goes to
        // viewModel.loadPage.
        binding.list.addOnScrollListener(InfiniteScrollListener(layoutManager = layoutManager))
    }

    private fun observeViewState(adapter: NewsAdapter) {
        viewModel.viewState.observeNonNull(viewLifecycleOwner) { state ->
            // Build the list items off the main thread, then hand them to the adapter on the main thread
            mapJob?.cancel()
            mapJob = lifecycleScope.launch(Dispatchers.Default) {
                val news = state.articles?.data.orEmpty()
                // The third argument is true when both eventId and matchId are given, or when no
                // filter label is selected. For example, eventId 5, matchId null and filter label
                // "Sports" gives false.
                val items = NewsListMapper.map(
                    news,
                    args.category,
                    (args.eventId != null && args.matchId != null)
                            || state.selectedFilter?.label.isNullOrEmpty(),
                )
                // The adapter must be updated on the main thread because it drives the
                // RecyclerView.
                withContext(Dispatchers.Main) {
                    adapter.submitList(items)
                }
            }

            // Runs right away, without waiting for the mapping coroutine to finish.
            handleLoadingState(state.loadingState)
            setToolbarTitle(title = state.toolbarTitle)
        }
    }

    private fun setToolbarTitle(title: String?) {
        // Throws if the host activity is not an AppCompatActivity. A null title falls back to the
        // default news string.
        val actionBar = (activity as AppCompatActivity).supportActionBar

        actionBar?.title = title ?: getString(R.string.toolbar_news)
    }

    private inner class InfiniteScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager, 0, false) {
        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView
        ) {
            viewModel.loadPage(page)
        }
    }
}
