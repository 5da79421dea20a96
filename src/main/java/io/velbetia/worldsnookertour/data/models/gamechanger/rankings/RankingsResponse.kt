/*
 * Serializable wrapper around the list of RankingData entries in a rankings response.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.rankings

import java.io.Serializable

data class RankingsResponse(
    val data: List<RankingData>
) : Serializable
