/*
 * Immutable record of eight non-null strings for a content item; implementing java.io.Serializable
 * lets instances be written with standard Java object serialization.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import java.io.Serializable

data class Content(
    val streamID: String,
    val title: String,
    val seasonID: String,
    val matchID: String,
    val teamID: String,
    val externalUrl: String,
    val handle: String,
    val html: String
) : Serializable
