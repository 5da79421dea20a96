/*
 * Declares the contract for streaming the current tournament, one tournament by ID, or a
 * tournament list, each wrapped as a Resource.
 */
package com.cysanix.wst.domain.repos

import com.cysanix.wst.domain.entities.Tournament
import io.reactivex.Observable
import t9.Resource

interface TournamentsDataSource {
    fun getCurrentTournament(): Observable<Resource<Tournament>>
    fun getTournament(tournamentId: String): Observable<Resource<Tournament>>
    /**
     * Callers that pass no argument get activeOnly = true.
     */
    fun getTournaments(activeOnly: Boolean = true): Observable<Resource<List<Tournament>>>
}
