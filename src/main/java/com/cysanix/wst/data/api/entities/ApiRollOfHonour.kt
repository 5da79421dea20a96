/*
 * Serializable RollOfHonour entry whose year and name are both decoded as plain strings.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.RollOfHonour
import kotlinx.serialization.Serializable

@Serializable
data class ApiRollOfHonour(
    override val year: String,
    override val name: String,
) : RollOfHonour
