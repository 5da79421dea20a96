/*
 * Holds eight read-only integers: seven per-colour counts plus possiblePoints, which nothing here
 * computes.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

data class BallsRemaining(
    val black: Int,
    val blue: Int,
    val brown: Int,
    val green: Int,
    val pink: Int,
    val possiblePoints: Int,
    val red: Int,
    val yellow: Int
)
