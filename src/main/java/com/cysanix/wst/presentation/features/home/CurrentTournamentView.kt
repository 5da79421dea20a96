/*
 * Hosts a data-bound layout that shows one current tournament, including its match and player
 * lists and two action buttons. Calling bind hands the item to the binding and passes the lists to
 * child views along with a shared AppExecutors. Taps are turned into the callbacks supplied by the
 * caller.
 */
package com.cysanix.wst.presentation.features.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import home.CurrentTournamentItem
import com.cysanix.wst.R
import com.cysanix.wst.presentation.common.AppExecutors
import databinding.LayoutCurrentTournamentViewBinding

class CurrentTournamentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyleAttr) {

    /**
     * The layout is attached to this ConstraintLayout at construction, so its views become
     * children of this view and bind can run at any time afterwards.
     */
    private val binding = DataBindingUtil.inflate<LayoutCurrentTournamentViewBinding>(
        LayoutInflater.from(context),
        R.layout.layout_current_tournament_view,
        this,
        true
    )

    fun bind(
        item: CurrentTournamentItem,
        appExecutors: AppExecutors,
        onTournamentCentreClicked: (tournamentId: String) -> Unit,
        onBuyTicketsClicked: () -> Unit,
        onMatchClicked: (String) -> Unit,
        onPlayerClicked: (Long) -> Unit
    ) {
        binding.item = item
        // The matches and players child views each receive their own slice of the item, the same
        // executors, and the matching click callback.
        binding.matches.bind(item.matches, appExecutors, onMatchClicked)
        binding.players.bind(item.players, appExecutors, onPlayerClicked)

        // Each bind replaces both listeners, so a recycled view reports the tournamentId of the
        // item it was most recently bound with.
        binding.actions.tournamentCentre.setOnClickListener {
            onTournamentCentreClicked(item.tournamentId)
        }
        binding.actions.buyTickets.setOnClickListener {
            onBuyTicketsClicked()
        }
    }
}
