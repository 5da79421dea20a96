/*
 * Shows a rankings screen with one button that opens the rankings URL string resource through
 * openInCustomTab, passing the primary color twice. onCreateView inflates the data-binding layout
 * and must run before onViewCreated attaches the click listener, because binding is lateinit and
 * is read there. trackScreen reports the screen view under the name Rankings.
 */
package com.cysanix.wst.presentation.features.rankings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.ScreenViewEvent
import com.cysanix.wst.R
import com.cysanix.wst.databinding.FragmentRankingsBinding
import com.cysanix.wst.presentation.common.AppExecutors
import javax.inject.Inject
import utils.openInCustomTab

class RankingsFragment : BaseFragment() {
    private lateinit var binding: FragmentRankingsBinding

    @Inject
    lateinit var tracker: AppExecutors

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rankings,
            container,
            false
        )
        // Ties the binding to the view's lifecycle rather than the fragment's, so bound observers
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewRankingsButton.setOnClickListener { openRankingsUrl(it) }
    }

    private fun openRankingsUrl(view: View) {
        openInCustomTab(
            requireContext(),
            getString(R.string.rankings_url),
            resources.getColor(R.color.colorPrimary),
            resources.getColor(R.color.colorPrimary)
        )
    }

    override fun trackScreen() {
        analytics.trackScreenView(ScreenViewEvent("Rankings"), this)
    }
}
