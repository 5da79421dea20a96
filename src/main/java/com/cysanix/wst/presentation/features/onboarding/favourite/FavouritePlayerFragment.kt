/*
 * Lets the user pick a favourite player during onboarding from a searchable list held by
 * FavouritePlayerViewModel. onViewCreated wires the skip and save buttons, builds the adapter,
 * starts the player load, feeds search edits to the view model and observes its state and save
 * events. View state drives the selected row, empty-state text, button label and enabled flag, and
 * an error toast. The isNextStep argument picks the button label and, after a save, whether to
 * advance or go back.
 */
package com.cysanix.wst.presentation.features.onboarding.favourite

import adapters.PlayerAdapter
import analytics.ScreenViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import com.jakewharton.rxbinding3.widget.textChanges
import databinding.FragmentFavouritePlayerBinding
import events.EventObserver
import extensions.observeData
import extensions.showToast
import onboarding.FavouritePlayerFragmentArgs
import onboarding.OnBoardingDirections

class FavouritePlayerFragment : BaseFragment() {

    /**
     * Passed to the player adapter, so it must be set before onViewCreated builds the adapter or
     * the lateinit access throws.
     */
    lateinit var appExecutors: AppExecutors

    private val viewModel: FavouritePlayerViewModel by viewModels()
    private val argsDelegate: FavouritePlayerFragmentArgs by navArgs()
    private lateinit var binding: FragmentFavouritePlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favourite_player,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.actionView.isEnabled = false
        binding.isNext = argsDelegate.isNextStep

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.skipButton.setOnClickListener { submitSelection() }
        binding.button.setOnClickListener { saveFavourite() }

        // A row click hands only the player's id to the view model; the same adapter goes to
        // observeState so selection changes reach the rows.
        val adapter = PlayerAdapter(appExecutors) { viewModel.selectFavouritePlayer(it.id) }
        setupList(adapter)
        observeState(adapter)
        bindSearch(binding.favouritePlayerSearchEditText)
        observeEvents()
    }

    private fun submitSelection() {
        // Skip path: saves the current selection without the client id that saveFavourite passes.
        viewModel.saveSelection(argsDelegate.isNextStep)
    }

    private fun setupList(adapter: PlayerAdapter) {
        binding.playerList.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        // The load starts only after the adapter and layout manager are attached.
        viewModel.loadFavouritePlayers(getString(R.string.bridge_client_id))
    }

    private fun saveFavourite() {
        val clientId = getString(R.string.bridge_client_id)
        viewModel.saveFavourite(clientId, argsDelegate.isNextStep)
    }

    private fun observeEvents() {
        // A save result with isNext moves to the next onboarding step; otherwise the screen is
        // left through the activity's back handling.
        viewModel.saveState.observe(viewLifecycleOwner, EventObserver { nextEvent ->
            val context = activity ?: return@EventObserver
            if (nextEvent.isNext) {
                findNavController().navigate(
                    OnBoardingDirections.actionNext()
                )
            } else {
                context.onBackPressed()
            }
        })
    }

    private fun bindSearch(search: EditText) {
        // skipInitialValue drops the text emitted on subscription, so only user edits reach the
        // view model.
        viewModel.bindSearchText(search.textChanges().skipInitialValue())
    }

    private fun observeState(adapter: PlayerAdapter) {
        viewModel.viewState.observeData(viewLifecycleOwner) { viewState ->
            adapter.setSelectedId(viewState.selectedId)
            binding.emptyState.binding.subtitle.text =
                getString(R.string.empty_favourite_player_subheading, viewState.playerName)

            // The label is only set when the button's binding holds a state
            binding.button.binding.buttonState?.label = if (argsDelegate.isNextStep) {
                getString(R.string.on_boarding_next)
            } else {
                getString(R.string.on_boarding_save)
            }

            // Disabled while the state reports loading, so save cannot be pressed again
            // mid-request.
            binding.button.isEnabled = !viewState.isLoading

            // A toast is shown on every emitted state that has hasError set, and only while a
            // context is attached.
            if (viewState.hasError) {
                context?.let { context ->
                    showToast(context, context.getString(R.string.error_generic_subheading))
                }
            }
        }
    }

    override fun trackScreenView() {
        tracker.track(
            ScreenViewEvent(
                screenName = "Favourite Player",
                category = "onboarding"
            ),
            this
        )
    }
}
