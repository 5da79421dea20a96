/*
 * Carries a ClientSettings object as the single settings field of a body.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

data class Body(
    val settings: ClientSettings
)
