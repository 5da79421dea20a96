/*
 * Copies API match data into database entities field by field so that a fetched match can be
 * stored. mapMatch is the entry point: it hands players to PlayersDbMapper and frames to the
 * private frame helpers, and a nested value that is null stays null rather than becoming empty.
 */
package com.cysanix.wst.data.mappers

import com.cysanix.wst.data.api.entities.ApiMatch
import com.cysanix.wst.data.api.entities.ApiSnookerFrame
import com.cysanix.wst.data.db.entities.DbMatch
import com.cysanix.wst.data.db.entities.DbSnookerFrame

object MatchesDbMapper {

    private fun mapFrame(frame: ApiSnookerFrame): DbSnookerFrame {
        // this.frame is needed because inside run the bare name frame resolves to the function
        // parameter, not to the receiver's property.
        return frame.run {
            DbSnookerFrame(
                frame = this.frame,
                player1Points = player1Points,
                player2Points = player2Points,
                player1Break = player1Break,
                player2Break = player2Break,
                pointsLeftOnTable = pointsLeftOnTable
            )
        }
    }

    private fun mapFrames(frames: List<ApiSnookerFrame>): List<DbSnookerFrame> {
        return frames.map { mapFrame(it) }
    }

    fun mapMatch(apiMatch: ApiMatch): DbMatch {
        return apiMatch.run {
            DbMatch(
                id = id,
                dataProviderId = dataProviderId,
                date = date,
                status = status,
                round = round,
                bestOf = bestOf,
                session = session,
                winner = winner,
                player1 = player1?.let { PlayersDbMapper.mapPlayer(it) },
                player2 = player2?.let { PlayersDbMapper.mapPlayer(it) },
                frames = frames?.let { mapFrames(it) },
                onTable = onTable
            )
        }
    }

    /**
     * Keeps the input order and size, so an empty list gives an empty list.
     */
    fun mapMatches(apiMatches: List<ApiMatch>): List<DbMatch> {
        return apiMatches.map { mapMatch(it) }
    }
}
