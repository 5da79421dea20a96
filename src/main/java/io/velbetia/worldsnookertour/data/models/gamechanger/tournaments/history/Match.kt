package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

/**
 * The match a snapshot belongs to, named by its id only.
 */
data class Match(
    val id: String
)
