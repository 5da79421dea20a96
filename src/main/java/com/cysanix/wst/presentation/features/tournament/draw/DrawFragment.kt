/*
 * Shows a tournament's draw by embedding a web page inside this screen. onCreateView inflates the
 * data-bound layout and gives it the view model and the view's lifecycle owner. onViewCreated then
 * sets the action bar title and builds the draw URL from the navigation arguments. trackScreen
 * reports a screen view keyed by the tournament id and name.
 */
package com.cysanix.wst.presentation.features.tournament.draw

import analytics.ScreenViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.RefreshableFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDrawBinding
import draw.DrawFragmentArgs
import web.WebFragment

@AndroidEntryPoint
class DrawFragment : RefreshableFragment() {

    private lateinit var binding: FragmentDrawBinding
    private val args: DrawFragmentArgs by navArgs()
    private val viewModel: DrawViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_draw,
            container,
            false
        )

        binding.viewModel = viewModel
        // Binding to the view lifecycle, not the fragment's, stops layout observers when the view
        // is destroyed while the fragment stays on the back stack.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host activity to be an AppCompatActivity, or the cast throws.
        val activity = this.activity as AppCompatActivity
        activity.supportActionBar?.title = args.tournamentName

        // The template is filled with the web tournament id, which is separate from the tournament
        // id used for tracking.
        val drawUrl = getString(R.string.draw_url_template, args.webTournamentId)
        // Using replace on the child manager means a recreated view swaps out the previous web
        // page instead of stacking a second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, WebFragment.newInstance(drawUrl))
            .commit()
    }

    override fun trackScreen() {
        val event = ScreenViewEvent(
            title = "Tournament Draw",
            id = args.tournamentId,
            name = args.tournamentName
        )
        tracker.track(event, this)
    }
}
