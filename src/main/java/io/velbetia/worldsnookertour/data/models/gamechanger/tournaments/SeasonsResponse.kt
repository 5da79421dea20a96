/*
 * Holds a list of season entries together with the response's links and meta objects.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import io.velbetia.worldsnookertour.data.models.gamechanger.common.Links
import io.velbetia.worldsnookertour.data.models.gamechanger.common.Meta

data class SeasonsResponse (
        val data : List<SeasonData>,
        val links : Links,
        val meta : Meta
)
