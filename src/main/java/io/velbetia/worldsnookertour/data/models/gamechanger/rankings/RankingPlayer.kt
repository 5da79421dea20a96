/*
 * A Serializable player profile used within rankings; the fields typed Any take any non-null
 * value, so callers must check their runtime type before use.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.rankings

import java.io.Serializable

data class RankingPlayer(
    val country: String,
    val countryCode: String,
    val dob: String,
    val firstName: String,
    val height: Any,
    val media: Any,
    val middleName: Any,
    val nickname: String,
    val playerID: String,
    val playerSlug: String,
    val published: Boolean,
    val surname: String,
    val turnedPro: Any,
    val weight: Any
) : Serializable
