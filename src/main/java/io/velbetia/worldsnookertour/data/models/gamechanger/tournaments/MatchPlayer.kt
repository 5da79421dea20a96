/*
 * Carries one player's profile as it appears inside a match, with plain and custom variants of
 * several fields, and is Serializable so Java serialization can pass it around.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia
import java.io.Serializable

data class MatchPlayer(
    val country: String,
    val countryCode: String,
    val customDob: String,
    val customFirstName: String,
    val customNickname: String,
    val customSurname: Any,
    val customTurnedPro: Any,
    val dob: String,
    val firstName: String,
    val height: String,
    val media: PlayerMedia,
    val middleName: String,
    val nickname: String,
    val playerID: String,
    val playerSlug: String,
    val published: Boolean,
    val surname: String,
    val turnedPro: String,
    val weight: String
) : Serializable {
    /**
     * Computed on every read by joining firstName, one space and surname, so middleName and
     * nickname are left out.
     */
    val name: String
        get() = firstName + " " + surname
}
