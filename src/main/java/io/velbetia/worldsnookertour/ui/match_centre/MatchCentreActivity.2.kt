package io.velbetia.worldsnookertour.ui.match_centre

import android.content.res.Configuration
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import jp.wasabeef.recyclerview.animators.FadeInRightAnimator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback,
        SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityMatchCentreBinding
    private lateinit var matchData: MatchData
    private var events: List<MatchEvent> = ArrayList<MatchEvent>()
    private var eventsAdapter: MatchCentreEventsAdapter? = null
    private var countDownTimer: CountDownTimer? = null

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
        eventsAdapter!!.registerAdapterDataObserver(MatchEventsObserver(linearLayoutManager))

        // Throws if matchID is null.
        connectToSubscriptions(matchData.matchID!!)
        if (matchData.status == "Live")
            queryMatchData()

        // With no events yet, a waiting animation is shown in place of an empty strip.
        if (events.isEmpty()) {
            startWaitingAnimation()
        }
        else
            eventsAdapter!!.submitList(events.toMutableList().reversed())
    }

    private fun setCountDown() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // startDateTime is read as GMT, whatever the device zone, so the gap to Date() is the same
        // everywhere.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val calendarDate = simpleDateFormat.parse(matchData.startDateTime)

        // Milliseconds until the start; for example, a start 90 seconds away gives 90000 and runs
        // the countdown, while zero or a past start skips it.
        val timeToStart = calendarDate.time - Date().time
        Log.d("MatchCentreActivity", "setCountDown: HERE 1")
        if (timeToStart > 0) {
            Log.d("MatchCentreActivity", "setCountDown: HERE 2")
            binding.matchCountdown.root.visibility = View.VISIBLE
            // Cancels any earlier timer so two countdowns never run together.
            countDownTimer?.cancel()
            countDownTimer = CountdownTimer(timeToStart, this).start()
        }
        else {
            val handler = Handler(Looper.getMainLooper())
            // Once the start has passed, match data is refreshed a single time after one minute.
            handler.postDelayed({
                updateMatchData(4)
            }, 1L * 60L * 1000L)
        }
    }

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
            // Bottom padding equal to the sheet's peek keeps content clear of the collapsed sheet.
            binding.matchContainer.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.bottom_sheet_peek))
            binding.buttonClose.visibility = View.GONE
        }
    }

    private fun setBottomSheetPeek() {
        val handler = Handler(Looper.getMainLooper())
        // Deferred so the heights below are read after the views have been laid out, rather than
        // as 0.
        handler.postDelayed({
            val behavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheetLayout)
            val contentHeight = binding.mainContainer.height
            // Outside "Scheduled", the whole root height is subtracted, which takes the peek below
            // zero, so the 100dp floor is used.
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
}
