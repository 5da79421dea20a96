/*
 * Immutable holder for two non-null placeholder key strings used by client settings.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

data class ClientSettings(
    val playerProfilePlaceholderKey: String,
    val tournamentListingImagePlaceholderKey: String
)
