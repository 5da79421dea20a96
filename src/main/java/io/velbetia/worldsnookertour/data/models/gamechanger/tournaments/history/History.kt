/*
 * Pairs a MatchData with a matchID string; playerData is typed Any, so callers must cast it.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

data class History(
    val matchData: MatchData,
    val matchID: String,
    val playerData: Any
)
