/*
 * Player contract that combines identity, image URLs and an abbreviation with rankings, score and
 * optional statistics; the ranking money values are strings, not numbers.
 */
package com.cysanix.wst.domain.entities

interface Player {
    val id: String
    val dataProviderId: Long
    val firstName: String
    val lastName: String
    val mainImageUrl: String
    val altImageUrl: String
    val abbreviation: String
    /**
     * Ranks, score and the money fields are nullable.
     */
    val oneYearRank: Int?
    val oneYearRankingMoney: String?
    val worldRank: Int?
    val worldRankingMoney: String?
    val score: Int?
    val statistics: PlayerStatistics?
}
