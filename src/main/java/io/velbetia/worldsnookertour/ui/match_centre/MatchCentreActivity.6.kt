package io.velbetia.worldsnookertour.ui.match_centre

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.worldsnookertour.ChangeOfPlayerSubscription
import io.velbetia.worldsnookertour.EndOfFixtureSubscription
import io.velbetia.worldsnookertour.MatchStatusQuery
import io.velbetia.worldsnookertour.RevisionSubscription
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

public class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback, SwipeRefreshLayout.OnRefreshListener {


    private var apollo: ApolloManager? = null
    private var apolloConnected = false
    private lateinit var mContext: Context
    private var events = mutableListOf<MatchEvent>()
    private var changePlayer: Boolean? = null
    private lateinit var binding: ActivityMatchCentreBinding
    private var currentFrameStartTime: String? = null //yyyy-MM-dd'T'HH:mm:ss field used to start the match timer
     var updateOnComplete = false
    private var fixtureEnded: Boolean? = false
    private val clockHandler = Handler(Looper.getMainLooper())
    private var currentlyEndOfFrame = false


    private lateinit var matchData: MatchData
    private var currentStatistics: StatisticsSubscription.Statistics? = null
    private var eventsAdapter: MatchCentreEventsAdapter? = null

    private fun showEndOfFrameUI() {
        binding.matchDetails.currentBreakContainer.visibility = View.GONE
        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
        binding.matchDetails.pointsHome.text = "0"
        binding.matchDetails.pointsAway.text = "0"
        binding.matchEvents.homePoints?.text = "0"
        binding.matchEvents.awayPoints?.text = "0"
        handleEndOfFrame(null)
    }

    fun startClock(
        currentFrameStartTime:String//yyyy-MM-dd'T'HH:mm:ss
    ) {
        this.currentFrameStartTime = currentFrameStartTime
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        // The start string is read as GMT; the device zone offset is then subtracted from the
        // current time before taking the difference.
        val startTime = sdf.parse(currentFrameStartTime).time
        val currentDate = Date()
        val utc = TimeZone.getDefault().getOffset(currentDate.time).toLong()
        var elapsedMillis = (currentDate.time - utc) - startTime
        // For example, 3,725,000 ms elapsed gives 3725 s, which splits into 1 h, 2 min and 5 s.
        val seconds = elapsedMillis / 1000
        val hours = seconds / 3600
        val minutes = (seconds / 60) % 60
        val remainingSeconds = seconds % 60
        val calendar = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field, so the displayed hours run from 0 to 11.
        calendar.set(Calendar.HOUR, hours.toInt())
        calendar.set(Calendar.MINUTE, minutes.toInt())
        calendar.set(Calendar.SECOND, remainingSeconds.toInt())
        // Clearing pending callbacks first keeps a single ticking runnable, so calling this again
        // restarts the clock rather than doubling the tick rate.
        clockHandler.removeCallbacksAndMessages(null)
        clockHandler.post(object : Runnable {
            override fun run() {
                frameTimer(calendar)
                clockHandler.postDelayed(this, 1000)
            }
        })


    }
    private fun frameTimer(calendar: Calendar) {
        // clockHandler uses the main looper, so this already runs on the UI thread and executes
        // inline.
        runOnUiThread {
            updateFrameTime(calendar)
        }
    }
    private fun updateFrameTime(calendar: Calendar) {
        // A lenient Calendar rolls second 60 over into the next minute, and minute 60 into the
        // next hour.
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + 1)
        val hh = String.format("%02d", calendar.get(Calendar.HOUR))
        val mm = String.format("%02d", calendar.get(Calendar.MINUTE))
        val ss = String.format("%02d", calendar.get(Calendar.SECOND))
        val time = "$hh:$mm:$ss"
        binding.matchDetails.frameTime.text = time
        binding.matchEvents.frameTime?.text = time
        binding.matchDetails.frameTimeLabel.visibility = View.VISIBLE
    }
    private fun stopClock() {
        clockHandler.removeCallbacksAndMessages(null)

    }
    private fun displayFrames(frames: List<StatisticsSubscription.Frame>) {
        Log.d("MatchCentreActivity", "displayFrames: ${frames.size}")
        val frameHistoryAdapter = MatchCentreStatsAdapter(mContext,matchData)
        binding.framesRecycler.layoutManager = LinearLayoutManager(mContext)
        binding.framesRecycler.adapter = frameHistoryAdapter
        frameHistoryAdapter.addFrames(frames)
    }
    override fun onChangeOfPlayer(changeOfPlayer: ChangeOfPlayerSubscription.ChangeOfPlayer) {
        // Throws if playerIndex is null.
        changePlayer = changeOfPlayer.playerIndex!!.homePlayer
    }
    private fun queryMatchData() {
        Log.d("MatchCentreActivity", "queryMatchData: ")
        val id = matchData.matchID
        if (id != null){
            // Separate coroutines let status and shot history load independently. Each handler
            // logs a failure instead of crashing. Nothing is queried when matchID is null.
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
    override fun onEndOfFixture(endOfFixture: EndOfFixtureSubscription.EndOfFixture) {
        Log.d("MatchCentreActivity", "onEndOfFixture: ")
        updateMatchStatistics(currentStatistics)
        queryMatchData()
        // After 65 s the connection is closed, the fixture is marked ended and the match data is
        // refreshed.
        Handler(Looper.getMainLooper()).postDelayed({
            apollo?.closeConnection()
            updateOnComplete = true
            fixtureEnded = true
            updateMatchData(3)
            apolloConnected = false
        }, 65000)

    }
    override fun onMatchStatus(matchStatus: MatchStatusQuery.MatchStatus) {
        Log.d("MatchCentreActivity", "onMatchStatus: $matchStatus")
        if (matchStatus.statusMeta == "FRAME_HAS_ENDED"){
            currentlyEndOfFrame = true
            showEndOfFrameUI()
        }
        // The refresh indicator stops for every status, not only at the end of a frame.
        binding.swipeRefresh.isRefreshing = false
    }
    override fun onRevision(revision: RevisionSubscription.Revision) {
        // Removing through the iterator avoids a ConcurrentModificationException. Every event
        // sharing the revision's actionId is dropped.
        val iterator = events.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (revision.actionId.equals(event.actionId)) {
                iterator.remove()
            }
        }
        eventsAdapter = MatchCentreEventsAdapter(applicationContext)
        binding.matchEvents.ottPotsRecycler.adapter = eventsAdapter
        // The adapter gets a reversed copy, so the order of events itself is unchanged.
        eventsAdapter?.submitList(events.toMutableList().reversed())
    }


}
