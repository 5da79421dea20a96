package io.velbetia.worldsnookertour.ui.match_centre

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the match centre's event strip. The newest event is inserted at position 0, so when
 * events are inserted at the start the strip scrolls back to show it.
 */
class MatchEventsObserver(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            layoutManager.scrollToPosition(0)
        }
    }
}
