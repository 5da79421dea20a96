package io.velbetia.worldsnookertour.ui.match_centre

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.velbetia.worldsnookertour.StartOfFixtureSubscription
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.MatchSingleViewModel
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.utils.Analytics

class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback, SwipeRefreshLayout.OnRefreshListener {

    private var eventsAdapter: MatchCentreEventsAdapter? = null
    private lateinit var tabsAdapter: MatchCentreTabsAdapter
    private var events: MutableList<MatchEvent> = arrayListOf()
    private var currentStatistics: StatisticsSubscription.Statistics? = null
    private var currentFrameStartTime: String? = null
    private var currentlyEndOfFrame = false

    private lateinit var matchData: MatchData

    private var isHome = true
    lateinit var binding: ActivityMatchCentreBinding

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Log.d("MatchCentreActivity", "onRestoreInstanceState: ")
        super.onRestoreInstanceState(savedInstanceState)

        val gson = Gson()

        // Events and statistics come back from JSON strings stored under these keys, so they must
        // be saved in the same Gson shape.
        events = gson.fromJson(savedInstanceState.getString("EVENTS"), object : TypeToken<List<MatchEvent>>() {}.type)
        currentStatistics = gson.fromJson(savedInstanceState.getString("STATISTICS"), StatisticsSubscription.Statistics::class.java)

        binding.matchEvents.animationWaiting.visibility = View.GONE
        startCueLoopAnimation()

        // The adapter gets a reversed copy, so the most recently added event shows first while
        // events keeps its original order.
        eventsAdapter?.submitList(events.toMutableList().reversed())

        //ensure summary filled in if in portrait
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && currentStatistics != null) {
            // update Summary
            events.forEach {
                // The summary tab is rebuilt by replaying every restored event in order, only in
                // portrait and only when statistics were restored.
                tabsAdapter.addMatchEvent(it, currentStatistics)
            }
            // Non-null here because of the check in the enclosing condition.
            tabsAdapter.setMatchStats(currentStatistics!!)
        }

        // restore very latest screen
        isHome = savedInstanceState.getBoolean("IS_HOME")
        setLottieLocation(isHome, false)
        setPlayerCardBackgrounds(isHome)
        setScoreOnConfigChange(savedInstanceState)
    }

    private fun setScoreOnConfigChange(savedInstanceState: Bundle) {

        // set scores
        binding.matchDetails.framesHome.text = savedInstanceState.getString("HOME_FRAMES")
        // The views reached with ?. exist only in some layout variants, so these updates are
        // skipped where the view is absent.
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
        // A missing or non-numeric break becomes -1 and hides its container. "0" still shows it,
        // and "" hides it.
        val homeBreak = savedInstanceState.getString("HOME_BREAK")?.toIntOrNull() ?: -1
        val awayBreak = savedInstanceState.getString("AWAY_BREAK")?.toIntOrNull() ?: -1
        binding.matchEvents.homeCurrentBreakContainer?.visibility =  if (homeBreak >= 0) View.VISIBLE else View.GONE
        binding.matchEvents.awayCurrentBreakContainer?.visibility =  if (awayBreak >= 0) View.VISIBLE else View.GONE

        // restore balls remaining
        binding.matchEvents.ottPoints.text = savedInstanceState.getString("POINTS_REMAINING")
        binding.matchEvents.ottRedLabel.text = savedInstanceState.getString("REDS_REMAINING")
        // Missing keys default to VISIBLE, so every ball shows unless a hidden state was saved.
        binding.matchEvents.ottRedBall.visibility = savedInstanceState.getInt("BALL_VISIBILITY_RED", View.VISIBLE)
        binding.matchEvents.ottGreenLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_GREEN", View.VISIBLE)
        binding.matchEvents.ottYellowLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_YELLOW", View.VISIBLE)
        binding.matchEvents.ottBrownLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_BROWN", View.VISIBLE)
        binding.matchEvents.ottBlueLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_BLUE", View.VISIBLE)
        binding.matchEvents.ottPinkLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_PINK", View.VISIBLE)
        binding.matchEvents.ottBlackLabel.visibility = savedInstanceState.getInt("BALL_VISIBILITY_BLACK", View.VISIBLE)

    }



    private fun hideSystemUI() {
        // Content draws behind the system bars while they are hidden. A swipe brings them back
        // only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI() {
        // Content is laid out inside the system bars again.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, binding.root).show(WindowInsetsCompat.Type.systemBars())
    }
    override fun onPause() {
        Log.d("MatchCentreActivity", "onPause: ")
        // The clock stops while the activity is paused. onResume restarts it.
        stopClock()
        super.onPause()
    }

    override fun onResume() {
        Log.d("MatchCentreActivity", "onResume: ")
        super.onResume()
        // The clock restarts only mid-frame and only when a frame start time is known.
        if (!currentlyEndOfFrame) currentFrameStartTime?.let { startClock(it) }
        updateOnComplete = true
        // The argument only tags the caller in the log: 2 from resume, 1 from pull-to-refresh.
        updateMatchData(2)
        Analytics.recordScreenView("Match Centre", "MatchCentreActivity")
    }

    override fun onStartOfFixture(startOfFixture: StartOfFixtureSubscription.StartOfFixture) {
    }

    override fun onRefresh() {
        updateOnComplete = true
        updateMatchData(1)
    }


    var updateOnComplete = false
    fun updateMatchData(from: Int) {
        Log.d("MatchCentreActivity", "updateMatchData: $from")

        // if the match is neither live nor suspended, then refresh from HTTP
        if (matchData.status != "Live" && matchData.status != "Suspended") {
            // Throws if matchID is null.
            MatchSingleViewModel(application, matchData.matchID!!).data.observe(this, dataObserver)
        } else {
            queryMatchData()
        }
    }

    private val dataObserver = Observer<Resource<Match>> { result ->
        when (result) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // Throws if any level of the response is null. On success matchData is replaced
                // before the query runs.
                matchData = result.data?.gameChanger?.match?.data!!
                queryMatchData()
            }
            is Resource.Error -> {
                // On error matchData keeps its previous value.
                Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object
}
