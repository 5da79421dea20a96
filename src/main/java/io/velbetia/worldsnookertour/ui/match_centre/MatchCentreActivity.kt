/*
 * Runs the match centre screen for one snooker match. It reads the tournament and match from the
 * intent and picks a display mode from the match status string. It then keeps the score board, the
 * shot ticker, the frame clock and the Lottie animations in step with incoming data. Data comes by
 * two paths: an HTTP view model observed through dataObserver when the match is neither Live nor
 * Suspended, and ApolloManager queries and subscriptions whose results arrive through the
 * ApolloCallback overrides. The events list, currentStatistics, changePlayer and
 * currentlyEndOfFrame are shared by those callbacks, the animation listeners and the save and
 * restore pair. checkStatus acts only when the status string changes, while updateMatchData and
 * delayed main-thread posts drive the repeated refreshes.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.animation.Animator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.BallPottedSubscription
import io.velbetia.worldsnookertour.ChangeOfPlayerSubscription
import io.velbetia.worldsnookertour.EndOfFixtureSubscription
import io.velbetia.worldsnookertour.EndOfFrameSubscription
import io.velbetia.worldsnookertour.FoulSubscription
import io.velbetia.worldsnookertour.MatchStatusQuery
import io.velbetia.worldsnookertour.PlayerBreakSubscription
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.RevisionSubscription
import io.velbetia.worldsnookertour.ShotHistoryQuery
import io.velbetia.worldsnookertour.ShotTakenSubscription
import io.velbetia.worldsnookertour.StartOfFixtureSubscription
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.MatchSingleViewModel
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.utils.Analytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import jp.wasabeef.recyclerview.animators.FadeInRightAnimator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The activity is the ApolloCallback for live match data, so ApolloManager results land in the on…
 * overrides below. It is also the pull-to-refresh listener, routed through onRefresh to
 * updateMatchData. Most methods touch views through binding, so they must run after onCreate has
 * inflated it.
 */
class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "MatchCentreActivity"
        private const val ANIMATION_DURATION_MS = 400L
        private const val LIVE_REFRESH_DELAY = 60000L
        /**
         * Wait of 120000 ms, two minutes, before a suspended match, or a match reloaded at the end
         * of a frame, is queried again through updateMatchData.
         */
        private const val SUSPENDED_REFRESH_DELAY = 120000L
        private const val TESTING = false
        private const val TEST_MATCH_ID = "1234-testplayer"
    }

    private lateinit var mContext: Context
    private lateinit var mLifecycleOwner: LifecycleOwner

    lateinit var binding: ActivityMatchCentreBinding

    /**
     * Guards connectToSubscriptions against opening a second set of subscriptions. It is set to
     * true before any subscription starts. A subscription that throws sets it back to false, and
     * so does the delayed end-of-fixture task.
     */
    private var apolloConnected: Boolean = false
    /**
     * Holds the ApolloManager object. Queries and closeConnection go through it with ?., so each
     * of those calls is skipped while the field is null.
     */
    private var apollo: ApolloManager? = ApolloManager
    private var matchID: String? = null
    private var matchStateViewModel: MatchStateViewModel? = null

    private lateinit var tournament: TournamentData
    private lateinit var matchData: MatchData

    /**
     * Holds the current frame's events in arrival order, oldest first. Every adapter submission
     * reverses a copy so the newest event sits at position 0. A player break replaces the whole
     * list, a revision removes entries, and onShotHistory fills it only while it is empty.
     */
    private var events: MutableList<MatchEvent> = ArrayList()
    private var currentLiveEvent: MatchEvent? = null
    /**
     * Holds the latest statistics from the subscription. They are drawn when an event animation
     * ends or a frame ends, not as soon as they arrive (unless a frame has just ended), and they
     * are saved as JSON across recreation.
     */
    private var currentStatistics: StatisticsSubscription.Statistics? = null

    /**
     * Stays null until the first event arrives. onChangeOfPlayer and player breaks then set it to
     * the home flag of the player at the table. Each animation end uses it to move the animation
     * card and highlight a player card.
     */
    private var changePlayer: Boolean? = null
    /**
     * Records the home flag of the player in the most recent event that carried a player index. It
     * is saved and restored so the animation card returns to the same side after recreation.
     */
    private var isHome: Boolean = true

    private var animationPlaying: Boolean = false
    /**
     * Becomes true 65 seconds after an end-of-fixture message. From then on, every HTTP result has
     * its status overwritten with "Completed".
     */
    private var fixtureEnded: Boolean? = false
    private var currentFrameStartTime: String? = null //yyyy-MM-dd'T'HH:mm:ss field used to start the match timer
    /**
     * Is true from the end of a frame until the next player break. While it is true, statistics
     * are drawn in end-of-frame form, the clock stays stopped, and onShotHistory does not rebuild
     * the board.
     */
    private var currentlyEndOfFrame: Boolean = false

    /**
     * A single main-looper handler that is reserved for the frame clock.
     * removeCallbacksAndMessages(null) on it therefore cancels only the clock ticks and leaves
     * other delayed posts running.
     */
    private val clockHandler = Handler(Looper.getMainLooper())

    private var countDownTimer: CountDownTimer? = null
    /**
     * Asks the next HTTP result in dataObserver to run checkStatus, and is cleared once that has
     * happened. Pull to refresh, onResume and the end-of-fixture task set it.
     */
    var updateOnComplete: Boolean = false

    private var daysUntil: Long = 0
    private var hoursUntil: Long = 0
    private var minutesUntil: Long = 0
    private var secondsUntil: Long = 0

    /**
     * Holds the last status that checkStatus acted on. It starts empty, so the first call handles
     * whatever real status the match has.
     */
    private var currentStatus: String = ""

    private lateinit var tabsAdapter: MatchCentreTabsAdapter
    private var eventsAdapter: MatchCentreEventsAdapter? = null

    /**
     * Receives HTTP results from MatchSingleViewModel. On success it replaces matchData and draws
     * any history statistics. Only when a refresh asked for it, or a frame has just ended, does it
     * run checkStatus. Loading and error results only stop the refresh spinner.
     */
    private val dataObserver = Observer<Resource<Match>> { resource ->
        binding.swipeRefresh.isRefreshing = false
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                Log.d(TAG, "Resource.Status.SUCCESS: ")
                if (resource.data != null) {
                    Log.d(TAG, resource.data.attributes.toString())
                    matchData = resource.data.attributes
                    // Once the fixture has ended, the fetched status is overwritten. checkStatus
                    // then takes the Completed branch even if the server still reports another
                    // status.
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
                        // At a frame end the status is not re-checked just once. Another query is
                        // scheduled two minutes later, so the next HTTP result passes through this
                        // block again while currentlyEndOfFrame stays true.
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

    /**
     * Order matters here. The binding is inflated and the intent extras are read before anything
     * else uses matchData or tournament. The match is queried and checkStatus chooses the first
     * display mode before the tabs and the bottom-sheet peek are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
        binding = ActivityMatchCentreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        mLifecycleOwner = this
        tournament = App.getSerializable(intent, "TOURNAMENT", TournamentData::class.java)
        matchData = App.getSerializable(intent, "MATCH", MatchData::class.java)
        // The lambda handed to the BaseActivity helper restarts this screen with the same intent.
        // When the helper returns false, only the error view is shown and no data is loaded.
        if (onInternetConnectionAndAssignRefresh { finish(); startActivity(intent) }) {
            binding.errorFragment.visibility = View.GONE
            val resources = resources
            // Phones, where the is_tablet resource is false, are locked to portrait. Tablets keep
            // following the device rotation.
            if (!resources.getBoolean((R.bool.is_tablet))) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            val configuration = resources.configuration
            configureScreen(configuration)
            binding.apply {
                toolbarBack.setOnClickListener { onBackPressed() }
                swipeRefresh.setOnRefreshListener(this@MatchCentreActivity)
                // The close button is only visible in landscape. It requests portrait orientation
                // to leave the full-screen table view.
                buttonClose.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

                // Hide Countdown and Events
                matchCountdown.root.visibility = View.GONE
                matchEvents.root.visibility = View.GONE
                // A match without an ID gets no details, no queries and no status handling. Only
                // the tabs and the peek are still set up.
                if (matchData.matchID != null) {
                    matchDetails.match = matchData
                    matchDetails.tournament = this@MatchCentreActivity.tournament
                    // Inside apply, this is the binding, so this line sets the binding's
                    // tournament variable rather than the activity field.
                    this.tournament = this@MatchCentreActivity.tournament
                    queryMatchData()
                    // Because currentStatus starts empty, this first call always runs the branch
                    // for the match's current status, for example setMatchEvents for "Live".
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

            // Without a start time the countdown stays hidden, even for a scheduled match.
            if (matchData.startDateTime == null) {
                binding.matchCountdown.root.visibility = View.GONE
            }
        } else {
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only when the status differs from the last one handled, so repeated results with the
     * same status leave the screen as it is. Unknown status strings update currentStatus and the
     * peek but change no other views.
     */
    private fun checkStatus(md: MatchData) {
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
            // The views visible in each mode differ in height, so the bottom-sheet peek is
            // recomputed after every status change.
            setBottomSheetPeek()
        }
    }

    private fun setMatchComplete() {
        Log.d(TAG, "setMatchComplete: ")
        // A score of 10 to 8 highlights the home card. Equal scores, or a higher away score,
        // highlight the away card, because homeScoreHigher is then false.
        val homeScoreHigher = matchData.homePlayerScore > matchData.awayPlayerScore
        setPlayerCardBackgrounds(homeScoreHigher)
        binding.matchDetails.matchComplete.text = mContext.getString(R.string.label_match_complete)
        binding.matchDetails.matchComplete.visibility = View.VISIBLE
        binding.matchEvents.root.visibility = View.GONE
    }

    /**
     * Shows the suspended label in the slot used for the completion label and hides the live
     * events panel. It then schedules a re-query two minutes later.
     */
    private fun setMatchSuspended() {
        Log.d(TAG, "setMatchSuspended: ")
        binding.matchDetails.matchComplete.text =
            mContext.getString(R.string.label_match_suspended)
        binding.matchDetails.matchComplete.visibility = View.VISIBLE
        binding.matchEvents.root.visibility = View.GONE
        checkIfSuspended()
    }

    private fun checkIfSuspended() {
        // The delayed task calls updateMatchData. For a Suspended match that means Apollo queries
        // rather than HTTP, and the results return through onMatchStatus and onShotHistory.
        Handler(Looper.getMainLooper()).postDelayed({
            updateMatchData(6)
        }, SUSPENDED_REFRESH_DELAY)
    }


    /**
     * Switches to the live layout. It builds a fresh horizontal events adapter with a fade-in
     * animator, then opens the subscriptions and queries the current state. Events already held
     * are shown newest first. With none, a looping waiting animation plays until the first event
     * arrives.
     */
    private fun setMatchEvents() {
        Log.d("MatchCentreActivity", "setMatchEvents: ")
        binding.matchEvents.root.visibility = View.VISIBLE
        binding.matchDetails.matchComplete.visibility = View.GONE
        binding.matchEvents.homePlayer = matchData.homePlayer
        binding.matchEvents.awayPlayer = matchData.awayPlayer

        if (events == null)
            events = ArrayList<MatchEvent>()
        eventsAdapter = MatchCentreEventsAdapter(applicationContext)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.matchEvents.ottPotsRecycler.layoutManager = linearLayoutManager
        binding.matchEvents.ottPotsRecycler.adapter = eventsAdapter
        binding.matchEvents.ottPotsRecycler.itemAnimator = FadeInRightAnimator()
        // The observer receives the layout manager, so it can act on the list's scroll position
        // when the adapter's data changes.
        eventsAdapter!!.registerAdapterDataObserver(MatchEventsObserver(linearLayoutManager))

        // When apolloConnected is already true, connectToSubscriptions returns at once, so calling
        // setMatchEvents again does not open a second set of subscriptions.
        connectToSubscriptions(matchData.matchID!!)
        if (matchData.status == "Live")
            queryMatchData()

        if (events.isEmpty()) {
            startWaitingAnimation()
        }
        else
            eventsAdapter!!.submitList(events.toMutableList().reversed())
    }

    /**
     * Parses the start time as GMT in the form yyyy-MM-dd HH:mm:ss. Any previous timer is
     * cancelled before a new one starts. For example, a start 90000 ms in the future starts a
     * CountdownTimer for 90000 ms.
     */
    private fun setCountDown() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val calendarDate = simpleDateFormat.parse(matchData.startDateTime)

        val timeToStart = calendarDate.time - Date().time
        Log.d("MatchCentreActivity", "setCountDown: HERE 1")
        if (timeToStart > 0) {
            Log.d("MatchCentreActivity", "setCountDown: HERE 2")
            binding.matchCountdown.root.visibility = View.VISIBLE
            countDownTimer?.cancel()
            countDownTimer = CountdownTimer(timeToStart, this).start()
        }
        else {
            // The start time has already passed but the status is still Scheduled, so the data is
            // fetched again after one minute. Each new result that reaches checkStatus can begin
            // the cycle again.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                updateMatchData(4)
            }, 1L * 60L * 1000L)
        }
    }

    /**
     * Landscape gives the table view the whole screen: the system bars, toolbar, details and
     * bottom sheet are hidden and the close button appears. Portrait restores them all.
     */
    private fun configureScreen(newConfig: Configuration) {
        Log.d("MatchCentreActivity", "configureScreen: ")
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUI()
            binding.toolbar.visibility = View.GONE
            binding.matchDetails.root.visibility = View.GONE
            binding.bottomSheet.root.visibility = View.GONE
            binding.matchContainer.setPadding(0, 0, 0, 0)
            binding.buttonClose.visibility = View.VISIBLE
        }

        else {
            showSystemUI()
            binding.toolbar.visibility = View.VISIBLE
            binding.matchDetails.root.visibility = View.VISIBLE
            binding.bottomSheet.root.visibility = View.VISIBLE
            // The bottom padding equals the bottom_sheet_peek dimension, which keeps portrait
            // content clear of the collapsed sheet.
            binding.matchContainer.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.bottom_sheet_peek))
            binding.buttonClose.visibility = View.GONE
        }
    }

    /**
     * The 10 ms post runs after the current main-thread work, so the view heights read inside it
     * come from a finished layout pass. Scheduled matches subtract the details and countdown
     * heights. Every other status subtracts the whole root height.
     */
    private fun setBottomSheetPeek() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val behavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheetLayout)
            val contentHeight = binding.mainContainer.height
            val otherViewsHeight = when(matchData.status) {
                "Scheduled" -> binding.matchDetails.root.height + binding.matchCountdown.root.height
                else -> binding.root.height
            }
            var peek = contentHeight - (binding.toolbar.height + otherViewsHeight)
            // Never let the peek drop below 100dp
            val defaultPeek = (100 * resources.displayMetrics.density).toInt()
            behavior.peekHeight =
                if (peek < defaultPeek) defaultPeek
                else peek
        }, 10L)
    }

    private fun connectToSubscriptions(matchID: String) {

        Log.d(
            TAG,
            "connectToSubscriptions: $matchID"
        )

        // The flag is set before any subscription starts, so later calls (for example from a
        // refresh) return without opening duplicates; a failed subscription or the end of the
        // fixture sets it back to false, so the next call connects again.
        if (!apolloConnected) {

            apolloConnected = true

            // Any previous connection is closed before the new subscriptions start, so this set is
            // the only one open.
            apollo?.closeConnection()

            // Registers this activity as the callback, so the subscription and query results reach
            // the overrides below.
            ApolloManager.setCallback(this)

            // Each subscription runs in its own coroutine with its own handler,
            // so a failure in one does not cancel the others.
            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribeBallsPotted(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribeShotTaken(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribeFoul(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribeEndOfFrame(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribePlayerBreak(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribeStatistics(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {

                ApolloManager.subscribeChangePlayer(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribeStartOfFixture(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {
                ApolloManager.subscribeEndOfFixture(
                    mContext,
                    matchID
                )
            }

            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> apolloConnected = false }) {

                ApolloManager.subscriptionRevision(
                    mContext,
                    matchID
                )
            }

        }
    }

    /**
     * Each live event goes straight into the animation pipeline. startLottieAnimation decides from
     * its contents whether it is a shot, a pot, a foul, a break or a frame end.
     */
    override fun onMatchEvent(me: MatchEvent) {
        Log.d(TAG, "onMatchEvent: ")

        startLottieAnimation(me)
    }

    /**
     * The latest statistics are always stored. They are drawn immediately only at a frame end.
     * During play they are drawn when the current event animation finishes, so the numbers change
     * together with the animation.
     */
    override fun onMatchStatistics(statistics: StatisticsSubscription.Statistics) {
        Log.d(TAG, "onMatchStatistics: $statistics")
        currentStatistics = statistics
        if (currentlyEndOfFrame) {
            updateMatchStatistics(statistics)
        }

    }

    /*
     * Updates the on-screen match statistics: scores, frame counters, breaks and the remaining balls.
     */
    fun updateMatchStatistics(statistics: StatisticsSubscription.Statistics?, endOfFrame: Boolean = false) {
        // Passing endOfFrame = true, or calling this while currentlyEndOfFrame is set, takes the
        // end-of-frame branch instead of showing in-play points and the break. A null argument
        // changes nothing. Frame counts are written in every case. The frame list and tab stats
        // are refreshed only in portrait.
        Log.d(TAG, "updateMatchStatistics: 1")
        if(statistics != null) {
            Log.d(TAG, "updateMatchStatistics: 2")



            binding.matchDetails.framesHome.text = statistics.homePlayerFrames.toString()
            binding.matchDetails.framesAway.text = statistics.awayPlayerFrames.toString()
            // The matchEvents views reached with ?. are nullable binding fields, which means they
            // exist in only some layout variants. In the variants without them, these writes are
            // skipped.
            binding.matchEvents.homeFrames?.text = statistics.homePlayerFrames.toString()
            binding.matchEvents.awayFrames?.text = statistics.awayPlayerFrames.toString()


            if (matchData.status == "Live") {
                binding.matchDetails.pointsContainer.visibility = View.VISIBLE
                // In play, the frame clock is restarted from the reported frame start time. The
                // points shown are those of the last frame in matchHistory.
                if (!endOfFrame && !currentlyEndOfFrame) {
                    Log.d(TAG, "updateMatchStatistics: in play")
                    statistics.currentFrameStartTime?.let { this.startClock(it) }
                    // The last frame in the list is the current one. For example, with three
                    // frames, index 2 supplies the points and the frame number shown as " Frame 3
                    // / " followed by numberOfFrames.
                    if (statistics.matchHistory?.frames?.size!! > 0) {
                        val homePoints = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.homePlayerPoints
                        val awayPoints = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.awayPlayerPoints
                        binding.matchDetails.pointsHome.text = homePoints.toString()
                        binding.matchDetails.pointsAway.text = awayPoints.toString()
                        binding.matchDetails.frameDetails.visibility = View.VISIBLE
                        binding.matchDetails.frameDetailsCurrent.text =
                            " Frame ${statistics.matchHistory?.frames?.get(statistics.matchHistory.frames.size - 1)?.frameNumber}"
                        binding.matchDetails.frameDetailsTotal.text = " / " + matchData.numberOfFrames.toString()

                        binding.matchEvents.frameCurrent?.text =
                            "Frame ${statistics.matchHistory?.frames?.get(statistics.matchHistory.frames.size - 1)?.frameNumber}"
                        binding.matchEvents.frameTotal?.text = " / " + matchData.numberOfFrames.toString()

                        binding.matchEvents.homePoints?.text = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.homePlayerPoints.toString()
                        binding.matchEvents.awayPoints?.text = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.awayPlayerPoints.toString()
                    }
                    binding.matchDetails.currentBreakContainer.visibility = View.VISIBLE
                    // The current break is shown only on the side of the player at the table.
                    // homePlayer true puts it on the home side, and false or null puts it on the
                    // away side.
                    if (statistics.homePlayer == true) {
                        binding.matchDetails.currentBreakHome.text = statistics.currentBreak.toString()
                        binding.matchDetails.currentBreakAway.text = ""

                        binding.matchEvents.homeCurrentBreak?.text = statistics.currentBreak.toString()
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
                    } else {
                        binding.matchDetails.currentBreakAway.text = statistics.currentBreak.toString()
                        binding.matchDetails.currentBreakHome.text = ""

                        binding.matchEvents.awayCurrentBreak?.text = statistics.currentBreak.toString()
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
                    }
                } else {
                    Log.d(TAG, "updateMatchStatistics: endOfFrame")
                    showEndOfFrameUI()
                }
                // Each ball label is made INVISIBLE rather than GONE when its count is zero, so
                // the others keep their places. For example, red = 0 hides both the red label and
                // the red ball, while yellow = 1 keeps the yellow label visible.
                binding.matchEvents.ottPoints.text = statistics.ballsRemaining?.possiblePoints.toString()
                binding.matchEvents.ottRedLabel.text = statistics.ballsRemaining?.red.toString()
                binding.matchEvents.ottRedLabel.visibility = if (statistics.ballsRemaining?.red!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottRedBall.visibility = if (statistics.ballsRemaining.red > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottYellowLabel.visibility = if (statistics.ballsRemaining.yellow!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottGreenLabel.visibility = if (statistics.ballsRemaining.green!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottBrownLabel.visibility = if (statistics.ballsRemaining.brown!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottBlueLabel.visibility = if (statistics.ballsRemaining.blue!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottPinkLabel.visibility = if (statistics.ballsRemaining.pink!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottBlackLabel.visibility = if (statistics.ballsRemaining.black!! > 0) View.VISIBLE else View.INVISIBLE
            } else {
                // Outside Live, the break and points views are hidden only after an end of
                // fixture. For other statuses they keep whatever was shown before.
                if (fixtureEnded != null && fixtureEnded == true) {
                    binding.matchDetails.currentBreakHome.visibility = View.GONE
                    binding.matchDetails.currentBreakAway.visibility = View.GONE
                    binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
                    binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
                    binding.matchDetails.pointsHome.visibility = View.GONE
                    binding.matchDetails.pointsAway.visibility = View.GONE
                    binding.matchDetails.frameDetails.visibility = View.GONE
                }
            }
            // In landscape the bottom sheet and its frame list are hidden by configureScreen, so
            // only portrait rebuilds the frame history and the tab statistics.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                statistics.matchHistory?.let {
                    it.frames?.let { it1 ->
                        displayFrames(it1)
                    }
                }
                tabsAdapter.setMatchStats(statistics)
            }
        }
    }

    /**
     * Clears the break views and shows zero points for both players to mark the break between
     * frames.
     */
    private fun showEndOfFrameUI() {
        binding.matchDetails.currentBreakContainer.visibility = View.GONE
        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
        binding.matchDetails.pointsHome.text = "0"
        binding.matchDetails.pointsAway.text = "0"
        binding.matchEvents.homePoints?.text = "0"
        binding.matchEvents.awayPoints?.text = "0"
        // handleEndOfFrame sets currentlyEndOfFrame before it calls back into this method, so this
        // guard stops the two calling each other in a loop.
        if (!currentlyEndOfFrame) handleEndOfFrame(null)
    }

    /**
     * Converts a frame start time, read in GMT, into elapsed hours, minutes and seconds. It loads
     * them into a Calendar and starts a one-second tick on clockHandler. Any earlier tick is
     * removed first, so only one clock runs at a time.
     */
    fun startClock(
        currentFrameStartTime:String//yyyy-MM-dd'T'HH:mm:ss
    ) {
        this.currentFrameStartTime = currentFrameStartTime
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        // The start string is read as GMT, and the elapsed time is its difference from the
        // current time.
        val startTime = sdf.parse(currentFrameStartTime).time
        val currentDate = Date()
        // For example, 3725000 ms elapsed gives 3725 seconds, so hours = 1, minutes = 2 and
        // remainingSeconds = 5. The first tick then shows 01:02:06.
        var elapsedMillis = currentDate.time - startTime
        val seconds = elapsedMillis / 1000
        val hours = seconds / 3600
        val minutes = (seconds / 60) % 60
        val remainingSeconds = seconds % 60
        val calendar = Calendar.getInstance()
        // Only the time fields are set on the current calendar. The date part is never displayed.
        calendar.set(Calendar.HOUR, hours.toInt())
        calendar.set(Calendar.MINUTE, minutes.toInt())
        calendar.set(Calendar.SECOND, remainingSeconds.toInt())
        // Clearing before posting means that calling startClock again, from statistics, the shot
        // history or onResume, replaces the running clock instead of adding a second one.
        clockHandler.removeCallbacksAndMessages(null)
        clockHandler.post(object : Runnable {
            override fun run() {
                frameTimer(calendar)
                clockHandler.postDelayed(this, 1000)
            }
        })


    }
    /**
     * clockHandler is bound to the main looper, so runOnUiThread runs the update at once.
     */
    private fun frameTimer(calendar: Calendar) {
        runOnUiThread {
            updateFrameTime(calendar)
        }
    }
    private fun updateFrameTime(calendar: Calendar) {
        // Calendar is lenient by default, so setting SECOND to 60 rolls over. For example,
        // 00:00:59 becomes 00:01:00 on the next tick.
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + 1)
        val hh = String.format("%02d", calendar.get(Calendar.HOUR))
        val mm = String.format("%02d", calendar.get(Calendar.MINUTE))
        val ss = String.format("%02d", calendar.get(Calendar.SECOND))
        val time = "$hh:$mm:$ss"
        binding.matchDetails.frameTime.text = time
        binding.matchEvents.frameTime?.text = time
        binding.matchDetails.frameTimeLabel.visibility = View.VISIBLE
    }
    /**
     * Clears every pending tick on clockHandler, freezing the displayed frame time. The clock can
     * only be restarted through startClock.
     */
    private fun stopClock() {
        clockHandler.removeCallbacksAndMessages(null)

    }
    /**
     * A new stats adapter is built on each call, so the frame list always shows exactly the frames
     * passed in.
     */
    private fun displayFrames(frames: List<StatisticsSubscription.Frame?>) {
        Log.d("MatchCentreActivity", "displayFrames: ${frames.size}")
        val frameHistoryAdapter = MatchCentreStatsAdapter(mContext,matchData)
        binding.framesRecycler.layoutManager = LinearLayoutManager(mContext)
        binding.framesRecycler.adapter = frameHistoryAdapter
        frameHistoryAdapter.addFrames(frames)
    }
    /**
     * Stores only which side is now at the table. The move of the animation card and the card
     * highlight happen when the next animation ends.
     */
    override fun onChangeOfPlayer(changeOfPlayer: ChangeOfPlayerSubscription.ChangeOfPlayer) {
        changePlayer = changeOfPlayer.playerIndex!!.homePlayer
    }
    /**
     * Starts the status query and the shot-history query in separate coroutines, so a failure in
     * one does not cancel the other. Errors are only logged. The results arrive through
     * onMatchStatus and onShotHistory.
     */
    private fun queryMatchData() {
        Log.d("MatchCentreActivity", "queryMatchData: ")
        val id = matchData.matchID
        if (id != null){
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                Log.e("queryMatchDataHandler", "Exception handled: ${throwable.localizedMessage}")
            }) {
                apollo?.queryMatchStatus(mContext,id)
            }
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                Log.e("queryMatchDataHandler", "Exception handled: ${throwable.localizedMessage}")
            }) {
                apollo?.queryShotHistory(mContext,id)
            }
        }

    }
    /**
     * Draws the held statistics and queries once more straight away. The connection is closed only
     * after 65 seconds.
     */
    override fun onEndOfFixture(endOfFixture: EndOfFixtureSubscription.EndOfFixture) {
        Log.d("MatchCentreActivity", "onEndOfFixture: ")
        updateMatchStatistics(currentStatistics)
        queryMatchData()
        // The delayed task closes the connection and marks the fixture ended. updateOnComplete
        // makes the next HTTP result run checkStatus, and with fixtureEnded set that result is
        // reported as Completed. Clearing apolloConnected lets a later setMatchEvents subscribe
        // again.
        Handler(Looper.getMainLooper()).postDelayed({
            apollo?.closeConnection()
            updateOnComplete = true
            fixtureEnded = true
            updateMatchData(3)
            apolloConnected = false
        }, 65000)

    }
    /**
     * showEndOfFrameUI runs while currentlyEndOfFrame is still false, so it also calls
     * handleEndOfFrame, which queries again. By the time that query returns, the flag is true, so
     * the second FRAME_HAS_ENDED result does not repeat the cycle.
     */
    override fun onMatchStatus(matchStatus: MatchStatusQuery.MatchStatus) {
        Log.d("MatchCentreActivity", "onMatchStatus: $matchStatus")
        if (matchStatus.statusMeta == "FRAME_HAS_ENDED"){
            showEndOfFrameUI()
            currentlyEndOfFrame = true
        }
        binding.swipeRefresh.isRefreshing = false
    }
    /**
     * Removes every event whose actionId matches the revision. The list is then redrawn through a
     * fresh adapter, newest first.
     */
    override fun onRevision(revision: RevisionSubscription.Revision) {
        val iterator = events.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (revision.actionId.equals(event.actionId)) {
                iterator.remove()
            }
        }
        eventsAdapter = MatchCentreEventsAdapter(applicationContext)
        binding.matchEvents.ottPotsRecycler.adapter = eventsAdapter
        eventsAdapter?.submitList(events.toMutableList().reversed())
    }

    // Fills the score board and rebuilds the event list from the shot history while no events are loaded yet.
    override fun onShotHistory(data: ShotHistoryQuery.Data?) {

        // Rebuilding happens only when no events are held yet, so live events already collected
        // are never duplicated. The board is also left alone at a frame end, when onMatchStatus
        // has zeroed it.
        if (events.size == 0 && data != null && data.matchStatus != null) {

            Log.d("MatchCentreActivity", "onShotHistory: $data")
            if (!currentlyEndOfFrame) {

                data.matchStatus!!.currentFrameStartTime?.let {
                    startClock(it)
                }
                binding.matchDetails.framesHome.text =
                    data.matchStatus!!.homePlayerFrames.toString()
                binding.matchDetails.framesAway.text =
                    data.matchStatus!!.awayPlayerFrames.toString()

                // The last entry of matchHistory.frames is taken as the current frame, as in
                // updateMatchStatistics.
                val homePoints =
                    data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.homePlayerPoints
                val awayPoints =
                    data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.awayPlayerPoints

                binding.matchDetails.pointsHome.text = homePoints.toString()
                binding.matchDetails.pointsAway.text = awayPoints.toString()
                binding.matchDetails.pointsContainer.visibility = View.VISIBLE

                val currentBreak = data.matchStatus!!.currentBreak


                // currentBreak is converted to Int before display. The break appears on the home
                // side when homePlayer is true and on the away side otherwise.
                currentBreak?.let {
                    val currentBreakInt = it.toInt()
                    binding.matchDetails.currentBreakContainer.visibility = View.VISIBLE
                    if (data.matchStatus!!.homePlayer == true) {
                        binding.matchDetails.currentBreakHome.text = currentBreakInt.toString()
                        binding.matchDetails.currentBreakAway.text = ""
                        binding.matchEvents.homeCurrentBreak?.text = currentBreakInt.toString()
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
                    } else {
                        binding.matchDetails.currentBreakAway.text = currentBreakInt.toString()
                        binding.matchDetails.currentBreakHome.text = ""
                        binding.matchEvents.awayCurrentBreak?.text = currentBreakInt.toString()
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
                    }
                }

                binding.matchEvents.frameCurrent?.text =
                    "Frame ${data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.frameNumber}"
                binding.matchEvents.frameTotal?.text = " / ${matchData.numberOfFrames.toString()}"

                binding.matchEvents.homePoints?.text =
                    "${data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.homePlayerPoints}"
                binding.matchEvents.awayPoints?.text =
                    "${data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.awayPlayerPoints}"

                // Each history item is checked for a player break, a shot, a pot and a foul, in
                // that order. Every part present is converted into the matching subscription type
                // and appended to events.
                if (data.shotHistory != null) {
                    for (shotHistory in data.shotHistory!!) {
                        if (shotHistory != null) {
                            val playerBreak = shotHistory.onPlayerBreak
                            if (playerBreak != null) {
                                // A missing player index defaults to the home player with index 0.
                                val onPlayerBreak = PlayerBreakSubscription.PlayerBreak(
                                    playerBreak.sequenceNumber,
                                    matchData.matchID,
                                    PlayerBreakSubscription.PlayerIndex(
                                        playerBreak.playerIndex?.homePlayer ?: true,
                                        playerBreak.playerIndex?.index ?: 0
                                    ),
                                    playerBreak.clockTime
                                )
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = playerBreak.sequenceNumber,
                                        playerBreak = onPlayerBreak
                                    )
                                )
                            }
                        }

                        if (shotHistory != null) {
                            val shotTaken = shotHistory.onShotTaken
                            if (shotTaken != null) {
                                val onShotTaken = ShotTakenSubscription.ShotTaken(
                                    "",
                                    shotTaken.sequenceNumber,
                                    matchData.matchID,
                                    shotTaken.shotTime,
                                    ShotTakenSubscription.PlayerIndex(
                                        shotTaken.playerIndex?.homePlayer ?: true,
                                        shotTaken.playerIndex?.index ?: 0
                                    ),
                                    shotTaken.clockTime
                                )
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = shotTaken.sequenceNumber,
                                        shotTaken = onShotTaken
                                    )
                                )
                            }
                        }

                        if (shotHistory != null) {
                            val ballPotted = shotHistory.onBallPotted
                            if (ballPotted != null) {
                                val onBallPotted = BallPottedSubscription.BallPotted(
                                    "",
                                    ballPotted.colour,
                                    ballPotted.sequenceNumber,
                                    matchData.matchID,
                                    BallPottedSubscription.PlayerIndex(
                                        ballPotted.playerIndex?.homePlayer ?: true,
                                        ballPotted.playerIndex?.index ?: 0
                                    ),
                                    ballPotted.shotTime,
                                    ballPotted.clockTime
                                )
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = ballPotted.sequenceNumber,
                                        ballPotted = onBallPotted
                                    )
                                )
                            }
                        }

                        if (shotHistory != null) {
                            val foul = shotHistory.onFoul
                            if (foul != null) {
                                val onFoul = FoulSubscription.Foul(
                                    "",
                                    foul.sequenceNumber,
                                    matchData.matchID,
                                    foul.shotTime,
                                    foul.penalty,
                                    FoulSubscription.PlayerIndex(
                                        foul.playerIndex?.homePlayer ?: true,
                                        foul.playerIndex?.index ?: 0
                                    ),
                                    foul.clockTime
                                )
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = foul.sequenceNumber,
                                        foul = onFoul
                                    )
                                )
                            }
                        }

                        // The list is resubmitted after every history item, and the waiting
                        // animation gives way to the cue loop. The animation card is then placed
                        // on the side given by the last collected event.
                        if (eventsAdapter != null) {
                            eventsAdapter!!.submitList(events.toMutableList().reversed())
                            binding.matchEvents.animationWaiting.visibility = View.GONE
                            startCueLoopAnimation()
                            // The last collected event decides where the animation sits.
                            // animate = false places it without a transition.
                            if (events.isNotEmpty()) setLottieLocation(
                                events[events.size - 1].currentPlayer,
                                animate = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Plays the small animation for one live event on the side of the player involved. An
     * end-of-frame event goes to handleEndOfFrame instead, and a player break starts a fresh event
     * list with the large break animation. For every other event the list and the statistics are
     * updated when the animation ends.
     */
    private fun startLottieAnimation(me: MatchEvent) {
        var animation = 0

        // Reset the animation
        binding.matchEvents.animationLottie.removeAllAnimatorListeners()
        // Hidden until the new animation is loaded, so the previous one does not show in the
        // meantime.
        binding.matchEvents.animationLottie.visibility = View.INVISIBLE

        // An end-of-frame event is never added to the events list and plays no small animation.
        if (me.endOfFrame != null) {
            handleEndOfFrame(me.endOfFrame!!)
            return
        } else {
            if (me.ballPotted != null) {
                // Maps the potted ball's colour to its animation. A colour not listed leaves
                // animation at 0.
                when (me.ballPotted!!.colour) {
                    "Red" -> animation = R.raw.lottie_shot_red
                    "Yellow" -> animation = R.raw.lottie_shot_yellow
                    "Green" -> animation = R.raw.lottie_shot_green
                    "Brown" -> animation = R.raw.lottie_shot_brown
                    "Blue" -> animation = R.raw.lottie_shot_blue
                    "Pink" -> animation = R.raw.lottie_shot_pink
                    "Black" -> animation = R.raw.lottie_shot_black
                }
                // Ensure the animation occurs on the correct player card
                if(me.ballPotted!!.playerIndex != null) {
                    isHome = me.ballPotted!!.playerIndex!!.homePlayer!!
                }
            } else if (me.shotTaken != null) {
                // Ensure the animation occurs on the correct player card
                if(me.shotTaken!!.playerIndex != null) {
                   isHome = me.shotTaken!!.playerIndex!!.homePlayer!!
                }
                animation = R.raw.lottie_shot_taken
            } else if (me.foul != null) {
                // Ensure the animation occurs on the correct player card
                if(me.foul!!.playerIndex != null) {
                    isHome = me.foul!!.playerIndex!!.homePlayer!!
                }
                animation = R.raw.lottie_shot_foul
            } else if (me.playerBreak != null) {
                // Ensure the animation occurs on the correct player card
                if(me.playerBreak!!.playerIndex != null) {
                    isHome = me.playerBreak!!.playerIndex!!.homePlayer!!
                }
                animation = R.raw.lottie_break
            }

            // Position the animation for the first event
            if (changePlayer == null) {
                // Only the very first event sets changePlayer from the event itself. After that,
                // onChangeOfPlayer and player breaks keep it current.
                changePlayer = isHome
                setLottieLocation(isHome, false)
            }

            // A player break starts a new list that holds only this event, and a new adapter
            // replaces the old one. The usual one-shot animation is skipped in favour of
            // handlePlayerBreak.
            if (me.playerBreak != null) {
                currentlyEndOfFrame = false
                changePlayer = me.playerBreak!!.playerIndex!!.homePlayer!!
                events = ArrayList()
                events.add(me)
                eventsAdapter = MatchCentreEventsAdapter(applicationContext)
                binding.matchEvents.ottPotsRecycler.adapter = eventsAdapter
                handlePlayerBreak(me)
                return
            }

            // The event joins the list before its animation plays. The adapter receives the new
            // list only when the animation ends, in addEventToList.
            events.add(me)
            currentLiveEvent = me

            val lav = binding.matchEvents.animationLottie
            lav.setAnimation(animation)
            lav.repeatMode = LottieDrawable.RESTART
            lav.repeatCount = 0
            lav.visibility = View.VISIBLE
            lav.playAnimation()
            animationPlaying = true

            // The listener runs once when the animation ends and then removes itself, so
            // animations that follow do not repeat this work.
            lav.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.d("MatchCentreActivity", "onAnimationEnd: ")
                    binding.matchEvents.animationWaiting.visibility = View.GONE
                    addEventToList(me)
                    // changePlayer is read with !!, which relies on the first-event branch above
                    // having set it.
                    setLottieLocation(changePlayer!!, false)
                    setPlayerCardBackgrounds(changePlayer!!)
                    updateMatchStatistics(currentStatistics)
                    lav.removeAllAnimatorListeners()
                    // Restart the cue repeat animation
                    startCueLoopAnimation()
                    animationPlaying = false
                    lav.removeAnimatorListener(this)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }

    /**
     * Tints the active player's card with colorSecondary and the other card transparent. Both the
     * details header and the events panel are updated, so the two always agree.
     */
    private fun setPlayerCardBackgrounds(homeActive: Boolean) {
        if (homeActive) {
            binding.matchEvents.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchEvents.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
            binding.matchDetails.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchDetails.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
        } else {
            binding.matchEvents.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchEvents.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
            binding.matchDetails.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchDetails.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
        }
    }

    private fun handleEndOfFrame(endOfFrame: EndOfFrameSubscription.EndOfFrame?) {
        Log.d("MatchCentreActivity", "handleEndOfFrame: ")
        // The flag is set first so that updateMatchStatistics takes its end-of-frame branch and
        // showEndOfFrameUI does not call back into this method.
        currentlyEndOfFrame = true
        val ava = binding.matchEvents.animationLarge
        ava.visibility = View.VISIBLE
        ava.playAnimation()
        updateMatchStatistics(currentStatistics, true)
        stopClock()
        // Frame counts from the end-of-frame message take priority over the statistics drawn just
        // before. A null message, as passed by showEndOfFrameUI, leaves those counts as they are.
        endOfFrame?.homePlayerFrames?.let {
            binding.matchDetails.framesHome.text = endOfFrame.homePlayerFrames.toString()
            binding.matchEvents.homeFrames?.text = endOfFrame.homePlayerFrames.toString()
        }
        endOfFrame?.awayPlayerFrames?.let {
            binding.matchDetails.framesAway.text = endOfFrame.awayPlayerFrames.toString()
            binding.matchEvents.awayFrames?.text = endOfFrame.awayPlayerFrames.toString()
        }

        // End of frame triggers a refresh of the match data
        queryMatchData()
    }

    /**
     * Plays the large break animation once. When it ends, the break event is shown, the card and
     * the highlight move to changePlayer, the statistics are drawn and the cue loop resumes. The
     * large animation view is then hidden.
     */
    private fun handlePlayerBreak(me: MatchEvent) {
        with(binding.matchEvents.animationLarge) {
            setAnimation(R.raw.lottie_break_large)
            repeatMode = LottieDrawable.RESTART
            repeatCount = 0
            visibility = View.VISIBLE
            playAnimation()
            animationPlaying = true

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    Log.d("MatchCentreActivity", "onAnimationEnd: ")
                    binding.matchEvents.animationWaiting.visibility = View.GONE
                    addEventToList(me)
                    setLottieLocation(changePlayer!!, false)
                    setPlayerCardBackgrounds(changePlayer!!)
                    updateMatchStatistics(currentStatistics)
                    startCueLoopAnimation()
                    visibility = View.GONE
                    animationPlaying = false
                    removeAnimatorListener(this)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }
    }

    /**
     * Places the animation card above the middle view for the home player and below it for the
     * away player. Both edges are pinned to the parent's sides. With animate = true the move is
     * shown as a 400 ms transition.
     */
    private fun setLottieLocation(isHome: Boolean, animate: Boolean = false) {
        // Get views from the binding
        val animationCard = binding.matchEvents.animationCard
        val parentLayout = binding.matchEvents.animationConstraint
        val middle = binding.matchEvents.middle

        // Reset card layout parameters
        animationCard.layoutParams = ConstraintLayout.LayoutParams(0, 0)

        // Create a new constraint set for updating layout
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentLayout)

        // Dynamically connect based on isHome
        if (isHome) {
            // Connect bottom to top of middle, top to parent
            constraintSet.connect(animationCard.id, BOTTOM, middle.id, TOP)
            constraintSet.connect(animationCard.id, TOP, parentLayout.id, TOP)
        } else {
            // Connect bottom to parent, top to bottom of middle
            constraintSet.connect(animationCard.id, BOTTOM, parentLayout.id, BOTTOM)
            constraintSet.connect(animationCard.id, TOP, middle.id, BOTTOM)
        }

        // Always stretch horizontally
        constraintSet.connect(animationCard.id, LEFT, parentLayout.id, LEFT)
        constraintSet.connect(animationCard.id, RIGHT, parentLayout.id, RIGHT)

        // Animate the constraints using AutoTransition
        if (animate) {
            val transition = AutoTransition()
            transition.duration = 400
            transition.interpolator = AccelerateDecelerateInterpolator()
            TransitionManager.beginDelayedTransition(parentLayout, transition)
        }
        // Apply the new constraints
        constraintSet.applyTo(parentLayout)
    }

    /**
     * Loads the cue animation and loops it indefinitely. It is the idle state shown between event
     * animations. Earlier listeners are removed first so an old end handler cannot fire for it.
     */
    private fun startCueLoopAnimation() {
        binding.matchEvents.animationLottie.removeAllAnimatorListeners()
        binding.matchEvents.animationLottie.setAnimation(R.raw.lottie_shot_cue_loop)
        binding.matchEvents.animationLottie.visibility = View.VISIBLE
        binding.matchEvents.animationLottie.repeatMode = LottieDrawable.RESTART
        binding.matchEvents.animationLottie.repeatCount = LottieDrawable.INFINITE
        binding.matchEvents.animationLottie.playAnimation()
    }

    /**
     * Loops the waiting animation indefinitely. addEventToList, the shot-history rebuild and state
     * restore hide it.
     */
    private fun startWaitingAnimation() {
        binding.matchEvents.animationWaiting.removeAllAnimatorListeners()
        binding.matchEvents.animationWaiting.setAnimation(R.raw.lottie_waiting)
        binding.matchEvents.animationWaiting.visibility = View.VISIBLE
        binding.matchEvents.animationWaiting.repeatMode = LottieDrawable.RESTART
        binding.matchEvents.animationWaiting.repeatCount = LottieDrawable.INFINITE
        binding.matchEvents.animationWaiting.playAnimation()
    }

    /**
     * Sends the event to the tabs in portrait only, because the bottom sheet is hidden in
     * landscape. It resubmits the whole list newest first, scrolls to position 0 and hides the
     * waiting animation.
     */
    private fun addEventToList(me: MatchEvent) {
        // add the latest event to the event list
        Log.d("MatchCentreActivity", "addEventToList: 1")
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            tabsAdapter.addMatchEvent(me, currentStatistics)
        }

        if (eventsAdapter != null) {
            Log.d("MatchCentreActivity", "addEventToList: 2")
            eventsAdapter!!.submitList(events.toMutableList().reversed())
        }

        // scroll to the top of the recyclerview ( new events are added to the top)
        binding.matchEvents.ottPotsRecycler.smoothScrollToPosition(0)

        // hide the waiting animation
        binding.matchEvents.animationWaiting.visibility = View.GONE
    }

    private fun setupMatchCentreTabs() {

        val tabTitles = listOf("Stats", "Live Updates", "News")

        tabsAdapter = MatchCentreTabsAdapter(
            supportFragmentManager,
            lifecycle,
            tabTitles,
            matchData
        )
        // A limit of 3 covers all three tabs, so every page is kept alive and can receive events
        // while it is off screen.
        binding.bottomSheet.viewpager.offscreenPageLimit = 3
        binding.bottomSheet.viewpager.adapter = tabsAdapter

        TabLayoutMediator(binding.bottomSheet.tabs, binding.bottomSheet.viewpager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /**
     * Saves the event list and statistics as JSON, together with the shown score texts and ball
     * visibilities. onRestoreInstanceState can then redraw the board without waiting for new data.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("MatchCentreActivity", "onSaveInstanceState: ")
        val gson = Gson()
        outState.putString("EVENTS", gson.toJson(events))
        outState.putSerializable("STATISTICS", gson.toJson(currentStatistics))
        outState.putBoolean("IS_HOME", isHome)
        outState.putString("HOME_FRAMES", binding.matchDetails.framesHome.text.toString())
        outState.putString("AWAY_FRAMES", binding.matchDetails.framesAway.text.toString())
        outState.putString("HOME_POINTS", binding.matchDetails.pointsHome.text.toString())
        outState.putString("AWAY_POINTS", binding.matchDetails.pointsAway.text.toString())
        outState.putString("HOME_BREAK", binding.matchDetails.currentBreakHome.text.toString())
        outState.putString("AWAY_BREAK", binding.matchDetails.currentBreakAway.text.toString())
        outState.putString("POINTS_REMAINING", binding.matchEvents.ottPoints.text.toString())
        outState.putString("REDS_REMAINING", binding.matchEvents.ottRedLabel.text.toString())
        outState.putInt("BALL_VISIBILITY_RED", binding.matchEvents.ottRedBall.visibility)
        outState.putInt("BALL_VISIBILITY_GREEN", binding.matchEvents.ottGreenLabel.visibility)
        outState.putInt("BALL_VISIBILITY_YELLOW", binding.matchEvents.ottYellowLabel.visibility)
        outState.putInt("BALL_VISIBILITY_BROWN", binding.matchEvents.ottBrownLabel.visibility)
        outState.putInt("BALL_VISIBILITY_BLUE", binding.matchEvents.ottBlueLabel.visibility)
        outState.putInt("BALL_VISIBILITY_PINK", binding.matchEvents.ottPinkLabel.visibility)
        outState.putInt("BALL_VISIBILITY_BLACK", binding.matchEvents.ottBlackLabel.visibility)
        outState.putString("FRAME_NUMBER", binding.matchEvents.frameCurrent?.text.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate on recreation. It restores the event list and statistics and shows the
     * cue loop instead of the waiting animation. It then replays the events into the tabs in
     * portrait and puts back the card side and all score texts.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Log.d("MatchCentreActivity", "onRestoreInstanceState: ")
        super.onRestoreInstanceState(savedInstanceState)

        val gson = Gson()

        events = gson.fromJson(savedInstanceState.getString("EVENTS"), object : TypeToken<List<MatchEvent>>() {}.type)
        currentStatistics = gson.fromJson(savedInstanceState.getString("STATISTICS"), StatisticsSubscription.Statistics::class.java)

        binding.matchEvents.animationWaiting.visibility = View.GONE
        startCueLoopAnimation()

        // The list is submitted only if setMatchEvents has already created an adapter during
        // onCreate.
        eventsAdapter?.submitList(events.toMutableList().reversed())

        //ensure summary filled in if in portrait
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && currentStatistics != null) {
            // update Summary
            events.forEach {
                tabsAdapter.addMatchEvent(it, currentStatistics)
            }
            tabsAdapter.setMatchStats(currentStatistics!!)
        }

        // restore very latest screen
        isHome = savedInstanceState.getBoolean("IS_HOME")
        // The card is placed without a transition, so it appears on the saved side immediately.
        setLottieLocation(isHome, false)
        setPlayerCardBackgrounds(isHome)
        setScoreOnConfigChange(savedInstanceState)
    }

    /**
     * Writes the saved texts into both the details header and the events panel. Break containers
     * are shown only for numeric breaks. For example, HOME_BREAK "23" and AWAY_BREAK "" give 23
     * and -1, so only the home container is visible.
     */
    private fun setScoreOnConfigChange(savedInstanceState: Bundle) {

        // set scores
        binding.matchDetails.framesHome.text = savedInstanceState.getString("HOME_FRAMES")
        binding.matchEvents.homeFrames?.text = savedInstanceState.getString("HOME_FRAMES")
        binding.matchDetails.framesAway.text = savedInstanceState.getString("AWAY_FRAMES")
        binding.matchEvents.awayFrames?.text = savedInstanceState.getString("AWAY_FRAMES")
        binding.matchEvents.frameCurrent?.text = savedInstanceState.getString("FRAME_NUMBER")

        // restore and set points
        binding.matchDetails.pointsContainer.visibility = View.VISIBLE
        binding.matchDetails.pointsHome.text = savedInstanceState.getString("HOME_POINTS")
        binding.matchDetails.pointsAway.text = savedInstanceState.getString("AWAY_POINTS")
        binding.matchEvents.homePoints?.text = savedInstanceState.getString("HOME_POINTS")
        binding.matchEvents.awayPoints?.text = savedInstanceState.getString("AWAY_POINTS")

        // restore and set break
        binding.matchDetails.currentBreakContainer.visibility = View.VISIBLE
        binding.matchDetails.currentBreakHome.text = savedInstanceState.getString("HOME_BREAK")
        binding.matchDetails.currentBreakAway.text = savedInstanceState.getString("AWAY_BREAK")
        binding.matchEvents.homeCurrentBreak?.text = savedInstanceState.getString("HOME_BREAK")
        binding.matchEvents.awayCurrentBreak?.text = savedInstanceState.getString("AWAY_BREAK")
        val homeBreak = savedInstanceState.getString("HOME_BREAK")?.toIntOrNull() ?: -1
        val awayBreak = savedInstanceState.getString("AWAY_BREAK")?.toIntOrNull() ?: -1
        binding.matchEvents.homeCurrentBreakContainer?.visibility =  if (homeBreak >= 0) View.VISIBLE else View.GONE
        binding.matchEvents.awayCurrentBreakContainer?.visibility =  if (awayBreak >= 0) View.VISIBLE else View.GONE

        // restore balls remaining
        binding.matchEvents.ottPoints.text = savedInstanceState.getString("POINTS_REMAINING")
        binding.matchEvents.ottRedLabel.text = savedInstanceState.getString("REDS_REMAINING")
        // A missing key falls back to VISIBLE, so every ball shows when nothing was saved.
        binding.matchEvents.ottRedBall.visibility = savedInstanceState.getInt("BALL_VISIBILITY_RED", View.VISIBLE)
        binding.matchEvents.ottGreenLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_GREEN", View.VISIBLE)
        binding.matchEvents.ottYellowLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_YELLOW", View.VISIBLE)
        binding.matchEvents.ottBrownLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_BROWN", View.VISIBLE)
        binding.matchEvents.ottBlueLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_BLUE", View.VISIBLE)
        binding.matchEvents.ottPinkLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_PINK", View.VISIBLE)
        binding.matchEvents.ottBlackLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_BLACK", View.VISIBLE)

    }



    /**
     * Lays the window out behind the system bars and hides them. A swipe brings them back for a
     * moment in full-screen landscape.
     */
    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Fits the window inside the system bars again and shows them.
     */
    private fun showSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, binding.root).show(WindowInsetsCompat.Type.systemBars())
    }
    /**
     * The clock stops while the screen is not visible. onResume restarts it from the stored frame
     * start time.
     */
    override fun onPause() {
        Log.d("MatchCentreActivity", "onPause: ")
        stopClock()
        super.onPause()
    }

    /**
     * Restarts the clock unless a frame has ended. It then requests fresh data with
     * updateOnComplete set, so the HTTP path re-checks the status.
     */
    override fun onResume() {
        Log.d("MatchCentreActivity", "onResume: ")
        super.onResume()
        if (!currentlyEndOfFrame) currentFrameStartTime?.let { startClock(it) }
        updateOnComplete = true
        updateMatchData(2)
        Analytics.recordScreenView("Match Centre", "MatchCentreActivity")
    }

    override fun onStartOfFixture(startOfFixture: StartOfFixtureSubscription.StartOfFixture) {
    }

    /**
     * Pull to refresh takes the same path as onResume. For matches not in play, the HTTP result
     * re-runs checkStatus.
     */
    override fun onRefresh() {
        updateOnComplete = true
        updateMatchData(1)
    }


    /**
     * The argument is only logged. Callers pass 1 from refresh, 2 from resume, 3 from the end of
     * the fixture, 4 from a passed start time and 6 from the suspended retry.
     */
    fun updateMatchData(from: Int) {
        Log.d("MatchCentreActivity", "updateMatchData: $from")

        // if the match is neither live nor suspended, then refresh from HTTP
        if (matchData.status != "Live" && matchData.status != "Suspended") {
            // Each call creates a new view model for the match ID and observes it with this
            // activity as the lifecycle owner. Results go to dataObserver.
            MatchSingleViewModel(application, matchData.matchID!!).data.observe(this, dataObserver)
        } else {
            queryMatchData()
        }
    }
}
