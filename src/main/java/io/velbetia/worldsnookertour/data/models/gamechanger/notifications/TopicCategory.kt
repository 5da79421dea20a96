/*
 * Groups a list of notification topics under a named category that has its own topic key and
 * default flag.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.notifications

data class TopicCategory (
    val description : String,
    val default : Boolean,
    val name : String,
    val topic : String,
    val topics : List<Topic>
)
