/*
 * Models one client preference option as received from the API. It implements the domain
 * ClientPreferenceOption contract, so domain code can use it directly.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.ClientPreferenceOption
import kotlinx.serialization.Serializable

/**
 * Only value and metadata may be null. The id and selected flag are always set.
 */
@Serializable
data class ApiClientPreferenceOption(
    override val id: Int,
    override val value: String?,
    override val metadata: ApiClientPreferenceMetaData?,
    override val selected: Boolean
) : ClientPreferenceOption
