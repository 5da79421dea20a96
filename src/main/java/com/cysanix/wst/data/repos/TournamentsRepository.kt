/*
 * Serves tournament data by handing each query to networkBoundResource as three lambdas: a local
 * read from the DAO, a remote call to the service, and a save step that writes the remote result
 * back to the DAO. The current tournament has no id of its own in the query, so its id lives in
 * SharedPrefsManager: the local read looks it up, and the save step stores it before syncing.
 * Remote results are cast to the domain interface, then back to ApiTournament when saved, so the
 * save steps expect tournaments that came from the service.
 */
package com.cysanix.wst.data.repos

import com.cysanix.wst.data.api.TournamentService
import com.cysanix.wst.data.api.entities.ApiTournament
import com.cysanix.wst.data.db.TournamentsDao
import com.cysanix.wst.data.mappers.TournamentsDbMapper
import com.cysanix.wst.data.utils.SharedPrefsManager
import com.cysanix.wst.domain.entities.Tournament
import com.cysanix.wst.domain.repos.TournamentsDataSource
import io.reactivex.Observable
import io.reactivex.Single
import network.networkBoundResource
import resource.Resource

class TournamentsRepository (
    private val service: TournamentService,
    private val dao: TournamentsDao,
    private val prefsManager: SharedPrefsManager
) : TournamentsDataSource {

    /**
     * The id is whatever getCurrentTournament's save step last stored, and it is null until one
     * has been saved.
     */
    private fun getCurrentTournamentLocal() : Single<Tournament> {
        val tournamentId = prefsManager.currentTournamentId
        return dao.getTournament(tournamentId).map { tournament -> tournament as Tournament }
    }

    private fun getCurrentTournamentRemote() : Single<Tournament> {
        // Unwraps the response's data field and casts it to the domain interface, which is what
        // networkBoundResource is typed on.
        return service.getCurrentTournament().map { it.data as Tournament }
    }

    private fun getTournamentLocal(tournamentId: String) : Single<Tournament> {
        return dao.getTournament(tournamentId).map { tournament -> tournament as Tournament }
    }

    private fun getTournamentRemote(tournamentId: String) : Single<Tournament> {
        return service.getTournament(tournamentId).map { it.data as Tournament }
    }

    private fun getTournamentsLocal() : Single<List<Tournament>> {
        return dao.getAllTournaments().map { tournaments -> tournaments as List<Tournament> }
    }

    private fun getTournamentsRemote(refresh: Boolean) : Single<List<Tournament>> {
        return service.getTournaments(refresh).map { it.data as List<Tournament> }
    }

    /**
     * The cast requires a non-null ApiTournament, as returned by the service; any other value
     * throws before the DAO is reached.
     */
    private fun syncTournament(tournament: Tournament?) {
        return dao.forceUpdateTournament(TournamentsDbMapper.mapTournament(tournament as ApiTournament))
    }

    /**
     * Takes a vararg so getTournaments can spread its list into it; each element is cast and
     * mapped in the same way as in syncTournament.
     */
    private fun syncTournaments(vararg tournaments: Tournament?) {
        val tournamentEntities = tournaments.map { tournament -> tournament as ApiTournament }
        return dao.upsertTournaments(TournamentsDbMapper.mapTournaments(tournamentEntities))
    }

    /**
     * The id is saved before syncing; because saveCurrentTournamentId ignores null, a tournament
     * with a null id keeps the previously stored id.
     */
    override fun getCurrentTournament(): Observable<Resource<Tournament>> {
        return networkBoundResource(
            fetchFromDb = { getCurrentTournamentLocal() },
            makeApiCall = { getCurrentTournamentRemote() },
            saveCallResult = { tournament ->
                prefsManager.saveCurrentTournamentId(tournament?.id)
                syncTournament(tournament)
            }
        )
    }

    override fun getTournament(tournamentId: String): Observable<Resource<Tournament>> {
        return networkBoundResource(
            fetchFromDb = { getTournamentLocal(tournamentId) },
            makeApiCall = { getTournamentRemote(tournamentId) },
            saveCallResult = { tournament -> syncTournament(tournament) }
        )
    }

    /**
     * refresh reaches only the remote call, and the local read always returns every stored
     * tournament; a null remote list becomes empty, so upsertTournaments gets an empty list.
     */
    override fun getTournaments(refresh: Boolean) : Observable<Resource<List<Tournament>>> {
        return networkBoundResource(
            fetchFromDb = { getTournamentsLocal() },
            makeApiCall = { getTournamentsRemote(refresh) },
            saveCallResult = { tournaments -> syncTournaments(*(tournaments ?: mutableListOf()).toTypedArray()) }
        )
    }
}
