/*
 * Response wrapper for a single player's profile data.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

data class PlayerProfileResponse(
    val data: PlayerData
) : Serializable
