/*
 * Pairs count with totalCount, both non-null Ints, and supports Java serialization.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.common

import java.io.Serializable

data class Meta(
    val count: Int,
    val totalCount: Int
) : Serializable
