/*
 * Records a single career event for a player, tied to them by playerID and dated by year.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

data class CareerHighlight(
    val playerID: String,
    val year: Int,
    val description: String
) : Serializable
