package io.velbetia.worldsnookertour.ui.match_centre

import android.content.Context
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Match centre screen. Opens the live match subscriptions for a given match
 * and receives their updates through [ApolloManager.ApolloCallback].
 */
class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Must be assigned before connectToSubscriptions runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private var matchID: String? = null
    private var apolloConnected = false
    private var apollo: ApolloManager? = null
    private var matchStateViewModel: MatchStateViewModel? = null

    /**
     * Launches one coroutine per subscription in lifecycleScope, so all of them are cancelled when
     * the activity is destroyed.
     */
    private fun connectToSubscriptions(matchID: String) {

        Log.d(
            TAG,
            "connectToSubscriptions: $matchID"
        )

        // The flag is set before any subscription starts, so later calls (for example from a
        // refresh) return without opening duplicates; nothing in this class sets it back to false.
        if (!apolloConnected) {

            apolloConnected = true

            // Closes any earlier connection before new subscriptions open; if apollo is null,
            // nothing is closed.
            apollo?.closeConnection()

            // The callback is registered before any subscription coroutine is launched.
            ApolloManager.setCallback(this)

            // Each subscription runs in its own coroutine with its own handler,
            // so a failure in one does not cancel the others.
            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribeBallsPotted(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribeShotTaken(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribeFoul(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribeEndOfFrame(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribePlayerBreak(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribeStatistics(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {

                ApolloManager.subscribeChangePlayer(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribeStartOfFixture(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                ApolloManager.subscribeEndOfFixture(
                    mContext,
                    matchID
                )
            }

            // The exception handler here discards any failure, and apolloConnected stays true, so
            // a failed subscription is not retried by calling this method again.
            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {

                ApolloManager.subscriptionRevision(
                    mContext,
                    matchID
                )
            }

        }
    }

    companion object {
        private const val TAG = "MatchCentreActivity"
    }
}
