/*
 * Player tag record of three non-null strings: id, name and squad.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

data class PlayerTag(
        val id: String,
        val name: String,
        val squad: String
)
