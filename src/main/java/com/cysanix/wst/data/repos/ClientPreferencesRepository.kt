/*
 * Calls the remote preference service to read and save a client's favourite-player choices, with
 * nothing cached locally. Both calls pass the bearer token and client id straight through.
 */
package com.cysanix.wst.data.repos

import com.cysanix.wst.data.api.ClientPreferenceService
import com.cysanix.wst.data.api.entities.ApiClientPreference
import com.cysanix.wst.data.api.entities.ApiClientPreferenceRequestBody
import com.cysanix.wst.domain.entities.ClientPreferenceOption
import com.cysanix.wst.domain.repos.ClientPreferencesDataSource

import io.reactivex.Completable
import io.reactivex.Single

class ClientPreferencesRepository(private val service: ClientPreferenceService) :
        ClientPreferencesDataSource {
    override fun getFavouritePlayerPreferences(
            bearerToken: String,
            clientId: String
    ): Single<List<ClientPreferenceOption>> {
        return service
                .getFavouritePlayerPreferences(bearerToken, clientId)
                .map { response ->
                    val clientPreference = response.data as ApiClientPreference
                    clientPreference.options
                }
    }

    override fun postClientPreferences(
            bearerToken: String,
            clientId: String,
            selectedIds: List<Int>
    ): Completable {
        // Only the selected ids go into the body, and an empty list is sent as it is.
        val body = ApiClientPreferenceRequestBody(selectedIds)
        return service.postClientPreferences(bearerToken, clientId, body)
    }
}
