/*
 * Holds a first and a last value as plain, unparsed strings.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

data class SeasonDates(
    val first: String,
    val last: String
)
