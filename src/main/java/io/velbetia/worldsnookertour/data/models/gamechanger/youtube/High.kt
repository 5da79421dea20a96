/*
 * Same shape as Default: a url plus pixel width and height, Serializable.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class High(
    val height: Int,
    val url: String,
    val width: Int
) : Serializable
