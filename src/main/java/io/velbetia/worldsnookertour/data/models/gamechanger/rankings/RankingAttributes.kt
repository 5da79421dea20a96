package io.velbetia.worldsnookertour.data.models.gamechanger.rankings

import java.io.Serializable

data class RankingAttributes(
    val name: String,
    val positions: List<RankingPosition>,
    val recalculateAfter: String,
    val live: Boolean,
    val sponsors: List<RankingSponsorData>?,
    val rankingType: String
) : Serializable {
    /**
     * Only the first sponsor counts. A null or empty list, or a null first element, falls back to
     * name.
     */
    val rankingName: String
        get () {
            return sponsors?.getOrElse(0) { null }?.name ?: name // this returns name or returns sponsor name if it exists
        }
}
