/*
 * Holds one thumbnail's URL and pixel size, and is Serializable so Thumbnails can be serialized.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class Standard(
    val height: Int,
    val url: String,
    val width: Int
) : Serializable
