/*
 * Shows a live countdown to a target date as days, hours, minutes and seconds, using four animated
 * text switchers. setTargetDate works out the seconds remaining once and subscribes to a
 * per-second stream. Each emission is posted to the UI thread and split into units by
 * updateCountdown. The unit setters redraw a switcher only when its value changes. The
 * subscription is disposed when a new target date is set and when the view is detached.
 */
package com.cysanix.wst.presentation.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.cysanix.wst.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.Date
import java.util.concurrent.TimeUnit
import pd.IntervalObservable
import fd.SchedulerProvider
import ta.CountdownViewBinding

class CountdownView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CountdownViewBinding

    private var countdownDisposable: Disposable? = null

    /**
     * All four start at -1, so the first update always differs from the stored value and draws
     * every switcher.
     */
    private var days: Int = -1
    private var hours: Int = -1
    private var minutes: Int = -1
    private var seconds: Int = -1

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.countdown_view,
                this,
                true
        )

        // Each switcher needs its view factory before setText is called, so this runs in init
        // before any countdown can start.
        initSwitchers()
    }

    fun setTargetDate(date: Date?) {
        // A null date returns early and leaves any countdown that is already running untouched.
        if (date == null) return

        // Seconds left until the target date
        val timeLeft = (date.time - System.currentTimeMillis()) / 1000

        // Disposes the previous countdown, so only one stream drives the switchers at a time.
        countdownDisposable?.dispose()
        countdownDisposable = IntervalObservable(0, 1, TimeUnit.SECONDS, SchedulerProvider.computation())
                .map { timeLeft - it }
                .takeUntil(Predicate { it <= 0 })
                .subscribe {
                    // The interval runs on the computation scheduler, so the view update is posted
                    // to the UI thread.
                    post { updateCountdown(this, it) }
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownDisposable?.dispose()
    }

    private fun initSwitchers() {
        val switchers = arrayOf(binding.daysSwitcher, binding.hoursSwitcher, binding.minutesSwitcher, binding.secondsSwitcher)
        switchers.forEach {
            it.setInAnimation(context, R.anim.slide_in_up)
            it.setOutAnimation(context, R.anim.slide_out_up)
            it.setFactory { createDigitView(this) }
        }
    }

    /**
     * Makes the TextView that each switcher uses for its in and out slides.
     */
    private fun createDigitView(view: CountdownView): View {
        return TextView(view.context).apply {
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_black)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            setTextColor(Color.WHITE)
        }
    }

    private fun showDays(value: Int) {
        val displayValue = if (value > 0) value else 0
        binding.daysSwitcher.setText(String.format("%02d", displayValue))

        // The days digits and label are hidden when the day count is zero.
        binding.daysSwitcher.isVisible = value != 0
        binding.daysLabel.isVisible = value != 0
    }

    private fun showHours(value: Int) {
        val displayValue = if (value > 0) value else 0
        binding.hoursSwitcher.setText(String.format("%02d", displayValue))
    }

    private fun showMinutes(value: Int) {
        val displayValue = if (value > 0) value else 0
        binding.minutesSwitcher.setText(String.format("%02d", displayValue))
    }

    private fun showSeconds(value: Int) {
        val displayValue = if (value > 0) value else 0
        binding.secondsSwitcher.setText(String.format("%02d", displayValue))

        // This reads the days field, which setDays has already updated on the same tick, so
        // seconds show only in the last day, when days are hidden.
        binding.secondsSwitcher.isVisible = days == 0
        binding.secondsLabel.isVisible = days == 0
    }

    /**
     * Skips both the redraw and the slide animation when the value is unchanged, so only the units
     * that change animate.
     */
    private fun setDays(value: Int) {
        if (value != days) {
            showDays(value)
            days = value
        }
    }

    private fun setHours(value: Int) {
        if (value != hours) {
            showHours(value)
            hours = value
        }
    }

    private fun setMinutes(value: Int) {
        if (value != minutes) {
            showMinutes(value)
            minutes = value
        }
    }

    private fun setSeconds(value: Int) {
        if (value != seconds) {
            showSeconds(value)
            seconds = value
        }
    }

    /**
     * Example: 90061 seconds gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1 second.
     */
    private fun updateCountdown(view: CountdownView, timeLeft: Long) {
        val days = timeLeft / 60 / 60 / 24
        val hours = timeLeft / 60 / 60 % 24
        val minutes = timeLeft / 60 % 60
        val seconds = timeLeft % 60
        view.setDays(days.toInt())
        view.setHours(hours.toInt())
        view.setMinutes(minutes.toInt())
        // Seconds are set last so that showSeconds sees this tick's day count.
        view.setSeconds(seconds.toInt())
    }
}
