/*
 * Provides players from the database and the remote players service. A single player goes through
 * networkBoundResource with three steps: a local DAO read, a remote fetch, and a save step that
 * maps and inserts the result. The full list is fetched only from the remote service and wrapped
 * in a Resource.
 */
package com.cysanix.wst.data.repos

import com.cysanix.wst.data.api.PlayersService
import com.cysanix.wst.data.api.entities.ApiPlayer
import com.cysanix.wst.data.db.PlayersDao
import com.cysanix.wst.data.mappers.PlayersDbMapper
import com.cysanix.wst.domain.entities.Player
import com.cysanix.wst.domain.entities.PlayerSortType
import com.cysanix.wst.domain.repos.PlayersDataSource

import io.reactivex.Observable
import io.reactivex.Single

class PlayersRepository(private val playersService: PlayersService, private val dao: PlayersDao) :
    PlayersDataSource {

    private fun getPlayerLocal(playerId: String): Single<Player> {
        return dao.getPlayer(playerId)
            .map { it as Player }
    }

    private fun getPlayerRemote(playerId: String): Single<Player> {
        return playersService.getPlayer(playerId)
            .map { it.data as Player }
    }

    private fun getPlayersLocal(): Single<List<Player>> {
        return dao.getAllPlayers()
            .map { it as List<Player> }
    }

    private fun getPlayersRemote(sort: String): Single<List<Player>> {
        return playersService.getPlayers(sort = sort)
            .map { wrapper ->
                wrapper.data as List<Player>
            }
    }

    private fun syncPlayers(vararg players: Player) {
        // Each player must be an ApiPlayer, so only objects built from remote responses can be
        // saved; any other implementation throws ClassCastException.
        val list = players.map { it as ApiPlayer }
        val dbPlayers = PlayersDbMapper.mapPlayers(list)
        dao.insertPlayers(dbPlayers)
    }

    override fun getPlayer(playerId: String): Observable<Resource<Player>> {
        return networkBoundResource(
            local = { getPlayerLocal(playerId) },
            remote = { getPlayerRemote(playerId) },
            save = { syncPlayers(it) }
        )
    }

    override fun getPlayers(sort: PlayerSortType): Observable<Resource<List<Player>>> {
        // There is no local read or caching here. A failed request becomes an error Resource with
        // null data, so the stream emits once instead of erroring.
        return getPlayersRemote(sort.value)
            .map { Resource.success(it) }
            .onErrorReturn { Resource.error(null, it) }
            .toObservable()
    }
}
