/*
 * Declares Retrofit calls that list tournaments, fetch one tournament by id, or fetch the current
 * tournament.
 */
package com.cysanix.wst.data.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.wst.data.api.entities.ApiTournament
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TournamentService {
    /**
     * Called with no arguments, this sends summary=true and size=1000.
     */
    @GET("v1/tournaments")
    fun getTournaments(
        @Query("summary") summary: Boolean = true,
        @Query("size") size: Int = 1000
    ): Single<NetworkResponse<List<ApiTournament>>>

    @GET("v1/tournaments/{tournamentId}")
    fun getTournament(
        @Path("tournamentId") tournamentId: String
    ): Single<NetworkResponse<ApiTournament>>

    /**
     * Takes no parameters, because the fixed current path segment names the tournament instead of
     * an id.
     */
    @GET("v1/tournaments/current")
    fun getCurrentTournament(): Single<NetworkResponse<ApiTournament>>
}
