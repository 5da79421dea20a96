/*
 * Describes one playlist entry: its channel, video owner, title, description, position, publish
 * time, resource id and thumbnails, all non-null and Java-serializable.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class Snippet(
    val channelId: String,
    val channelTitle: String,
    val description: String,
    val playlistId: String,
    val position: Int,
    val publishedAt: String,
    val resourceId: ResourceId,
    val thumbnails: Thumbnails,
    val title: String,
    val videoOwnerChannelId: String,
    val videoOwnerChannelTitle: String
) : Serializable
