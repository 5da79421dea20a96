/*
 * Shows a match as a tabbed pager of scorecard and stats pages, built once the match data is
 * complete. onViewCreated sets the title, asks the view model to load and poll the match by id,
 * then observes the view state. The first complete state sets up the pager adapter, page tracking
 * and tab titles. Later states leave the pager alone because the adapter is already set.
 */
package com.cysanix.wst.presentation.features.tournament.match

import analytics.ScreenViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import com.cysanix.wst.presentation.common.RefreshableFragment
import core.observeChanges
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMatchCentreBinding
import javax.inject.Inject
import match.MatchCentreFragmentArgs
import match.MatchCentreTab
import match.MatchCentreViewState
import match.ScorecardFragment
import match.StatsFragment

@AndroidEntryPoint
class MatchCentreFragment : RefreshableFragment() {

    private lateinit var binding: FragmentMatchCentreBinding
    private val args: MatchCentreFragmentArgs by navArgs()
    private val viewModel: MatchCentreViewModel by viewModels()
    @Inject
    lateinit var analytics: AppExecutors
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_match_centre,
            container,
            false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner
        // The match id is also passed straight into the layout binding.
        binding.matchId = args.matchId
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity as AppCompatActivity
        activity.supportActionBar?.title = args.title

        val matchId = args.matchId
        // Both calls run on every view creation, so coming back from the back stack issues them
        // again.
        viewModel.loadMatch(matchId)
        viewModel.pollMatch(matchId)

        observeViewState()
    }

    private fun observeViewState() {
        viewModel.viewState.observeChanges(viewLifecycleOwner, { viewState ->
            renderViewState(viewState)
        })
    }

    private fun renderViewState(viewState: MatchCentreViewState) {
        if (viewState.isComplete) {
            // The adapter check makes setup run once per view. The tab list is fixed to the first
            // complete state, and polled updates do not rebuild it.
            if (binding.pager.adapter == null) {
                val tabs = viewState.tabs
                binding.pager.adapter = TabsAdapter(tabs, this)
                binding.pager.apply {
                    // ViewPager2 rejects a limit of 0, so an empty tab list is raised to 1. Two
                    // tabs give a limit of 2, which keeps every page alive.
                    offscreenPageLimit = tabs.size.coerceAtLeast(1)
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // The view state is captured from the first complete render, so the
                            // tracked name does not follow later updates.
                            val players = viewState.resource.data?.playersFixture
                            when (tabs[position]) {
                                is MatchCentreTab.Scorecard -> tracker.track(ScreenViewEvent(
                                    title = "Match - Scorecard",
                                    id = args.matchId,
                                    name = players
                                ), this@MatchCentreFragment)
                                is MatchCentreTab.Stats -> tracker.track(ScreenViewEvent(
                                    title = "Match - Stats",
                                    id = args.matchId,
                                    name = players
                                ), this@MatchCentreFragment)
                            }
                        }
                    })
                }
                val mediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                    configureTab(tabs, tab, position)
                }
                // Attaching before the pager has an adapter would throw, so this comes after the
                // adapter is set.
                mediator.attach()
            }
        }
    }

    private fun configureTab(tabs: List<MatchCentreTab>, tab: TabLayout.Tab, position: Int) {
        tab.text = getString(tabs[position].titleRes)
    }

    /**
     * Pages are tied to this fragment's lifecycle and its child fragments. Positions map directly
     * onto the tab list.
     */
    private class TabsAdapter(
        private val tabs: List<MatchCentreTab>,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            return when (tabs[position]) {
                MatchCentreTab.Scorecard -> ScorecardFragment.newInstance()
                MatchCentreTab.Stats -> StatsFragment.newInstance()
            }
        }
    }
}
