/*
 * Serializable network form of a preference's player metadata that implements the domain
 * ClientPreferenceMetaData, and only mainImageUrl may be null.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.ClientPreferenceMetaData
import kotlinx.serialization.Serializable

@Serializable
data class ApiClientPreferenceMetaData(
    override val order: String,
    override val id: String,
    override val playerId: Long,
    override val firstName: String,
    override val lastName: String,
    override val abbreviation: String,
    override val mainImageUrl: String?
) : ClientPreferenceMetaData
