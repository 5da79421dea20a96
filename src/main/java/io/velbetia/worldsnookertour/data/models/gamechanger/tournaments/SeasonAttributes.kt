/*
 * Pairs a season name and current flag with a SeasonDates value.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

data class SeasonAttributes(
    val name: String,
    val current: Boolean,
    val tournaments: SeasonDates
)
