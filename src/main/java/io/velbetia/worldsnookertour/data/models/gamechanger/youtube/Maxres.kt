/*
 * Another url-with-size record matching Default field for field, also Serializable.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class Maxres(
    val height: Int,
    val url: String,
    val width: Int
) : Serializable
