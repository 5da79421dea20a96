/*
 * Converts an API tournament, and everything nested in it, into database entities. It reuses the
 * player mapper for the winner and runner-up and the match mapper for the matches. Each nested
 * value that is null in the API object stays null.
 */
package com.cysanix.wst.data.mappers

import com.cysanix.wst.data.api.entities.ApiRollOfHonour
import com.cysanix.wst.data.api.entities.ApiTournament
import com.cysanix.wst.data.db.entities.DbRollOfHonour
import com.cysanix.wst.data.db.entities.DbTournament

object TournamentsDbMapper {

    private fun mapRollOfHonour(rohs: List<ApiRollOfHonour>): List<DbRollOfHonour> {
        // Built by position: year and name fill the first two constructor parameters of
        // DbRollOfHonour.
        return rohs.map { DbRollOfHonour(it.year, it.name) }
    }

    fun mapTournament(tournament: ApiTournament): DbTournament {
        return tournament.run {
            DbTournament(
                id = id,
                dataProviderId = dataProviderId,
                webProviderId = webProviderId,
                name = name,
                startDate = startDate,
                endDate = endDate,
                status = status,
                winner = winner?.let { PlayersDbMapper.mapPlayer(it) },
                runnerUp = runnerUp?.let { PlayersDbMapper.mapPlayer(it) },
                location = location,
                bannerUrl = bannerUrl,
                drawUrl = drawUrl,
                colour = colour,
                matches = matches?.let { MatchesDbMapper.mapMatches(it) },
                rollOfHonour = rollOfHonour?.let { mapRollOfHonour(it) }
            )
        }
    }

    /**
     * Keeps the input order, so an empty list maps to an empty list.
     */
    fun mapTournaments(tournaments: List<ApiTournament>): List<DbTournament> {
        return tournaments.map { mapTournament(it) }
    }
}
