/*
 * Groups Player statistic records into one list and adds no logic of its own.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

data class MatchPlayerStatistics(
    val players: List<Player>
)
