/*
 * Room DAO for the players table, shaped like MatchesDao: a bulk insert that replaces rows by id,
 * plus Rx reads and deletes.
 */
package com.cysanix.wst.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cysanix.wst.data.db.entities.DbPlayer

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface PlayersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlayers(players: List<DbPlayer>)

    @Query("SELECT * FROM players")
    fun getAllPlayers(): Single<List<DbPlayer>>

    /**
     * The Single fails with an error, rather than emitting null, when no player has this id.
     */
    @Query("SELECT * FROM players WHERE id = :id")
    fun getPlayer(id: String): Single<DbPlayer>

    @Delete
    fun deletePlayer(player: DbPlayer): Completable

    @Query("DELETE FROM players")
    fun clear(): Completable
}
