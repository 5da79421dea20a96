/*
 * Holds a url with its width and height, Java-serializable since String and Int fields are.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.youtube

import java.io.Serializable

data class Default(
    val height: Int,
    val url: String,
    val width: Int
) : Serializable
