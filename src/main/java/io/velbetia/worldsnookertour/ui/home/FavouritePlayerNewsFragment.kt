/*
 * Shows a horizontal paged news list for a query taken from the fragment arguments, and opens a
 * tapped item in NewsArticleActivity. onViewCreated sets up the adapter first, then builds a
 * NewsPagingViewModel from NEWS_QUERY and observes its feed with the view lifecycle. Each
 * PagingData emission is handed to the adapter. A load-state listener toggles the empty view once
 * a refresh has finished and paging has reached its end.
 */
package io.velbetia.worldsnookertour.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.retrofit.view_models.NewsPagingViewModel
import io.velbetia.worldsnookertour.databinding.FragmentFavouritePlayerNewsBinding
import io.velbetia.worldsnookertour.ui.news.NewsArticleActivity
import io.velbetia.worldsnookertour.ui.news.NewsListAdapter

import java.io.Serializable

import kotlinx.coroutines.launch

class FavouritePlayerNewsFragment  : Fragment() {

    private lateinit var binding: FragmentFavouritePlayerNewsBinding
    private lateinit var mAdapter: NewsListAdapter
    private lateinit var newsQuery: String
    private var isTablet: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavouritePlayerNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before setupAdapter because the adapter is constructed with this flag.
        isTablet = requireContext().resources.getBoolean(R.bool.is_tablet)
        setupAdapter()

        // Without arguments, no feed is observed.
        if (arguments != null) {
            newsQuery = requireArguments().getString("NEWS_QUERY", null)

            val application = requireActivity().application
            // Constructed directly rather than through a provider, so a new view model is made
            // each time the view is created.
            val newsViewModel = NewsPagingViewModel(application, newsQuery, null)

            viewLifecycleOwner.lifecycleScope.launch {
                newsViewModel.getFeed().observe(viewLifecycleOwner, feedObserver)
            }
        }
    }

    /**
     * Data is submitted against the fragment lifecycle, not the view lifecycle.
     */
    val feedObserver = Observer<PagingData<News>>{
        Log.d(TAG, "feedObserver: " + it)
        mAdapter.submitData(lifecycle, it)
    }

    private fun setupAdapter() {
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = NewsListAdapter(true, NewsListAdapter.Type.HORIZONTAL, this::selectNewsArticle, isTablet)
        binding.recycler.adapter = mAdapter

        //Set EmptyView
        mAdapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached
            ) {
                // Reached only after a finished refresh with pagination at its end. For example, a
                // query with zero results gives itemCount 0 and shows the empty view.
                if (mAdapter.itemCount < 1) {
                    binding.empty.visibility = View.VISIBLE
                } else {
                    binding.empty.visibility = View.GONE
                }
            }
        }
    }

    internal fun selectNewsArticle(newsItem: News)
    {
        val context = getContext()
        val intent = Intent(context, NewsArticleActivity::class.java)
        // The article is passed as a Serializable under the NEWS_ITEM key.
        intent.putExtra("NEWS_ITEM", newsItem as Serializable)
        startActivity(intent)
    }

    companion object {
        private const val TAG = "FavouritePlayerNewsFragment"
    }
}
