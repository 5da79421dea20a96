/*
 * Holds one notification topic: its key, display text, default state and lock flag.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.notifications

data class Topic (
    val default : Boolean,
    val description : String,
    val title : String,
    val topic : String,
    val topicLocked : Boolean
)
