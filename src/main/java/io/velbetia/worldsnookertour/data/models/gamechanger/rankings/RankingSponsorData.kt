/*
 * Serializable holder for a sponsor's ID, name and light and dark logo values, each nullable.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.rankings

import java.io.Serializable

data class RankingSponsorData(
    val sponsorID: String?,
    val name: String?,
    val sponsorlogo: String?,
    val sponsorLogoDark: String?
) : Serializable
