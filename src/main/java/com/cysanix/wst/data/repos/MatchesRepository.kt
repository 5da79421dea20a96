/*
 * Serves a single match by combining the local database and the remote match service through
 * networkBoundResource. Values are wrapped in Optional so that a missing match can be represented.
 * Remote results reach a save step that maps them to database entities and inserts them.
 */
package com.cysanix.wst.data.repos

import com.cysanix.wst.data.api.MatchService
import com.cysanix.wst.data.api.entities.ApiMatch
import com.cysanix.wst.data.db.MatchesDao
import com.cysanix.wst.data.mappers.MatchesDbMapper
import com.cysanix.wst.domain.entities.Match
import com.cysanix.wst.domain.repos.MatchesDataSource

import io.reactivex.Observable
import io.reactivex.Single

class MatchesRepository(private val service: MatchService, private val dao: MatchesDao) :
        MatchesDataSource {
    // Falls back to an empty optional when the match can't be read locally
    private fun getMatchLocal(matchId: String): Single<Optional<Match>> {
        return dao.getMatch(matchId).map { it.asOptional() }.onErrorReturnItem(Optional(null))
    }

    private fun optionalRemote(matchId: String): Single<Optional<Match>> {
        return getMatchRemote(matchId).map { it.asOptional() }
    }

    private fun syncMatch(match: Match?) {
        // The cast requires the fetched Match to be an ApiMatch; a null match also throws here.
        dao.insertMatch(MatchesDbMapper.mapMatch(match as ApiMatch))
    }

    override fun getMatch(matchId: String): Observable<Resource<Optional<Match>>> {
        return networkBoundResource(
                local = { getMatchLocal(matchId) },
                remote = { optionalRemote(matchId) },
                save = { syncMatch(it?.value) }
        )
    }

    /**
     * Casts the response payload to Match directly, without wrapping it in Optional.
     */
    fun getMatchRemote(matchId: String): Single<Match> {
        return service.getMatch(matchId).map { it.data as Match }
    }
}
