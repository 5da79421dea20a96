/*
 * Pairs a kind string with a video id; both fields serialize with it.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class ResourceId(
    val kind: String,
    val videoId: String
) : Serializable
