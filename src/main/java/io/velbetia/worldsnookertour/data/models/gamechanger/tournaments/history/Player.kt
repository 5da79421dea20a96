/*
 * Holds one player's statistics as immutable values; as a data class it gets equals, hashCode and
 * copy.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

data class Player(
    val averageShotTime: String,
    val fiftyPlusBreaks: Int,
    val highestBreak: Int,
    val homePlayer: Boolean,
    val hundredPlusBreaks: Int,
    val index: Int,
    val potRate: Int,
    val shotsTaken: Int,
    val timeOnTable: Int,
    val totalPoints: Int
)
