/*
 * Room DAO for the matches table: an insert replaces any row with the same id, while reads and
 * deletes return RxJava types that run when subscribed.
 */
package com.cysanix.wst.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cysanix.wst.data.db.entities.DbMatch

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface MatchesDao {

    /**
     * This call has no Rx wrapper, so it blocks the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMatch(match: DbMatch)

    @Query("SELECT * FROM matches WHERE id = :id")
    fun getMatch(id: String): Single<DbMatch>

    @Delete
    fun deleteMatch(match: DbMatch): Completable

    @Query("DELETE FROM matches")
    fun clear(): Completable
}
