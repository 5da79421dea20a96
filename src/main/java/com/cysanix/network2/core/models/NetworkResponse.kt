package com.cysanix.network2.core.models

import kotlinx.serialization.Serializable

/**
 * Response envelope: the payload under data and the status string beside it.
 */
@Serializable
data class NetworkResponse<T>(
    val data: T,
    val status: String
)
