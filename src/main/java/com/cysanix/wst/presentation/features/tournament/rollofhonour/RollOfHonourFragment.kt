/*
 * Shows a roll-of-honour list that arrives in navigation arguments. The layout is inflated with
 * data binding and bound to the view model, the list is handed to the view model, and the view
 * model's LiveData feeds a RecyclerView adapter. In onViewCreated, the adapter is built and
 * attached before the load starts, and observation uses the view lifecycle, so updates stop once
 * the view is destroyed.
 */
package com.cysanix.wst.presentation.features.tournament.rollofhonour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import core.dpToPx
import core.observeNonNull
import databinding.FragmentRollOfHonourBinding
import decoration.SpacingItemDecoration
import honourlist.RollOfHonourAdapter
import honourlist.RollOfHonourFragmentArgs
import javax.inject.Inject

class RollOfHonourFragment : BaseRollOfHonourFragment() {

    private lateinit var binding: FragmentRollOfHonourBinding

    @Inject
    lateinit var appExecutors: AppExecutors

    private val viewModel: RollOfHonourViewModel by viewModels()
    private val navArgs: RollOfHonourFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is a lateinit field assigned only here, so scrollToTop fails if it runs before
        // onCreateView.
        binding = DataBindingUtil.inflate<FragmentRollOfHonourBinding>(
            inflater, R.layout.fragment_roll_of_honour, container, false
        )
            .apply {
                viewModel = this@RollOfHonourFragment.viewModel
                // Setting a lifecycle owner lets binding expressions follow the view model's
                // LiveData, scoped to the view rather than to the fragment.
                lifecycleOwner = viewLifecycleOwner
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // appExecutors is injected when the fragment attaches, before this point.
        val adapter = RollOfHonourAdapter(appExecutors)
        setupRecyclerView(adapter)

        // The unchecked cast throws ClassCastException if the host is not an AppCompatActivity,
        // and supportActionBar can be null, hence the safe call below.
        val activity = activity as AppCompatActivity
        activity.supportActionBar.let { actionBar ->
            actionBar?.A(navArgs.title)
        }

        // The list comes only from the navigation arguments, so it is loaded again each time the
        // view is recreated.
        viewModel.loadRollOfHonour(navArgs.rollOfHonour)

        observeViewState(adapter)
    }

    override fun scrollToTop() {
        binding.recyclerView.v1(0)
    }

    private fun setupRecyclerView(adapter: RollOfHonourAdapter) {
        // Change animations are turned off further down, so items updated in place by submitList
        // are redrawn without a cross-fade.
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            h(
                SpacingItemDecoration(
                    dpToPx(8),
                    dpToPx(
                        16
                    )
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Lets the RecyclerView skip remeasuring itself when adapter contents change.
            setHasFixedSize(true)
        }
    }

    private fun observeViewState(adapter: RollOfHonourAdapter) {
        // Each state emitted while the view is alive has its items passed to submitList.
        viewModel.rollOfHonour.observeNonNull(
            viewLifecycleOwner, { viewState -> adapter.submitList(viewState.items) }
        )
    }
}
