/*
 * Room row for the players table that also implements the domain Player. Its statistics are
 * embedded without a prefix, so fields such as totalPoints become columns of players. When DbMatch
 * embeds a player, the prefixes stack into names such as player1_totalPoints. Room reads an
 * embedded object back as null when all of its columns are null.
 */
package com.cysanix.wst.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cysanix.wst.domain.entities.Player

@Entity(tableName = "players")
data class DbPlayer(
        @PrimaryKey override val id: String,
        override val dataProviderId: Long,
        @ColumnInfo override val firstName: String,
        @ColumnInfo override val lastName: String,
        @ColumnInfo override val abbreviation: String,
        @ColumnInfo override val mainImageUrl: String,
        @ColumnInfo override val altImageUrl: String,
        @ColumnInfo override val worldRank: Int?,
        @ColumnInfo override val oneYearRank: Int?,
        @ColumnInfo override val worldRankingMoney: String?,
        @ColumnInfo override val oneYearRankingMoney: String?,
        @ColumnInfo override val score: Int?,
        @Embedded override val statistics: DbPlayerStatistics?
) : Player
