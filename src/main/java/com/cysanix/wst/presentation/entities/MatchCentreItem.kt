/*
 * Holds display-ready data for one match in the match centre: player images, fixture text, scores,
 * frames, stats and table state. Nearly every field has a null or empty default, so a partial item
 * can be built.
 */
package com.cysanix.wst.presentation.entities

import com.cysanix.wst.domain.entities.MatchStatus

data class MatchCentreItem(
        val player1Url: String? = null,
        val player2Url: String? = null,
        val playersFixture: String = "",
        val round: String = "",
        val bestOf: String? = null,
        val primaryScore1: String = "",
        val primaryScore2: String = "",
        val secondaryScore1: String? = null,
        val secondaryScore2: String? = null,
        val frames: List<FrameItem>? = null,
        val primaryScoreBackgroundColour: Int? = null,
        val player1OnTable: Boolean = false,
        val player2OnTable: Boolean = false,
        val pointsLeftOnTable: String? = null,
        val stats: List<StatsItem>? = null,
        val status: MatchStatus = MatchStatus.UNKNOWN,
        val winnerName: String? = null
) {
    /**
     * This is stored once at construction and kept out of equals, hashCode, toString and copy's
     * parameters. Scores stay visible for every status except CANCELLED and WALKOVER.
     */
    val showScores: Boolean = status != MatchStatus.CANCELLED &&
            status != MatchStatus.WALKOVER
}
