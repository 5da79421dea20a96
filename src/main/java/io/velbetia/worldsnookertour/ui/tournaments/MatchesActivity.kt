/*
 * Shows one tournament's matches as a list split into completed, live and scheduled sections with
 * round headers, and feeds live updates from ApolloManager into that list. onCreate reads the
 * tournament from the intent and, when the connectivity check passes, observes
 * TournamentSingleViewModel. On success, displayMatches builds the adapter, sorts matches into
 * status groups ordered by first-seen round, and passes each through setRoundHeader so a header is
 * inserted whenever status or round changes. When any match is live, this activity registers as
 * the ApolloManager callback. Per-match status requests go out through queryLiveMatch, and their
 * results reach the adapter through onMatchStatus and onMatchListStatistics.
 */
package io.velbetia.worldsnookertour.ui.tournaments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.ChangeOfPlayerSubscription
import io.velbetia.worldsnookertour.EndOfFixtureSubscription
import io.velbetia.worldsnookertour.MatchStatusQuery
import io.velbetia.worldsnookertour.MatchStatusSubSubscription
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.RevisionSubscription
import io.velbetia.worldsnookertour.ShotHistoryQuery
import io.velbetia.worldsnookertour.StartOfFixtureSubscription
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.TournamentSingleViewModel
import io.velbetia.worldsnookertour.databinding.ActivityMatchesBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.ui.common.StickyHeaderItemDecoration
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity
import io.velbetia.worldsnookertour.utils.Analytics
import io.velbetia.worldsnookertour.utils.WebLinkManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Implements the adapter's click callbacks and ApolloManager's result callbacks, so both the list
 * rows and the Apollo connection call back into this one instance.
 */
class MatchesActivity : BaseActivity(),
    MatchesAdapter.ClickListener,
    ApolloManager.ApolloCallback {

    companion object {
        private const val TAG = "MatchesActivity"
    }

    /**
     * These overrides only call the ApolloCallback implementations through super and add nothing
     * for this screen; only onMatchStatus and onMatchListStatistics reach the adapter.
     */
    override fun onChangeOfPlayer(player: ChangeOfPlayerSubscription.ChangeOfPlayer) {
        super.onChangeOfPlayer(player)
    }

    override fun onEndOfFixture(fixture: EndOfFixtureSubscription.EndOfFixture) {
        super.onEndOfFixture(fixture)
    }

    override fun onMatchEvent(event: MatchEvent) {
        super.onMatchEvent(event)
    }

    override fun onMatchStatistics(statistics: StatisticsSubscription.Statistics) {
        super.onMatchStatistics(statistics)
    }

    override fun onRevision(revision: RevisionSubscription.Revision) {
        super.onRevision(revision)
    }

    override fun onShotHistory(data: ShotHistoryQuery.Data?) {
        super.onShotHistory(data)
    }

    override fun onStartOfFixture(fixture: StartOfFixtureSubscription.StartOfFixture) {
        super.onStartOfFixture(fixture)
    }

    private lateinit var binding: ActivityMatchesBinding

    // Apollo WebSocket
    private var apollo: ApolloManager? = ApolloManager

    // Adapter & RecyclerView
    private lateinit var mContext: Context
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mAdapter: MatchesAdapter

    // Tournament data
    private lateinit var tournament: TournamentData
    /**
     * Matches with status Live or Suspended; displayMatches rebuilds it, and onResume re-requests
     * status for each entry while it is non-empty.
     */
    private var liveMatches: ArrayList<MatchData> = ArrayList()
    /**
     * Status and round of the last header inserted; setRoundHeader compares each match against
     * them, and both being null means no header exists yet.
     */
    private var previousStatus: String? = null
    private var previousRound: String? = null

    // Scroll data
    private var scrollPosition = -1

    /** ANDROID FRAMEWORK FUNCTIONS AND VARIABLES */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Variables
        mContext = this

        // Tournament Data
        tournament = App.getSerializable(intent, "TOURNAMENT", TournamentData::class.java)

        // Internet
        if (onInternetConnectionAndAssignRefresh {
                // Refresh action handed to the base class: it restarts this screen with the same
                // tournament extra and finishes the current instance rather than reloading in
                // place.
                val intent = Intent(mContext, MatchesActivity::class.java)
                intent.putExtra("TOURNAMENT", tournament)
                startActivity(intent)
                finish()
            }) {
            // Toolbar
            binding.toolbarBack.setOnClickListener {
                onBackPressed()
            }
            // On Refresh
            binding.errorFragment.visibility = View.GONE
            binding.tournament = tournament
            // Swipe-to-refresh serves here only as a loading spinner; it is switched on now and
            // switched off again once data arrives.
            binding.swipeRefresh.isEnabled = true
            binding.swipeRefresh.isRefreshing = true
            val viewModel = TournamentSingleViewModel(application, tournament.id)
            // Observing with this activity as owner delivers results only while it is active; the
            // list is built only inside the observer.
            viewModel.data.observe(this, dataObserver)

            Analytics.recordSelectItem(tournament.id, tournament.attributes.name, "Tournament")

            binding.buttonViewDraw.setOnClickListener {
                val webLink =
                    "${mContext.getString(R.string.website_wst)}matches/${tournament.id}?tab=1"
                // Opens the website base string followed by matches/<tournament id>?tab=1.
                WebLinkManager.openWebLink(this, webLink)
            }

        } else {
            // Without connectivity only the error view is shown and no data is requested.
            binding.errorFragment.visibility = View.VISIBLE
        }

    }

    /**
     * SUCCESS replaces the tournament and builds the list, and its data is expected to be
     * non-null, since !! throws otherwise. LOADING only logs, and any other status stops the
     * spinner and shows the error view.
     */
    private val dataObserver = Observer<Resource<TournamentData>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                tournament = it.data!!
                displayMatches()

                binding.swipeRefresh.isRefreshing = false
                // Disabling the swipe after a load means a pull gesture starts no further refresh.
                binding.swipeRefresh.isEnabled = false
            }
            Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
            else -> {
                binding.swipeRefresh.isRefreshing = false
                binding.errorFragment.visibility = View.VISIBLE
            }
        }
    }

    private fun displayMatches() {
        Log.d(TAG, "displayMatches: ")
        // LayoutManager, Adapter and Decorators for RecyclerView
        layoutManager = LinearLayoutManager(mContext)
        val ticketingLink = tournament.attributes.ticketingLink
        mAdapter = MatchesAdapter(mContext, this, ticketingLink)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = mAdapter
        binding.recycler.addItemDecoration(
                StickyHeaderItemDecoration(mAdapter as StickyHeaderItemDecoration.StickyHeaderInterface))

        // Split matches into sections
        val roundMap = HashMap<String, Int>()
        val matchesComplete: ArrayList<MatchData> = ArrayList()
        val matchesUpcoming: ArrayList<MatchData> = ArrayList()
        liveMatches = ArrayList()

        // Add each match to the list for its status
        if (tournament.attributes.matches.isNotEmpty()) {

            var roundIndex = 0

            // A match whose status is none of the four strings below keeps its round index but is
            // left out of every list.
            for (m in tournament.attributes.matches) {

                // Populate round map
                if (!roundMap.containsKey(m.round)) {
                    roundMap[m.round] = roundIndex
                    m.roundIndex = roundIndex

                    // Increment the round index
                    roundIndex += 1
                } else {
                    m.roundIndex = roundMap.getValue(m.round)
                }

                // Match Status Lists
                when (m.status) {
                    "Scheduled" -> {
                        matchesUpcoming.add(m)
                    }
                    "Live", "Suspended" -> {
                        liveMatches.add(m)
                    }
                    "Completed" -> {
                        matchesComplete.add(m)
                    }
                }
            }

        }

        // Sort the Match Lists if needed
        if (matchesComplete.size > 1) {
            // sortBy is stable, so matches in the same round keep their order from the tournament
            // data.
            matchesComplete.sortBy { it.roundIndex }
        }
        if (matchesUpcoming.size > 1) {
            matchesUpcoming.sortBy { it.roundIndex }
        }
        if (liveMatches.size > 1) {
            liveMatches.sortBy { it.roundIndex }
        }

        // Add Matches to the adapter
        addMatchGroup(matchesComplete, "Completed")
        addMatchGroup(liveMatches, "Live")
        addMatchGroup(matchesUpcoming, "Scheduled")

        // Connect Apollo WebSocket if there are live matches
        if (liveMatches.size > 0)
            // This only registers the callback; the per-match requests go out through
            // queryLiveMatch.
            openApolloConnection()
    }

    /**
     * The status argument selects the adapter method. Live-group matches, including Suspended
     * ones, go through addMatchNext.
     */
    private fun addMatchGroup(matches: ArrayList<MatchData>, status: String) {
        if (matches.size > 0) {
            for (m: MatchData in matches) {
                setRoundHeader(m)

                when (status) {
                    "Completed" -> mAdapter.addMatchPast(m)
                    "Scheduled" -> mAdapter.addMatchUpcoming(m)
                    "Live" -> mAdapter.addMatchNext(m)
                }
            }
        }
    }

    /**
     * For example, Completed R1, Completed R1, Live R2 inserts a header before the first and third
     * match only. A Suspended and a Live match in the same round share one In Play header.
     */
    private fun setRoundHeader(m: MatchData) {
        // Suspended matches are listed with live ones and share their header
        val status = if (m.status == "Suspended") "Live" else m.status
        // Check status & round
        if (previousStatus == null && previousRound == null) {
            // Add header before adding match
            addHeader(status, m.round)

        } else if ((status != previousStatus) || (m.round != previousRound)) {
            // Add header before adding match
            addHeader(status, m.round)
        }
        // Update status & round
        previousRound = m.round
        previousStatus = status
    }

    private fun addHeader(status: String, round: String) {
        when (status) {
            "Completed" -> mAdapter.addHeaderLight(Pair("Past Matches", round))
            "Scheduled" -> mAdapter.addHeaderLight(Pair("Upcoming Games", round))
            "Live" -> {
                // The first live header fixes scrollPosition at its own index, since it was just
                // appended as the last item. With 5 items already present, the count becomes 6 and
                // the index is 5. Later live headers scroll back to that same position.
                mAdapter.addHeaderDark(Pair("In Play", round))
                if (scrollPosition == -1) {
                    val lastIndex: Int = mAdapter.getItemCount() - 1
                    scrollPosition = lastIndex
                }
                binding.recycler.scrollToPosition(scrollPosition)
            }
        }
    }

    /**
     * [MatchesAdapter.ClickListener]
     */

    override fun queryLiveMatch(matchID: String) {
        // Starts the status requests for one match; onResume also calls this for each live match.
        connectToSubscriptions(matchID)
    }

    /**
     * [MatchesAdapter] Click Listener
     *
     * - openMatchCentre
     * - openBuyTickets
     */

    override fun openMatchCentre(matchData: MatchData) {
        // Both the tournament and the selected match travel as extras under the keys TOURNAMENT
        // and MATCH.
        val intent = Intent(this, MatchCentreActivity::class.java)
        intent.putExtra("TOURNAMENT", tournament)
        intent.putExtra("MATCH", matchData)
        startActivity(intent)
    }

    override fun openBuyTickets() {
        WebLinkManager.openWebLink(this, tournament.attributes.ticketingLink)
    }

    /**
     * APOLLO WEBSOCKET
     * - Queries & Subscriptions
     * - Initiate Coroutines
     */

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        // Rejoin the subscriptions
        if (liveMatches.isNotEmpty()) {
            openApolloConnection()
            for (match in liveMatches) {

                Log.d(TAG, "onResume: query: {${match.matchID}}")
                match.matchID?.let { queryLiveMatch(it) }

            }
        }
        Analytics.recordScreenView("Matches", "MatchesActivity")
    }

    // Open Apollo Connection
    private fun openApolloConnection() {
        Log.d(TAG, "openApolloConnection: ")
        // Any existing connection is closed before this activity becomes the callback, so requests
        // start again from a fresh registration.
        apollo?.closeConnection()
        ApolloManager.setCallback(this)
    }

    // Connect to WebSocket - Coroutines
    private fun connectToSubscriptions(matchID: String?) {
        Log.d(TAG, "connectToSubscriptions: $matchID")
        if (matchID != null) {
            // The query and the subscription run as two separate coroutines in lifecycleScope,
            // which cancels them when the activity is destroyed. The empty handlers catch and
            // discard any exception, so a failure does not crash the screen.
            this.lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->

            }) {
                apollo?.queryMatchStatus(mContext, matchID)
            }

            this.lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->

            }) {
                apollo?.subscribeMatchStatus(mContext, matchID)
            }
        }
    }

    // Apollo Match Subscription - Callback
    override fun onMatchStatus(matchStatus: MatchStatusQuery.MatchStatus) {
        Log.d(TAG, "onMatchStatus: $matchStatus")
        // This depends on displayMatches having run, since mAdapter is lateinit and is only
        // assigned there.
        mAdapter.updateLiveMatchStatus(matchStatus)
    }

    override fun onMatchListStatistics(matchStats: MatchStatusSubSubscription.Statistics) {
        // The base implementation runs first; the statistics are then handed to the adapter to
        // update the matching live row.
        super.onMatchListStatistics(matchStats)
        mAdapter.updateLiveMatchStats(matchStats)
    }
}
