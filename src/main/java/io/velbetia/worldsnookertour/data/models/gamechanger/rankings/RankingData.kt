/*
 * A Serializable ranking record that pairs an id and a type with its attributes.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.rankings

import java.io.Serializable

data class RankingData(
    val attributes: RankingAttributes,
    val id: String,
    val type: String
) : Serializable {
    /**
     * Lists and adapters show rankingName: the first sponsor's name if there is one, else the
     * plain name.
     */
    override fun toString(): String {
        return attributes.rankingName
    }
}
