/*
 * Converts API player records, including their optional statistics, into database entities field
 * by field. mapPlayer is the public entry point, used here and by the match and tournament
 * mappers. It passes the statistics to a private helper that returns null when the player has
 * none.
 */
package com.cysanix.wst.data.mappers

import com.cysanix.wst.data.api.entities.ApiPlayer
import com.cysanix.wst.data.api.entities.ApiPlayerStatistics
import com.cysanix.wst.data.db.entities.DbPlayer
import com.cysanix.wst.data.db.entities.DbPlayerStatistics

object PlayersDbMapper {

    /**
     * Nullable in and out, so a player without statistics is stored with null statistics rather
     * than zeroed counters.
     */
    private fun mapStatistics(statistics: ApiPlayerStatistics?): DbPlayerStatistics? {
        return statistics?.run {
            DbPlayerStatistics(
                totalPoints = totalPoints,
                shotsTaken = shotsTaken,
                timeOnTableSeconds = timeOnTableSeconds,
                breaksOver50 = breaksOver50,
                breaksOver100 = breaksOver100,
                foulsConceded = foulsConceded,
                totalBallsPotted = totalBallsPotted,
                redBallsPotted = redBallsPotted,
                yellowBallsPotted = yellowBallsPotted,
                greenBallsPotted = greenBallsPotted,
                brownBallsPotted = brownBallsPotted,
                blueBallsPotted = blueBallsPotted,
                pinkBallsPotted = pinkBallsPotted,
                blackBallsPotted = blackBallsPotted
            )
        }
    }

    /**
     * No value is transformed: ranks, money, score and image URLs pass through unchanged.
     */
    fun mapPlayer(player: ApiPlayer): DbPlayer {
        return player.run {
            DbPlayer(
                id = id,
                dataProviderId = dataProviderId,
                firstName = firstName,
                lastName = lastName,
                abbreviation = abbreviation,
                mainImageUrl = mainImageUrl,
                altImageUrl = altImageUrl,
                worldRank = worldRank,
                oneYearRank = oneYearRank,
                worldRankingMoney = worldRankingMoney,
                oneYearRankingMoney = oneYearRankingMoney,
                score = score,
                statistics = mapStatistics(statistics)
            )
        }
    }

    /**
     * Gives one database player per input, in the same order, ready to be inserted as a batch.
     */
    fun mapPlayers(players: List<ApiPlayer>): List<DbPlayer> {
        return players.map { mapPlayer(it) }
    }
}
