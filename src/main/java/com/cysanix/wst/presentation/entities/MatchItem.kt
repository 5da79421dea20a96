/*
 * Holds one match row for a list, with names, scores and date already formatted. Colour and label
 * resource ids are derived from the match status when the item is built.
 */
package com.cysanix.wst.presentation.entities

import com.cysanix.wst.R
import com.cysanix.wst.domain.entities.MatchStatus
import java.util.Date

data class MatchItem(
        val id: String,
        val dataProviderId: Long,
        val status: MatchStatus,
        val player1FirstName: String,
        val player1LastName: String,
        val player2FirstName: String,
        val player2LastName: String,
        val player1Score: String?,
        val player2Score: String?,
        val date: Date,
        val formattedDate: String,
        val session: String,
        val round: String,
        val backgroundColour: Int,
        val scoreFixtureColour: Int
) {
        /**
         * Only a LIVE match overrides the caller's colour, using colorRouge. RESULT, FIXTURE and
         * the rest keep scoreFixtureColour.
         */
        val scoreColour = when (status) {
                MatchStatus.LIVE -> R.color.colorRouge
                else -> scoreFixtureColour
        }

        /**
         * Gives a string resource id. RESULT, LIVE and unlisted statuses get R.string.empty.
         */
        val statusText = when (status) {
                MatchStatus.FIXTURE -> R.string.match_vs
                MatchStatus.WALKOVER -> R.string.match_walkover
                MatchStatus.CANCELLED -> R.string.match_cancelled
                else -> R.string.empty
        }

        /**
         * A getter, so it is worked out on each read. Unlike showScores in MatchCentreItem,
         * FIXTURE returns false here.
         */
        val shouldShowScores: Boolean
                get() = status == MatchStatus.RESULT || status == MatchStatus.LIVE
}
