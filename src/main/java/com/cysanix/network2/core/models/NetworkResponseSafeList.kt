/*
 * Holds a list payload with a status string, decoding the list through SafeListSerializer.
 */
package com.cysanix.network2.core.models

import com.cysanix.network2.core.serializers.SafeListSerializer

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponseSafeList<T>(
    @Serializable(with = SafeListSerializer::class)
    val data: List<T>,
    val status: String
)
