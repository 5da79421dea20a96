/*
 * Tracks app sessions in SharedPreferences by observing the process lifecycle. Each start decides
 * whether a new session began and records the start time. Each stop adds the elapsed foreground
 * seconds to a running total and calls NotificationTags.updateDevice. The stored count, total
 * duration and last-session stamp are what the getters hand to callers such as the device worker.
 */
package com.cysanix.notification.tags.core

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.cysanix.notification.tags.core.data.models.format
import java.util.Date
import tags.NotificationTags
import util.toDate

class SessionHelper(private val preferences: SharedPreferences) : LifecycleObserver {

  private companion object {

    const val SESSION_DURATION_KEY = "NOTIFICATION_TAGS_SESSION_DURATION"
    const val SESSION_COUNT_KEY = "NOTIFICATION_TAGS_SESSION_COUNT"
    const val LAST_SESSION_KEY = "NOTIFICATION_TAGS_LAST_SESSION"
  }

  /**
   * Observing ProcessLifecycleOwner means ON_START and ON_STOP track the whole app's foreground
   * state, not a single activity.
   */
  init {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  /**
   * Stays null until the first ON_START, so a stop with no recorded start adds no duration.
   */
  private var sessionStart: Date? = null

  private fun saveSessionDuration(duration: Int) {
    val editor = preferences.edit()
    editor.putInt(SESSION_DURATION_KEY, duration)
    editor.apply()
  }

  private fun saveLastSession(lastSession: String?) {
    val editor = preferences.edit()
    editor.putString(LAST_SESSION_KEY, lastSession)
    editor.apply()
  }

  private fun saveSessionCount(count: Int) {
    val editor = preferences.edit()
    editor.putInt(SESSION_COUNT_KEY, count)
    editor.apply()
  }

  /**
   * Before anything is saved, the getters return 0, 0 and null.
   */
  fun getSessionDuration() = preferences.getInt(SESSION_DURATION_KEY, 0)
  fun getLastSession() = preferences.getString(LAST_SESSION_KEY, null)
  fun getSessionCount() = preferences.getInt(SESSION_COUNT_KEY, 0)

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onBackground() {
    sessionStart?.let { sessionStart ->
      val durationInSeconds = (Date().time - sessionStart.time) / 1000
      // Elapsed milliseconds are cut to whole seconds and added to the stored total; 90,500 ms on
      // top of 120 stored gives 210.
      val totalDuration = getSessionDuration() + durationInSeconds.toInt()

      saveSessionDuration(totalDuration)
    }

    NotificationTags.updateDevice()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onForeground() {
    val currentTime = Date()
    // With no stored last session the time falls back to 0, so the gap is huge and a new session
    // is counted.
    val lastSessionTime = getLastSession()?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.time ?: 0L
    val diffInMinutes = (currentTime.time - lastSessionTime) / 1000 / 60

    // A new session starts when more than 30 minutes have passed since the last one
    if (diffInMinutes > 30) {
      // The stamp moves only when a session is counted, so the gap is measured from the last
      // counted start; counted at 10:00, reopened at 10:25 and 10:40 gives a new session at 10:40.
      saveLastSession(currentTime.format())
      saveSessionCount(getSessionCount() + 1)
      getSessionCount()
    }

    // Every start resets the timing point, even when no new session is counted, so duration covers
    // each foreground visit.
    sessionStart = currentTime
  }
}
