/*
 * Shows a tournament's matches in a tabbed pager and opens the match centre when a match is
 * picked. onCreateView binds the view model, the tournament id and the grouping strategy from the
 * navigation arguments. onViewCreated sets the toolbar title, builds the pager adapter, asks the
 * view model to load matches and then observes its state. Each non-empty tabs list from that state
 * is handed to the adapter, and tab titles are read back from the adapter's current list.
 */
package com.cysanix.wst.presentation.features.tournament.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import core.observeNotNull
import databinding.FragmentMatchesBinding
import javax.inject.Inject
import matchlist.MatchesFragmentArgs
import matchlist.MatchesFragmentDirections
import matchlist.MatchesPagerAdapter
import tracking.ScreenViewEvent

class MatchesFragment : BaseMatchesFragment() {

    private lateinit var binding: FragmentMatchesBinding

    @Inject
    lateinit var appExecutors: AppExecutors

    private val navArgs: MatchesFragmentArgs by navArgs()

    private val viewModel: MatchesViewModel by viewModels()

    private fun setupPager(adapter: MatchesPagerAdapter) {
        binding.viewPager.apply {
            this.adapter = adapter
            this.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
    }

    private fun observeTabs(adapter: MatchesPagerAdapter) {
        // TabLayoutMediator is created with auto-refresh on, so tabs are rebuilt when submitList
        // changes the adapter's data. A null or empty list leaves the pager as it is, and a new
        // mediator is attached on each non-empty emission.
        viewModel.viewState.observeNotNull(viewLifecycleOwner) { viewState ->
            val tabs = viewState.tabsResource.data

            if (!tabs.isNullOrEmpty()) {
                TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
                    tab.text = adapter.currentList[position].title
                }.attach()

                adapter.submitList(tabs)
            }
        }
    }

    /**
     * Assumes the host is an AppCompatActivity, or the cast throws; if there is no support action
     * bar, the title is not set.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = navArgs.title
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_matches,
            container,
            false
        )

        binding.apply {
            viewModel = this@MatchesFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            id = navArgs.id
            strategy = navArgs.strategy
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Clicking a match navigates to the match centre, passing the match id and this screen's
        // title.
        val adapter = MatchesPagerAdapter(appExecutors) { matchId ->
            val action = MatchesFragmentDirections.actionMatchesToMatchCentre(matchId, navArgs.title)
            findNavController().navigate(action)
        }

        setupPager(adapter)

        viewModel.loadMatches(
            tournamentId = navArgs.id,
            groupStrategy = navArgs.strategy
        )

        observeTabs(adapter)
    }

    override fun trackScreen() {
        // ROUND gives the matches scope; any other strategy, which here can only be DATE, gives
        // the sessions scope.
        val scope = if (navArgs.strategy == MatchesGroupStrategy.ROUND) {
            "Tournament Matches"
        } else {
            "Tournament Sessions"
        }

        analytics.trackScreenView(
            ScreenViewEvent(
                scope = scope,
                id = navArgs.id,
                title = navArgs.title
            ),
            this
        )
    }
}
