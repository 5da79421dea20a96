/*
 * Holds a player decoded from the API and implements the domain Player interface, so decoded
 * values can be passed wherever a Player is expected.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.Player
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be in the input; the
 * nullable ranks, money, score and statistics accept an explicit null.
 */
@Serializable
data class ApiPlayer(
    override val id: String,
    override val dataProviderId: Long,
    override val firstName: String,
    override val lastName: String,
    override val abbreviation: String,
    override val mainImageUrl: String,
    override val altImageUrl: String,
    override val worldRank: Int?,
    override val oneYearRank: Int?,
    override val worldRankingMoney: String?,
    override val oneYearRankingMoney: String?,
    override val score: Int?,
    override val statistics: ApiPlayerStatistics?
) : Player
