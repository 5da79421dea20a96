/*
 * Wraps a list of Match objects, with Links and Meta objects kept beside that list.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import io.velbetia.worldsnookertour.data.models.gamechanger.common.Links
import io.velbetia.worldsnookertour.data.models.gamechanger.common.Meta

data class MatchesResponse(
    val `data`: List<Match>,
    val links: Links,
    val meta: Meta
)
