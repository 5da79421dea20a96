/*
 * Holds one player's statistics for a single season as an immutable Serializable data class, which
 * gives value equality and copy from the constructor fields.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

data class SeasonStat(
    val avgShotTime: Double,
    val fiftyPlusBreaks: Int,
    val highestBreak: Int,
    val hundredPlusBreaks: Int,
    val matchesPlayed: Int,
    val matchesWon: Int,
    val maxBreaks: Int,
    val playerID: String,
    val pointsScored: Int,
    val ranking: Int,
    val season: Int,
    val tournamentsWon: Int
) : Serializable
