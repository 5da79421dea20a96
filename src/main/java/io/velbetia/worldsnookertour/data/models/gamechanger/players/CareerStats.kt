package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

/**
 * Model / data class for career stats of a player
 */
data class CareerStats(
    val careerTripleCrown: Boolean,

    val currentRanking: Int,

    val hideStats: Boolean,

    val highestRanking: Int,

    val lastTournamentWin: String,

    val masters: Int,
    val maxBreaks: Int,
    val playerID: String,

    val rankingFinals: Int,
    val rankingTitles: Int,
    val tripleCrownTitles: Int,
    val ukChampionships: Int,
    val worldChampionships: Int
) : Serializable
