/*
 * Player statistics as plain integer counts. The class is not an entity, so it has no table of its
 * own. Instead it becomes fourteen integer columns in whichever table embeds it, or it is turned
 * into JSON text through Converters.
 */
package com.cysanix.wst.data.db.entities

import androidx.room.ColumnInfo
import com.cysanix.wst.domain.entities.PlayerStatistics

class DbPlayerStatistics(
        @ColumnInfo override val totalPoints: Int,
        @ColumnInfo override val shotsTaken: Int,
        @ColumnInfo override val timeOnTableSeconds: Int,
        @ColumnInfo override val breaksOver50: Int,
        @ColumnInfo override val breaksOver100: Int,
        @ColumnInfo override val foulsConceded: Int,
        @ColumnInfo override val totalBallsPotted: Int,
        @ColumnInfo override val redBallsPotted: Int,
        @ColumnInfo override val yellowBallsPotted: Int,
        @ColumnInfo override val greenBallsPotted: Int,
        @ColumnInfo override val brownBallsPotted: Int,
        @ColumnInfo override val blueBallsPotted: Int,
        @ColumnInfo override val pinkBallsPotted: Int,
        @ColumnInfo override val blackBallsPotted: Int
) : PlayerStatistics
