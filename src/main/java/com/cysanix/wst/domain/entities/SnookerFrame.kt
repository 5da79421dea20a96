/*
 * Score of one frame: each player's points and break, plus the points left on the table.
 */
package com.cysanix.wst.domain.entities

interface SnookerFrame {
    val frame: Int
    val player1Points: Int
    val player1Break: Int
    val player2Points: Int
    val player2Break: Int
    val pointsLeftOnTable: Int
}
