/*
 * Pairs a video id with its publish time, kept as an unparsed string.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class ContentDetails(
    val videoId: String,
    val videoPublishedAt: String
) : Serializable
