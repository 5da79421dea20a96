/*
 * Declares the contract for streaming one match by ID, wrapped as a Resource of an Outcome.
 */
package com.cysanix.wst.domain.repos

import com.cysanix.wst.domain.entities.Match
import io.reactivex.Observable
import o7.Outcome
import t9.Resource

interface MatchesDataSource {
    fun getMatch(matchId: String): Observable<Resource<Outcome<Match>>>
}
