/*
 * Response wrapper for a list of players.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

data class PlayersResponse(
    val data: List<PlayerData>
) : Serializable
