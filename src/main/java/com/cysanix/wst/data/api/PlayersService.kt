/*
 * Declares Retrofit calls that list players or fetch one player by id.
 */
package com.cysanix.wst.data.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.wst.data.api.entities.ApiPlayer
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PlayersService {
    /**
     * If size is omitted, the call sends size=1000, while sort has no default and is sent exactly
     * as given.
     */
    @GET("v1/players")
    fun getPlayers(
        @Query("size") size: Int = 1000,
        @Query("sort") sort: String
    ): Single<NetworkResponse<List<ApiPlayer>>>

    @GET("v1/players/{playerId}")
    fun getPlayer(
        @Path("playerId") playerId: String
    ): Single<NetworkResponse<ApiPlayer>>
}
