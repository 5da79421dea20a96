/*
 * Serializable network form of a client preference that implements the domain ClientPreference, so
 * it can be passed on without mapping.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.ClientPreference
import kotlinx.serialization.Serializable

@Serializable
data class ApiClientPreference(
    override val clientId: String,
    override val name: String,
    override val key: String,
    override val options: List<ApiClientPreferenceOption>
) : ClientPreference
