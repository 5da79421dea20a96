/*
 * Implements PrefsManager on an Android SharedPreferences, keeping the current tournament id, the
 * favourite player's data-provider id and the onboarding flag under fixed keys. Writes use
 * apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package com.cysanix.wst.data.utils

import android.content.SharedPreferences
import com.cysanix.wst.domain.entities.PrefsManager

class SharedPrefsManager(private val prefs: SharedPreferences) : PrefsManager {
    override val currentTournamentId: String?
        get() = prefs.getString(PREF_TOURNAMENT_ID, null)

    /**
     * -1 marks absence: a missing key reads as -1 and maps to null, and so does a saved id of -1.
     */
    override val favouritePlayerDataProviderId: Long?
        get() = prefs.getLong(FAVOURITE_PLAYER_DATA_PROVIDER_ID, -1).let {
            if (it != -1L) it else null
        }

    override fun getIsOnBoardingFinished(): Boolean =
        prefs.getBoolean(PREF_IS_ON_BOARDING_FINISHED, false)

    /**
     * A null id is ignored rather than clearing the key, so the previous id stays.
     */
    override fun saveCurrentTournamentId(id: String?) {
        id?.let { prefs.edit().putString(PREF_TOURNAMENT_ID, id).apply() }
    }

    override fun saveFavouritePlayerDataProviderId(id: Long?) {
        id?.let { prefs.edit().putLong(FAVOURITE_PLAYER_DATA_PROVIDER_ID, id).apply() }
    }

    override fun saveIsOnBoardingFinished(isFinished: Boolean) {
        prefs.edit().putBoolean(PREF_IS_ON_BOARDING_FINISHED, isFinished).apply()
    }

    private companion object {
        const val PREF_TOURNAMENT_ID = "PREF_TOURNAMENT_ID"
        const val FAVOURITE_PLAYER_DATA_PROVIDER_ID = "FAVOURITE_PLAYER_DATA_PROVIDER_ID"
        const val PREF_IS_ON_BOARDING_FINISHED = "PREF_IS_ON_BOARDING_FINISHED"
    }
}
