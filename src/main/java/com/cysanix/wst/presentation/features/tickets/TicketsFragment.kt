/*
 * Shows the tickets page by hosting a web view fragment inside a data-bound layout. The fragment
 * is built from the tickets URL string resource, the binding receives the view model and the view
 * lifecycle owner, and screen tracking reports the name "Tickets".
 */
package com.cysanix.wst.presentation.features.tickets

import analytics.ScreenEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.cysanix.wst.R
import com.cysanix.wst.databinding.FragmentTicketsBinding
import web.WebViewFragment

class TicketsFragment : BaseTicketsFragment() {

    private val viewModel by viewModels<TicketsViewModel>()
    private lateinit var binding: FragmentTicketsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tickets,
            container,
            false
        )
        binding.viewModel = viewModel
        // The view's lifecycle, not the fragment's, stops binding observations once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // replace swaps out whatever fragment the container already holds, so a recreated view
        // gets one fresh web fragment rather than a stacked one.
        childFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer,
            WebViewFragment.newInstance(
                getString(R.string.tickets_url)
            )
        ).commit()
    }

    override fun trackScreen() {
        analyticsTracker.trackScreenView(ScreenEvent("Tickets"), this)
    }
}
