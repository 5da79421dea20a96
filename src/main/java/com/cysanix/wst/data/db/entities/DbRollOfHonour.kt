/*
 * Immutable data-layer holder pairing a year with a name for RollOfHonour.
 */
package com.cysanix.wst.data.db.entities

import com.cysanix.wst.domain.entities.RollOfHonour

data class DbRollOfHonour(
    override val year: String,

    override val name: String
) : RollOfHonour
