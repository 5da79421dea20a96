/*
 * Declares the contract for sending a user's client preference option IDs and reading back
 * favourite-player preference options for that user and client.
 */
package com.cysanix.wst.domain.repos

import com.cysanix.wst.domain.entities.ClientPreferenceOption
import io.reactivex.Completable
import io.reactivex.Single

interface ClientPreferencesDataSource {
    fun postClientPreferences(userId: String, clientId: String, options: List<Int>): Completable
    fun getFavouritePlayerPreferences(userId: String, clientId: String): Single<List<ClientPreferenceOption>>
}
