/*
 * Wraps one tournament's attributes with its identifier; links and type are optional and default
 * to null.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import io.velbetia.worldsnookertour.data.models.gamechanger.common.Links

import java.io.Serializable

data class TournamentData (
        val attributes : TournamentAttributes,
        val id : String,
        val links : Links? = null,
        val type : String? = null
) : Serializable
