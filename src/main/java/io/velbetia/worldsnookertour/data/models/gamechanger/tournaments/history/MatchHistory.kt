/*
 * Wraps the match's Frame list; order is the list's own, since nothing here sorts by frameNumber.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

data class MatchHistory(
    val frames: List<Frame>
)
