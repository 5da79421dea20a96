/*
 * Holds one player's profile, career highlights and per-season figures as a single immutable value
 * that Java serialization can write out as a whole, together with the nested objects it holds.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.players

import java.io.Serializable

/**
 * Java serialization throws NotSerializableException unless every object held here is
 * serializable, including the nested types and whatever values sit in social, sponsors and weight.
 */
data class PlayerAttributes(
    val bio: Biography,
    val careerHighlights: List<CareerHighlight>,
    val careerStats: CareerStats,
    val country: String,
    val countryCode: String,
    val dob: String,
    val firstName: String,
    val height: String,
    val media: PlayerMedia,
    val middleName: String,
    val nickname: String,
    val playerID: String,
    val playerSlug: String,
    val published: Boolean,
    val seasonStats: List<SeasonStat>,
    val social: Any,
    val sponsors: List<Any>,
    val surname: String,
    val turnedPro: Int,
    val weight: Any
): Serializable
