/*
 * Non-null counters for a player: points, shots, fouls, table time in seconds, breaks over 50 and
 * 100, and balls potted by colour.
 */
package com.cysanix.wst.domain.entities

interface PlayerStatistics {
    val totalPoints: Int
    val shotsTaken: Int
    val foulsConceded: Int
    val timeOnTableSeconds: Int
    val breaksOver50: Int
    val breaksOver100: Int
    val redBallsPotted: Int
    val pinkBallsPotted: Int
    val blackBallsPotted: Int
    val yellowBallsPotted: Int
    val greenBallsPotted: Int
    val blueBallsPotted: Int
    val brownBallsPotted: Int
    val totalBallsPotted: Int
}
