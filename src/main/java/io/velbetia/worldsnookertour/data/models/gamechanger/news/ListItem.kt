/*
 * Mutable nullable id, title and content; none has a default, so all must be passed.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

data class ListItem(
    var id: String?,
    var title: String?,
    var content: String?
)
