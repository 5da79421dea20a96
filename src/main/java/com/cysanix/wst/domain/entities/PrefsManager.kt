/*
 * Contract for persisted app settings; SharedPrefsManager implements it on SharedPreferences and
 * ignores null ids on save.
 */
package com.cysanix.wst.domain.entities

interface PrefsManager {
    val currentTournamentId: String?
    val favouritePlayerDataProviderId: Long?

    fun getIsOnBoardingFinished(): Boolean

    fun saveCurrentTournamentId(id: String?)
    fun saveFavouritePlayerDataProviderId(id: Long?)
    fun saveIsOnBoardingFinished(isFinished: Boolean)
}
