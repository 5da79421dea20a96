/*
 * Holds one match decoded from the API and implements the domain Match interface, so decoded
 * results can serve directly as domain matches without mapping.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.Match
import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these property names as JSON keys, so renaming a property changes
 * which key is read.
 */
@Serializable
data class ApiMatch(
    override val id: String,
    override val dataProviderId: Long,
    override val date: String,
    override val status: String,
    override val round: String,
    override val bestOf: Int?,
    override val session: String,
    override val winner: String,
    override val player1: ApiPlayer?,
    override val player2: ApiPlayer?,
    override val frames: List<ApiSnookerFrame>?,
    override val onTable: String?
) : Match
