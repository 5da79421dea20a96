/*
 * Shows a list of polls from PollsViewModel's state and lets the user reload it by swiping down.
 * onCreateView inflates the binding, then onViewCreated builds the adapter, attaches it to the
 * RecyclerView and starts collecting state. Each emitted state goes through render, which drives
 * the refresh spinner, the empty view and the adapter. A swipe calls the view model's loadData,
 * and the new result comes back through the same state flow.
 */
package com.cysanix.wst.presentation.features.polls

import adapter.PollsAdapter
import analytics.ScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import async.Async
import async.isLoading
import async.isSuccess
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.wst.databinding.FragmentPollsListBinding
import decoration.Spacing
import decoration.SpacingItemDecoration
import extensions.dpToPx
import extensions.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewbinding.viewBinding

class PollsListFragment : BaseFragment() {

    private var binding by viewBinding(FragmentPollsListBinding::bind)

    private val viewModel: PollsViewModel by viewModels()

    override fun trackScreen() {
        analyticsTracker().track(ScreenView(analyticsPageName = "Poll"), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigning binding here is required, because every later binding read in this fragment
        // relies on it.
        return FragmentPollsListBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = PollsAdapter()

        // The list is set up before observation starts, so the adapter is already attached when
        // the first state is rendered.
        setupList(listAdapter)
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)

        observeViewState(listAdapter)
    }

    private fun setupList(pollsAdapter: PollsAdapter) {
        // Turning off change animations makes updated rows redraw in place without a crossfade.
        binding.recyclerView.run {
            adapter = pollsAdapter
            layoutManager = LinearLayoutManager(context)

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(
                SpacingItemDecoration(itemSpacing = Spacing(bottom = 12.dpToPx))
            )
        }
    }

    private fun observeViewState(listAdapter: PollsAdapter) {
        // Collection runs only while the view is at least STARTED, and it is cancelled when the
        // view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                render(listAdapter, it.polls)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(pollsAdapter: PollsAdapter, pollsResult: Async<List<ContentBlock.PollBlock>>?) {
        // The spinner stays on only while the result is loading.
        binding.swipeRefresh.isRefreshing = pollsResult.isLoading
        // The value is read and views are updated on Main, in the order states arrive.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            val polls = pollsResult?.value

            withContext(Dispatchers.Main.immediate) {
                // A success holding an empty or null list shows the empty view, while loading or
                // any other state hides it.
                val showEmpty = pollsResult.isSuccess && (polls == null || polls.isEmpty())
                binding.emptyStateView.setVisible(showEmpty)

                // Submitting null clears the list.
                pollsAdapter.submitList(polls)
            }
        }
    }

    private fun onRefresh() {
        viewModel.loadData()
    }

}
