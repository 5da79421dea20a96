/*
 * Room row for the matches table that also serves as the domain Match. Both players are embedded
 * in the same row, and the prefixes keep their columns apart, for example player1_lastName and
 * player2_lastName. Frames go through Converters into one JSON text column.
 */
package com.cysanix.wst.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cysanix.wst.domain.entities.Match

@Entity(tableName = "matches")
data class DbMatch(
        @PrimaryKey override val id: String,
        override val dataProviderId: Long,
        override val date: String,
        override val status: String,
        @ColumnInfo override val round: String,
        @ColumnInfo override val bestOf: Int?,
        @ColumnInfo override val session: String,
        @ColumnInfo override val winner: String,
        @Embedded(prefix = "player1_") override val player1: DbPlayer?,
        @Embedded(prefix = "player2_") override val player2: DbPlayer?,
        override val frames: List<DbSnookerFrame>?,
        override val onTable: String?
) : Match
