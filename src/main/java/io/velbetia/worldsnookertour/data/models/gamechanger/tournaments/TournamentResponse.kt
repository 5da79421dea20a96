/*
 * Groups a list of TournamentData items with a Links object and a Meta object, all held as
 * read-only properties.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import io.velbetia.worldsnookertour.data.models.gamechanger.common.Links
import io.velbetia.worldsnookertour.data.models.gamechanger.common.Meta

data class TournamentResponse(
    val data: List<TournamentData>,
    val links: Links,
    val meta: Meta
)
