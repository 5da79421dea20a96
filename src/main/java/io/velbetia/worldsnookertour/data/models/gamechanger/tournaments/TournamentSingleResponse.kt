/*
 * Holds a single TournamentData under data, where TournamentResponse holds a list of them.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

data class TournamentSingleResponse(
    val data: TournamentData
)
