/*
 * Groups five non-null thumbnail sizes, of which YoutubeItem.setImage loads only the high one's
 * URL.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class Thumbnails(
    val default: Default,
    val high: High,
    val maxres: Maxres,
    val medium: Medium,
    val standard: Standard
) : Serializable
