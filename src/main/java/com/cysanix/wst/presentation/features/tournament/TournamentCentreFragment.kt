/*
 * Shows a tournament centre as a scrolling list backed by a view model. In onCreate the navigation
 * arguments (tournament id and data provider id) are handed to the view model. Then onViewCreated
 * builds the list adapter, starts the view model's tournament observation and subscribes to its
 * view state and navigation events. Taps that need no view model logic navigate straight from the
 * adapter's listener. Other destinations come back from the view model as events and are mapped to
 * navigation actions or a browser tab.
 */
package com.cysanix.wst.presentation.features.tournament

import analytics.ShareData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import centre.ArticleDestination
import centre.MatchDestination
import centre.MatchesDestination
import centre.TournamentCentreAdapter
import centre.TournamentCentreArgs
import centre.TournamentCentreDirections
import centre.TournamentCentreItemDecoration
import centre.WebDestination
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import com.cysanix.wst.presentation.features.tournament.matches.MatchesGroupStrategy
import com.cysanix.wst.presentation.features.tournament.FragmentTournamentCentreBinding
import events.EventObserver
import javax.inject.Inject
import utils.CustomTabs
import utils.subscribe

class TournamentCentreFragment : BaseFragment() {
    /**
     * Must be filled before onViewCreated builds the adapter; reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Assigned in onCreateView, so scrollToTop only works once the view exists.
     */
    private lateinit var binding: FragmentTournamentCentreBinding

    /**
     * Scoped to this fragment, so it survives configuration changes along with its tournament id.
     */
    private val viewModel: TournamentCentreViewModel by viewModels()

    /**
     * Parsed lazily from the fragment's arguments bundle on first read.
     */
    private val args: TournamentCentreArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tournament_centre,
            container,
            false
        )

        binding.viewModel = viewModel
        // Uses the view lifecycle so bound LiveData stops updating views once the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TournamentCentreAdapter(
            appExecutors,
            object : TournamentCentreAdapter.Listener {
                // Player taps go to the view model rather than navigating here.
                override fun onPlayerClicked(playerId: Long) {
                    viewModel.onPlayerClicked(playerId)
                }

                override fun onArticleClicked(articleId: String) {
                    findNavController()
                        .navigate(
                            TournamentCentreDirections.article(
                                articleId = articleId,
                                fromPush = false
                            )
                        )
                }

                override fun onBackClicked() {
                    findNavController().navigateUp()
                }

                override fun onRoundsClicked(tournamentId: String, tournamentName: String) {
                    navigate(
                        TournamentCentreDirections.matchesGrouped(
                            tournamentId,
                            tournamentName,
                            MatchesGroupStrategy.ROUND
                        )
                    )
                }

                override fun onMatchClicked(matchId: String, tournamentName: String) {
                    navigate(TournamentCentreDirections.match(matchId, tournamentName))
                }

                override fun onStageClicked(
                    tournamentId: String,
                    tournamentName: String,
                    roundId: String?
                ) {
                    // The stage direction takes a non-null id, so a missing round becomes an empty
                    // string, e.g. null turns into "".
                    navigate(
                        TournamentCentreDirections.matchesByStage(
                            tournamentId,
                            tournamentName,
                            roundId.orEmpty()
                        )
                    )
                }

                override fun onDateClicked(tournamentId: String, tournamentName: String) {
                    navigate(
                        TournamentCentreDirections.matchesGroupedByDate(
                            tournamentId,
                            tournamentName,
                            MatchesGroupStrategy.DATE
                        )
                    )
                }
            }
        )

        setupRecyclerView(adapter)
        // Runs after onCreate has already set the tournament and data provider ids, so the view
        // model knows what to load.
        viewModel.observeTournamentCentre()
        observeViewState(adapter)
        observeNavigation()
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }
    
    override fun share() {
        // Shares under the "Tournament" type, using the id and name from the navigation arguments.
        tracker.share(ShareData("Tournament", args.tournamentId, args.tournamentName), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate so the ids are in place before onViewCreated starts observation; it
        // runs again on recreation, resetting the same values.
        setupViewModelArgs()
    }

    private fun setupViewModelArgs() {
        viewModel.setTournamentId(args.tournamentId)
        // The provider id is passed on as its string form.
        viewModel.setDataProviderId(args.dataProviderId.toString())
    }

    private fun setupRecyclerView(adapter: TournamentCentreAdapter) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // The decoration reads from the adapter. Change animations are then switched off so
        // updated rows redraw in place instead of cross-fading; this cast assumes the default
        // animator.
        recyclerView.addItemDecoration(
            TournamentCentreItemDecoration(
                adapter
            )
        )
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    private fun observeNavigation() {
        // Maps each destination type the view model emits to an action. The web case opens a
        // Custom Tab instead of a navigation destination.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navDestination ->
            when (navDestination) {
                is MatchesDestination -> navigate(
                    TournamentCentreDirections.matches(
                        navDestination.titleRes?.let { getString(it) },
                        navDestination.tournamentId,
                        navDestination.matchesType
                    )
                )
                is WebDestination -> {
                    // Compares string resource ids, so only the live streaming link is tracked
                    // before it opens.
                    if (navDestination.url == R.string.url_live_streaming) {
                        tracker.trackEvent(
                            "Live streaming",
                            "tournament centre",
                            getString(R.string.url_live_streaming)
                        )
                    }
                    // The resource id is resolved to its URL here, and the primary colour is used
                    // for both tab colour arguments.
                    CustomTabs.launch(
                        requireContext(),
                        getString(navDestination.url),
                        resources.getColor(R.color.colorPrimary),
                        resources.getColor(R.color.colorPrimary)
                    )
                }
                is MatchDestination -> navigate(
                    TournamentCentreDirections.matchFromDestination(
                        navDestination.matchId,
                        navDestination.tournamentName
                    )
                )
                is ArticleDestination -> findNavController().navigate(
                    TournamentCentreDirections.article(
                        articleId = navDestination.articleId,
                        fromPush = false
                    )
                )
            }
        })
    }

    /**
     * Only non-null item lists reach the adapter; a state whose items or data is null leaves the
     * current list untouched.
     */
    private fun observeViewState(
        adapter: TournamentCentreAdapter
    ) = viewModel.viewState.subscribe(
        viewLifecycleOwner
    ) { viewState ->
        viewState.items?.data?.let { adapter.setItems(it) }
    }
}
