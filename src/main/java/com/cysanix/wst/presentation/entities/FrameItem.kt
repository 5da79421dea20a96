/*
 * One frame row: each player's breaks and points flanking the frame label.
 */
package com.cysanix.wst.presentation.entities

data class FrameItem(
    val player1Breaks: String,
    val player1Points: String,
    val frame: String,
    val player2Points: String,
    val player2Breaks: String,
    val background: Int
)
