/*
 * Declares one Retrofit call that fetches a single match, placing its id into the URL path.
 */
package com.cysanix.wst.data.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.wst.data.api.entities.ApiMatch
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MatchService {
    @GET("v1/matches/{matchId}")
    fun getMatch(@Path("matchId") matchId: String): Single<NetworkResponse<ApiMatch>>
}
