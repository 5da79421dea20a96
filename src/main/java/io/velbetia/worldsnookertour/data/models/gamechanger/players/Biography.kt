/*
 * Carries one player's biography text plus a quote and its source, and is java.io Serializable.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

data class Biography(
    val biography: String,
    val playerID: String,
    val quote: String,
    val quoteSource: String
) : Serializable
