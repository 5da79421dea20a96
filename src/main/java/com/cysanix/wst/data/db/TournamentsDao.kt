/*
 * Room DAO for the tournaments table that merges incoming tournaments into the stored ones.
 * upsertTournaments first inserts the whole list while ignoring conflicts, then updates each row
 * the insert skipped. Both steps run in one transaction, so a failure rolls back both. Reads and
 * deletes return RxJava Single and Completable values.
 */
package com.cysanix.wst.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.cysanix.wst.data.db.entities.DbTournament

import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class TournamentsDao {

    /**
     * Returns one row id per input tournament in input order, with -1 wherever a conflicting row
     * already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTournaments(tournaments: List<DbTournament>): List<Long>

    @Query("UPDATE tournaments" +
            " SET name = :name, startDate = :startDate, endDate = :endDate," +
            " status = :status, location = :location, bannerUrl = :bannerUrl," +
            " colour = :colour" +
            " WHERE id = :id")
    /**
     * Sets only the named columns and writes nulls as NULL; columns not listed keep their stored
     * values, which a REPLACE insert would not keep.
     */
    abstract fun updateTournament(id: String, name: String?, startDate: String?, endDate: String?,
                                  status: String?, location: String?, bannerUrl: String?,
                                  colour: String?)

    // Inserts new tournaments; rows that were ignored (-1) already exist and get updated instead
    @Transaction
    open fun upsertTournaments(tournaments: List<DbTournament>) {
        // Results match the input by index: for [new A, stored B] the insert yields [rowId, -1],
        // so only B is updated.
        insertTournaments(tournaments).forEachIndexed { index, result ->
            if (result == -1L) {
                val tournament = tournaments[index]
                updateTournament(
                        tournament.id,
                        tournament.name,
                        tournament.startDate,
                        tournament.endDate,
                        tournament.status,
                        tournament.location,
                        tournament.bannerUrl,
                        tournament.colour
                )
            }
        }
    }

    @Query("SELECT * FROM tournaments")
    abstract fun getAllTournaments(): Single<List<DbTournament>>

    @Query("SELECT * FROM tournaments WHERE id = :id")
    abstract fun getTournament(id: String): Single<DbTournament>

    @Delete
    abstract fun deleteTournament(tournament: DbTournament): Completable

    @Query("DELETE FROM tournaments")
    abstract fun clear(): Completable
}
