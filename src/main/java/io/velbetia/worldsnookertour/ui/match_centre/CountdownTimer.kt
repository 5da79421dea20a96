package io.velbetia.worldsnookertour.ui.match_centre

import android.os.CountDownTimer
import android.view.View
import java.util.concurrent.TimeUnit

/**
 * Counts down to a scheduled match's start once a second on the match centre's countdown
 * (days, hours, minutes, seconds). At zero it hides the countdown and asks the activity to reload
 * the match, so the new status is applied.
 */
class CountdownTimer(
    millisInFuture: Long,
    private val activity: MatchCentreActivity
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val countdown = activity.binding.matchCountdown
        countdown.countdownDays.text = TimeUnit.MILLISECONDS.toDays(millisUntilFinished).toString()
        countdown.countdownHours.text = String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24)
        countdown.countdownMinutes.text = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60)
        countdown.countdownSeconds.text = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)
    }

    override fun onFinish() {
        activity.binding.matchCountdown.root.visibility = View.GONE
        // The reloaded match's status is only re-evaluated when this flag is set.
        activity.updateOnComplete = true
        activity.updateMatchData(5)
    }
}
