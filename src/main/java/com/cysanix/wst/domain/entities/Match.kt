/*
 * Contract for a match between two optional players. Its status is the raw string that
 * MatchStatus.fromValue turns into an enum.
 */
package com.cysanix.wst.domain.entities

interface Match {
    val id: String
    val player1: Player?
    val player2: Player?
    val date: String
    val status: String
    val onTable: String?
    val frames: List<SnookerFrame>?
    val bestOf: Int?
    val session: String
    val winner: String
    val round: String
    val dataProviderId: Long
}
