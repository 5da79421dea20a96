/*
 * Tournament contract that TournamentsRepository casts API results to. Dates, status and colour
 * stay raw strings, while the winner, runner-up, matches and roll of honour may be null.
 */
package com.cysanix.wst.domain.entities

interface Tournament {
    val id: String
    val winner: Player?
    val runnerUp: Player?
    val location: String
    val name: String
    val startDate: String
    val endDate: String
    val status: String
    val bannerUrl: String
    val colour: String
    val dataProviderId: Long
    val webProviderId: Long?
    val drawUrl: String
    val rollOfHonour: List<RollOfHonour>?
    val matches: List<Match>?
}
