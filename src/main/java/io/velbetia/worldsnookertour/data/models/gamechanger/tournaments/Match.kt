/*
 * Wraps a match resource and, when constructed, copies its id into the attributes' mutable
 * matchID.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import io.velbetia.worldsnookertour.data.models.gamechanger.common.Links

data class Match(
    val attributes: MatchData,
    val id: String,
    val links: Links,
    val type: String
) {
    init {
        attributes.matchID = id
    }
}
