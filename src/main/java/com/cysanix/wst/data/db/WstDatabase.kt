/*
 * Room database holding the tournaments, players and matches tables at schema version 1, with no
 * exported schema. It registers Converters for its JSON columns and exposes one DAO per table,
 * whose implementations Room generates.
 */
package com.cysanix.wst.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cysanix.wst.data.db.entities.DbMatch
import com.cysanix.wst.data.db.entities.DbPlayer
import com.cysanix.wst.data.db.entities.DbTournament

@Database(entities = [DbTournament::class, DbPlayer::class, DbMatch::class], version = 1, exportSchema =  false)
@TypeConverters(value = [Converters::class])
abstract class WstDatabase : RoomDatabase() {
    abstract fun tournamentsDao(): TournamentsDao
    abstract fun playersDao(): PlayersDao
    abstract fun matchesDao(): MatchesDao
}
