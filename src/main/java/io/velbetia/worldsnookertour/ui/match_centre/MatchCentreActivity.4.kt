package io.velbetia.worldsnookertour.ui.match_centre

import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.ui.common.BaseActivity

class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "MatchCentreActivity"
    }

    private var currentStatistics: StatisticsSubscription.Statistics? = null
    private var currentlyEndOfFrame: Boolean = false

    override fun onMatchEvent(me: MatchEvent) {
        Log.d(TAG, "onMatchEvent: ")

        startLottieAnimation(me)
    }

    override fun onMatchStatistics(statistics: StatisticsSubscription.Statistics) {
        Log.d(TAG, "onMatchStatistics: $statistics")
        // Always stored, even when not shown, so the latest statistics are kept for later use.
        currentStatistics = statistics
        // The view only refreshes at end of frame; statistics arriving mid-frame are held without
        // display.
        if (currentlyEndOfFrame) {
            updateMatchStatistics(statistics)
        }

    }
}
