/*
 * Immutable data-layer SnookerFrame holding a frame number, both players' points and breaks, and
 * points left.
 */
package com.cysanix.wst.data.db.entities

import com.cysanix.wst.domain.entities.SnookerFrame

data class DbSnookerFrame(
    override val frame: Int,

    override val player1Points: Int,

    override val player2Points: Int,

    override val player1Break: Int,

    override val player2Break: Int,

    override val pointsLeftOnTable: Int
) : SnookerFrame
