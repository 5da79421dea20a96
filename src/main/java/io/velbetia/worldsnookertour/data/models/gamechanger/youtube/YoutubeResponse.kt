/*
 * Wraps one page of YoutubeItem results with a success flag, a message and the paging counts.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

data class YoutubeResponse(
    val body: List<YoutubeItem>,
    val message: String,
    val pageNumber: Int,
    val pageSize: Int,
    val success: Boolean,
    val totalDataCount: Int
)
