/*
 * Declares Retrofit calls for a client's preferences: one reads the favourite-player preference
 * and the other posts new preferences. Both calls need an Authorization header and send the client
 * id as a query parameter.
 */
package com.cysanix.wst.data.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.wst.data.api.entities.ApiClientPreference
import com.cysanix.wst.data.api.entities.ApiClientPreferenceRequestBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ClientPreferenceService {
    @GET("v1/clientpreferences/favouritePlayer")
    fun getFavouritePlayerPreferences(
        @Header("Authorization") authorization: String,
        @Query("clientId") clientId: String
    ): Single<NetworkResponse<ApiClientPreference>>

    /**
     * Returns a Completable, so the caller learns only whether the call succeeded or failed, and
     * no response body is read.
     */
    @POST("v1/clientpreferences")
    fun postClientPreferences(
        @Header("Authorization") authorization: String,
        @Query("clientId") clientId: String,
        @Body body: ApiClientPreferenceRequestBody
    ): Completable
}
