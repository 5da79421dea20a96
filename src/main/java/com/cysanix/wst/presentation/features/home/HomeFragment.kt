/*
 * Shows the home screen as a RecyclerView fed by HomeViewModel and handles the navigation that
 * leaves it. In onCreateView the data-bound layout is inflated, and onViewCreated then builds a
 * HomeAdapter whose listener handles item taps. After that, the fragment wires up the list,
 * observes view state and observes navigation events. Player taps are sent through the view model,
 * while other taps navigate or open a link directly. Tapping a HomeEvent.Link, buying tickets or
 * opening the tournament centre opens a link coloured with colorPrimary.
 */
package com.cysanix.wst.presentation.features.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import home.HomeAdapter
import home.HomeDirections
import home.HomeEvent
import home.HomeItemDecoration
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import analytics.ScreenViewEvent
import databinding.FragmentHomeBinding
import extensions.openLink
import events.EventObserver
import extensions.observeLiveData
import javax.inject.Inject

class HomeFragment : BaseFragment() {

    /**
     * Set in onCreateView, so reading it earlier, for example in scrollToTop before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    private val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Turning off change animations stops the list from cross-fading rows that are re-submitted
     * with changed content; the cast assumes the default item animator is still installed.
     */
    private fun setupRecyclerView(adapter: HomeAdapter) {
        binding.recyclerView.run {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(context)
            this.addItemDecoration(HomeItemDecoration(adapter))
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun observeEvents() {
        // Each HomeEvent subtype maps to one navigation action or link, all handled in the when
        // below.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is HomeEvent.Menu -> findNavController().navigate(HomeDirections.toMenu())
                is HomeEvent.Tournament -> findNavController().navigate(
                    HomeDirections.toTournament(event.id, event.name, event.tab)
                )
                is HomeEvent.Player -> findNavController().navigate(
                    HomeDirections.toPlayer(event.playerId?.let { getString(it) }, event.name, event.tab)
                )
                is HomeEvent.Link -> {
                    // Only the live streaming link is tracked in analytics, and every Link event
                    // is opened whether it is tracked or not.
                    if (event.urlId == R.string.url_live_streaming) {
                        val liveStreamingUrl = getString(R.string.url_live_streaming)
                        analytics.trackEvent("Live streaming", "home", liveStreamingUrl)
                    }
                    // urlId is a string resource id, so any link resource can be opened without
                    // changing this handler.
                    val link = getString(event.urlId)
                    openLink(
                        context = requireContext(),
                        url = link,
                        toolbarColour = resources.getColor(R.color.colorPrimary),
                        navigationBarColour = resources.getColor(R.color.colorPrimary)
                    )
                }
                is HomeEvent.Article -> {
                    findNavController().navigate(HomeDirections.toArticle(event.articleId, false))
                }
            }
        })
    }

    private fun observeViewState(adapter: HomeAdapter) {
        viewModel.viewState.observeLiveData(viewLifecycleOwner) { viewState ->
            viewState.items?.data?.let {
                adapter.submitItems(it)
            }
        }
    }

    override fun trackScreenView() {
        analytics.trackScreenView(ScreenViewEvent("Home"), this)
    }

    // region Lifecycle

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is called only because onCreateView enables setHasOptionsMenu.
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.viewModel = viewModel
        // The view lifecycle owner lets LiveData used in the layout's binding expressions update
        // while the view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the account item is handled here, and every other item goes to the superclass.
        return when (item.itemId) {
            R.id.home_menu_account -> {
                findNavController().navigate(HomeDirections.toAccount())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created, so it never outlives the binding
        // it is attached to.
        val adapter = HomeAdapter(
            appExecutors = appExecutors,
            listener = object : HomeAdapter.Listener {
                override fun onPlayerClicked(id: Long) {
                    // Player taps go to the view model rather than navigating here, so any
                    // resulting move comes back as a HomeEvent.Player.
                    viewModel.onPlayerClicked(id)
                }

                override fun onArticleClicked(articleId: String) {
                    findNavController().navigate(HomeDirections.toArticle(articleId, false))
                }

                override fun onBuyTicketsClicked() {
                    val link = getString(R.string.tickets_url)
                    analytics.trackEvent("Tickets Online Store", "home", link)
                    openLink(
                        context = requireContext(),
                        url = link,
                        toolbarColour = resources.getColor(R.color.colorPrimary),
                        navigationBarColour = resources.getColor(R.color.colorPrimary)
                    )
                }

                override fun onTournamentCentreClicked(id: Long, tournamentId: String, tournamentName: String) {
                    // All three arguments are ignored, and the same tournament centre URL opens
                    // for every tournament.
                    openLink(
                        context = requireContext(),
                        url = getString(R.string.tournament_centre_url),
                        toolbarColour = resources.getColor(R.color.colorPrimary),
                        navigationBarColour = resources.getColor(R.color.colorPrimary)
                    )
                }

                override fun onMatchClicked(matchId: String, tournamentName: String) {
                    findNavController().navigate(
                        HomeDirections.toMatch(matchId, tournamentName)
                    )
                }
            }
        )

        // The adapter is attached before view state is observed, so the first list that is
        // submitted already has a RecyclerView to show it in.
        setupRecyclerView(adapter)
        observeViewState(adapter)
        observeEvents()
    }

    override fun scrollToTop() {
        // Jumps straight to the first row with no smooth-scroll animation.
        binding.recyclerView.scrollToPosition(0)
    }

    // endregion
}
