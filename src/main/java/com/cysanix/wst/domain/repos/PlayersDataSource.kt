/*
 * Declares the contract for streaming the player list in a chosen sort order, or one player by ID,
 * each wrapped as a Resource.
 */
package com.cysanix.wst.domain.repos

import com.cysanix.wst.domain.entities.Player
import com.cysanix.wst.domain.entities.PlayerSortType
import io.reactivex.Observable
import t9.Resource

interface PlayersDataSource {
    fun getPlayers(sortType: PlayerSortType): Observable<Resource<List<Player>>>
    fun getPlayer(playerId: String): Observable<Resource<Player>>
}
