/*
 * Requires string id and name; seasonID and teamID accept any non-null value.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

data class FixtureTag(
    val id: String,
    val name: String,
    val seasonID: Any,
    val teamID: Any
)
