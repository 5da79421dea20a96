/*
 * Holds one frame's points, breaks and points left on the table from the API, exposed through the
 * domain SnookerFrame type.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.SnookerFrame
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if the input is missing any of these fields.
 */
@Serializable
data class ApiSnookerFrame(
    override val frame: Int,
    override val player1Points: Int,
    override val player2Points: Int,
    override val player1Break: Int,
    override val player2Break: Int,
    override val pointsLeftOnTable: Int
) : SnookerFrame
