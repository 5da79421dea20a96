package io.velbetia.worldsnookertour.ui.match_centre

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.utils.Analytics

class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "MatchCentreActivity"
        private const val ANIMATION_DURATION_MS = 400L
        /**
         * One minute; live polling interval, twice as frequent as the suspended recheck below.
         */
        private const val LIVE_REFRESH_DELAY = 60000L
        /**
         * Two minutes between refresh attempts while a match is suspended or at the end of a
         * frame.
         */
        private const val SUSPENDED_REFRESH_DELAY = 120000L
        private const val TESTING = false
        private const val TEST_MATCH_ID = "1234-testplayer"
    }

    private lateinit var mContext: Context
    private lateinit var mLifecycleOwner: LifecycleOwner

    private lateinit var binding: ActivityMatchCentreBinding

    private var apolloConnected: Boolean = false
    private var apollo: ApolloManager? = null

    private lateinit var tournament: TournamentData
    private lateinit var matchData: MatchData

    private var events: List<MatchEvent> = ArrayList()
    private var currentLiveEvent: MatchEvent? = null
    private var currentStatistics: StatisticsSubscription.Statistics? = null

    private var changePlayer: Boolean? = null
    private var isHome: Boolean = true

    private var animationPlaying: Boolean = false
    private var fixtureEnded: Boolean? = false
    private var currentFrameStartTime: String? = null
    private var currentlyEndOfFrame: Boolean = false

    private val clockHandler = Handler(Looper.getMainLooper())

    private var countDownTimer: CountDownTimer? = null
    private var updateOnComplete: Boolean = false

    private var daysUntil: Long = 0
    private var hoursUntil: Long = 0
    private var minutesUntil: Long = 0
    private var secondsUntil: Long = 0

    private var currentStatus: String = ""

    private var tabsAdapter: MatchCentreTabsAdapter? = null
    private var eventsAdapter: MatchCentreEventsAdapter? = null

    /**
     * Refreshing stops on every status, including LOADING, so the swipe spinner never stays up
     * waiting for a second emission.
     */
    private val dataObserver = Observer<Resource<Match>> { resource ->
        binding.swipeRefresh.isRefreshing = false
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                Log.d(TAG, "Resource.Status.SUCCESS: ")
                if (resource.data != null) {
                    Log.d(TAG, resource.data.attributes.toString())
                    matchData = resource.data.attributes
                    // fixtureEnded is nullable, so only an explicit true forces "Completed",
                    // overriding whatever status the server sent.
                    if (fixtureEnded == true) {
                        matchData.status = "Completed"
                    }
                    Log.d(TAG, "Status: ${matchData.status}")
                    if (resource.data.attributes.history != null) {
                        Log.d(TAG, "Match History not null: ")
                        updateMatchStatistics(resource.data.attributes.history!!.historySub)
                    }
                    // Re-evaluate the status only when waiting for completion or at the end of a frame
                    if (updateOnComplete || currentlyEndOfFrame) {
                        checkStatus(matchData)
                        updateOnComplete = false
                        if (currentlyEndOfFrame) {
                            checkIfSuspended()
                        }
                    }
                }
            }
            Resource.Status.LOADING -> {
                Log.d(TAG, "Resource.Status.LOADING: ")
            }
            Resource.Status.ERROR -> {
                Log.d(TAG, "Resource.Status.ERROR: ")
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
        binding = ActivityMatchCentreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        mLifecycleOwner = this
        tournament = App.getSerializable(intent, "TOURNAMENT", TournamentData::class.java)
        matchData = App.getSerializable(intent, "MATCH", MatchData::class.java)
        // The retry action restarts this activity with the same intent, so the tournament and
        // match extras are read again.
        if (onInternetConnectionAndAssignRefresh { finish(); startActivity(intent) }) {
            binding.errorFragment.visibility = View.GONE
            val resources = resources
            // Phones are locked to portrait; tablets keep free rotation.
            if (!resources.getBoolean((R.bool.is_tablet))) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            val configuration = resources.configuration
            configureScreen(configuration)
            binding.apply {
                toolbarBack.setOnClickListener { onBackPressed() }
                swipeRefresh.setOnRefreshListener(this@MatchCentreActivity)
                buttonClose.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

                // Hide Countdown and Events
                matchCountdown.root.visibility = View.GONE
                matchEvents.root.visibility = View.GONE
                // Without a matchID no query runs and the status is never evaluated, so the
                // countdown and events stay hidden.
                if (matchData.matchID != null) {
                    matchDetails.match = matchData
                    matchDetails.tournament = this@MatchCentreActivity.tournament
                    // Inside apply, this is the binding, so this sets the binding's own tournament
                    // variable, separate from matchDetails.
                    this.tournament = this@MatchCentreActivity.tournament
                    queryMatchData()
                    checkStatus(matchData)
                    Analytics.recordSelectItem(
                        matchData.matchID!!,
                        "${matchData.homePlayer?.name} vs ${matchData.awayPlayer?.name}",
                        "Match"
                    )
                }
            }
            setupMatchCentreTabs()
            setBottomSheetPeek()

            // A scheduled match with no start time gets no countdown from checkStatus, so the
            // section is hidden explicitly.
            if (matchData.startDateTime == null) {
                binding.matchCountdown.root.visibility = View.GONE
            }
        } else {
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    private fun checkStatus(md: MatchData) {
        // currentStatus starts empty, so the first call always applies; later calls with an
        // unchanged status do nothing. Unknown status strings are stored but change no view.
        if (md.status != this.currentStatus) {
            currentStatus = md.status
            Log.d(TAG, "checkStatus: $currentStatus")
            when (currentStatus) {
                "Live" -> {
                    setMatchEvents()
                }
                "Suspended" -> {
                    setMatchSuspended()
                }
                "Completed" -> {
                    setMatchComplete()
                }
                "Scheduled" -> {
                    // Start the countdown only when a start time is known
                    if (matchData.startDateTime != null) {
                        setCountDown()
                    }
                }
            }
            // The status branches show or hide sections, so the bottom sheet peek height is
            // recomputed afterwards.
            setBottomSheetPeek()
        }
    }

    private fun setMatchComplete() {
        Log.d(TAG, "setMatchComplete: ")
        // Equal scores give false, the same as an away lead.
        val homeScoreHigher = matchData.homePlayerScore > matchData.awayPlayerScore
        setPlayerCardBackgrounds(homeScoreHigher)
        binding.matchDetails.matchComplete.text = mContext.getString(R.string.label_match_complete)
        binding.matchDetails.matchComplete.visibility = View.VISIBLE
        binding.matchEvents.root.visibility = View.GONE
    }

    private fun setMatchSuspended() {
        Log.d(TAG, "setMatchSuspended: ")
        binding.matchDetails.matchComplete.text =
            mContext.getString(R.string.label_match_suspended)
        binding.matchDetails.matchComplete.visibility = View.VISIBLE
        binding.matchEvents.root.visibility = View.GONE
        checkIfSuspended()
    }

    private fun checkIfSuspended() {
        // Each call posts one delayed refresh on a new main-thread handler; it does not repeat by
        // itself, and a further refresh happens only if a later result calls this again.
        Handler(Looper.getMainLooper()).postDelayed({
            updateMatchData(6)
        }, SUSPENDED_REFRESH_DELAY)
    }

}
