/*
 * Shows a searchable list of tournaments, with a menu action that navigates to the calendar.
 * onCreateView inflates the data-bound layout and binds it to the view model and the view
 * lifecycle. onViewCreated then builds the adapter, sets up the list, passes search field edits to
 * the view model and observes its view state, submitting each tournaments list to the adapter.
 * Item and ticket clicks open a custom tab at a URL from string resources, and a ticket click also
 * logs an analytics event.
 */
package com.cysanix.wst.presentation.features.tournaments

import analytics.ScreenViewEvent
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
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import com.jakewharton.rxbinding3.widget.textChanges
import databinding.FragmentTournamentsBinding
import decoration.SpacingItemDecoration
import javax.inject.Inject
import ui.TournamentsAdapter
import ui.TournamentsDirections
import util.dpToPx
import util.launchCustomTab
import util.observe

class TournamentsFragment : BaseTournamentsFragment() {

    /**
     * Component and object initialization
     */

    @Inject lateinit var appExecutors: AppExecutors

    private val viewModel: TournamentsViewModel by viewModels()

    private lateinit var binding: FragmentTournamentsBinding
    private lateinit var tournamentsAdapter: TournamentsAdapter

    /**
     * Boilerplate lifecycle management
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tournaments, container, false)
        binding.viewModel = viewModel
        // Using the view lifecycle rather than the fragment's stops binding updates once the view
        // is destroyed while the fragment lives on, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        // Without this call the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_tournaments, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.tournaments_menu_calendar -> {
                // Returning true marks the calendar item as handled.
                findNavController().navigate(TournamentsDirections.actionToCalendar())
                true
            }
            else -> {
                // Items this fragment does not know fall back to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create the list adapter and wire up click listeners
        tournamentsAdapter = TournamentsAdapter(
                appExecutors,
                clickCallback = { tournamentId, _, _ ->
                    launchCustomTab(
                            requireContext(),
                            getString(R.string.tournament_centre_url),
                            resources.getColor(R.color.colorPrimary),
                            resources.getColor(R.color.colorPrimary)
                    )
                },
                onClickTickets = {
                    getString(R.string.tickets_url).let {
                        // The same resolved URL is both logged and opened, so the event records
                        // the address actually launched.
                        analytics.logEvent("Tickets Online Store", "tournaments", it)
                        launchCustomTab(
                                requireContext(),
                                it,
                                resources.getColor(R.color.colorPrimary),
                                resources.getColor(R.color.colorPrimary)
                        )
                    }
                }
        )

        // The adapter must exist before this call, because the list receives it here and the
        // lateinit field would throw if read earlier.
        setupRecyclerView()

        // skipInitialValue drops the text already in the field when the view is created, so only
        // the user's edits reach the filter.
        viewModel.onSearchTextChanged(binding.searchEditText.textChanges().skipInitialValue())

        // Observation starts last because its callback submits lists to the adapter created above.
        observeViewState()
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tournamentsAdapter
            // 16.dpToPx() converts 16 density-independent pixels into pixels for the current
            // screen.
            h(SpacingItemDecoration(16.dpToPx(), 0))

            // Ensure there is no stuttery animation when data refreshes
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            o0()
        }
    }

    override fun scrollToTop() {
        binding.list.v1(0)
    }

    /**
     * Click handlers and data observers
     */

    private fun observeViewState() {
        // A null tournaments value leaves the adapter's current list unchanged.
        observe(viewModel.viewState, viewLifecycleOwner) { viewState ->
            viewState.tournaments?.let { tournamentsAdapter.submitList(it) }
        }
    }

    /**
     * Analytics
     */

    override fun trackScreenView() {
        // The screen is reported under the fixed name "Tournaments", together with this fragment.
        analytics.logScreenView(ScreenViewEvent("Tournaments"), this)
    }

}
