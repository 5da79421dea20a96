/*
 * Serializable record of id, title and body whose var fields can be changed in place; expanded
 * starts false unless given.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

import java.io.Serializable

data class AccordionItem(
    var id: String,
    var title: String,
    var body: String,
    var expanded: Boolean = false
) : Serializable
