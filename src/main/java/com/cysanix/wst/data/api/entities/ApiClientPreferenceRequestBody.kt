/*
 * Carries the ids of the chosen preference options, the serializable API form of the domain
 * ClientPreferenceRequestBody.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.ClientPreferenceRequestBody
import kotlinx.serialization.Serializable

@Serializable
data class ApiClientPreferenceRequestBody(
    override val selectedOptionIds: List<Int>
) : ClientPreferenceRequestBody
