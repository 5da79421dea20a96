/*
 * Decodes player statistics with kotlinx.serialization onto the domain PlayerStatistics interface.
 * Four JSON keys (points, breaks50Plus, breaks100Plus, ballsPotted) map to differently named
 * properties, and the rest decode under their own names.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.PlayerStatistics
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a non-nullable Int with no default, so each key must be present for decoding to
 * succeed.
 */
@Serializable
data class ApiPlayerStatistics(
    @SerialName("points")
    override val totalPoints: Int,
    override val shotsTaken: Int,
    override val timeOnTableSeconds: Int,
    @SerialName("breaks50Plus")
    override val breaksOver50: Int,
    @SerialName("breaks100Plus")
    override val breaksOver100: Int,
    override val foulsConceded: Int,

    @SerialName("ballsPotted")
    override val totalBallsPotted: Int,
    override val redBallsPotted: Int,
    override val yellowBallsPotted: Int,
    override val greenBallsPotted: Int,
    override val brownBallsPotted: Int,
    override val blueBallsPotted: Int,
    override val pinkBallsPotted: Int,
    override val blackBallsPotted: Int,
) : PlayerStatistics
