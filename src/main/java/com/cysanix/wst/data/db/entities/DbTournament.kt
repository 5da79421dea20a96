/*
 * Immutable data-layer Tournament whose winner, runner-up, matches and roll of honour are typed as
 * the concrete Db entity classes in this package.
 */
package com.cysanix.wst.data.db.entities

import com.cysanix.wst.domain.entities.Tournament

/**
 * Only webProviderId and the nested fields accept null; start and end dates stay plain strings.
 */
data class DbTournament(
    override val id: String,

    override val dataProviderId: Long,

    override val webProviderId: Long?,

    override val name: String,

    override val startDate: String,

    override val endDate: String,

    override val status: String,

    override val location: String,

    override val bannerUrl: String,

    override val drawUrl: String,

    override val colour: String,

    override val winner: DbPlayer?,

    override val runnerUp: DbPlayer?,

    override val matches: List<DbMatch>?,

    override val rollOfHonour: List<DbRollOfHonour>?
) : Tournament
