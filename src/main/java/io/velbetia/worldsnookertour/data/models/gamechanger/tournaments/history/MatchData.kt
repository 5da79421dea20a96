/*
 * Gathers one match state: frame tallies for each side, a BallsRemaining, clock text, current
 * break, sequenceNumber and index, plus nested Match, MatchHistory and MatchPlayerStatistics
 * objects.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.history

data class MatchData(
    val awayPlayerFrames: Int,
    val ballsRemaining: BallsRemaining,
    val clockTime: String,
    val currentBreak: Int,
    val homePlayer: Boolean,
    val homePlayerFrames: Int,
    val index: Int,
    val match: Match,
    val matchHistory: MatchHistory,
    val matchId: String,
    val matchPlayerStatistics: MatchPlayerStatistics,
    val sequenceNumber: Int
)
