/*
 * Wraps one required self string and supports Java serialization.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.common

import java.io.Serializable

data class Links(
    val self: String
) : Serializable
