/*
 * Records one frame by frameNumber: each side's points and fifty-plus break counts, collected by
 * MatchHistory.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

data class Frame(
    val awayPlayerFiftyPlusBreaks: Int,
    val awayPlayerPoints: Int,
    val frameNumber: Int,
    val homePlayerFiftyPlusBreaks: Int,
    val homePlayerPoints: Int
)
