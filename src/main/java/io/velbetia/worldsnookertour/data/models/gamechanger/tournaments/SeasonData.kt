/*
 * Holds one season record: its SeasonAttributes plus id, type and Links fields.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import io.velbetia.worldsnookertour.data.models.gamechanger.common.Links

data class SeasonData(
    val attributes: SeasonAttributes,
    val id: String,
    val links: Links,
    val type: String
)
