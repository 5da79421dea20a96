/*
 * Shows the paged video feed in a grid and opens the player for a tapped item. onViewCreated reads
 * the tablet flag and builds the grid and adapter in setupRecycler, then creates a
 * YoutubeViewModel and observes its feed. Each PagingData it delivers goes to the adapter and
 * clears the refresh spinner, and a swipe calls onRefresh, which asks the adapter to reload.
 * setupRecycler must run before observation starts, because feedObserver uses the lateinit
 * adapter.
 */
package io.velbetia.worldsnookertour.ui.youtube

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem
import io.velbetia.worldsnookertour.data.retrofit.view_models.YoutubeViewModel
import io.velbetia.worldsnookertour.databinding.FragmentYoutubeFeedBinding
import kotlinx.coroutines.launch

class YoutubeFeedFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    YoutubeFeedAdapter.ClickListener {
    companion object {
        private const val TAG = "YoutubeFragment"
    }

    private lateinit var binding: FragmentYoutubeFeedBinding
    private lateinit var viewModel: YoutubeViewModel
    private lateinit var mContext: Context
    private lateinit var mAdapter: YoutubeFeedAdapter
    private lateinit var mGridLayoutManager: GridLayoutManager
    private var isTablet: Boolean = false
    private var columns: Int = 2
    private var orientation: Int = -1

    /**
     * Registered with viewLifecycleOwner, so it stops receiving data when the view is destroyed,
     * while submitData is bound to the fragment's own lifecycle.
     */
    private val feedObserver = Observer<PagingData<YoutubeItem>> {
        mAdapter.submitData(lifecycle, it)
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentYoutubeFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        isTablet = mContext.resources.getBoolean(R.bool.is_tablet)

        setupRecycler()

        viewModel = YoutubeViewModel(application = requireActivity().application)
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner is switched on by hand for the first load and switched off by
            // feedObserver on the first emission.
            binding.swipeRefresh.isRefreshing = true
            viewModel.getFeed().observe(viewLifecycleOwner, feedObserver)
        }
    }

    override fun onRefresh() {
        // Reloads through the adapter's current paging source; the spinner shown by the swipe is
        // cleared only by feedObserver.
        mAdapter.refresh()
    }

    private fun setupRecycler() {
        isTablet = mContext.resources.getBoolean(R.bool.is_tablet)
        orientation = mContext.resources.configuration.orientation
        // Column count: a tablet in landscape gets 3, a tablet in portrait 2, and a phone 1, read
        // only when the view is built.
        columns = if (isTablet) {
            2.let {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) 3
                else it
            }
        } else 1
        binding.swipeRefresh.setOnRefreshListener(this)
        mGridLayoutManager = GridLayoutManager(mContext, columns).apply {
            // Every position spans one column whatever its view type, so the when has only its
            // else branch; it reads mAdapter, which is assigned below but only used once layout
            // runs.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (mAdapter.getItemViewType(position)) {

                        else -> {
                            1
                        }
                    }
                }
            }
        }
        // A zero change duration makes rebound items swap in place without the default cross-fade.
        binding.recycler.itemAnimator!!.changeDuration = 0
        binding.recycler.layoutManager = mGridLayoutManager
        mAdapter = YoutubeFeedAdapter(callback = this)
        binding.recycler.adapter = mAdapter
    }

    override fun selectVideo(item: YoutubeItem) {
        // The extra keys must match those YoutubePlayerActivity reads; no CURRENT_SECOND is sent,
        // so playback starts at its default 0.
        val intent = Intent(mContext, YoutubePlayerActivity::class.java)
        intent.putExtra("YOUTUBE_ID", item.id)
        intent.putExtra("YOUTUBE_TITLE", item.snippet.title)
        startActivity(intent)
    }
}
