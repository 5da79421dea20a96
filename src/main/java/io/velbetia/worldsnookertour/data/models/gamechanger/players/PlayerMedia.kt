/*
 * Player image keys, which setPlayerImage reads by property name through reflection.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

data class PlayerMedia(
    val appProfile: String,
    val leftSide: String,
    val movingProfile: String,
    val playerID: String,
    val profile: String,
    val rightSide: String
) : Serializable
