/*
 * Wraps exactly one Match under a single data field.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

data class MatchSingleResponse(
    val `data`: Match
)
