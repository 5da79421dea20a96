/*
 * Decodes a tournament from API JSON with kotlinx.serialization, and implements the domain
 * Tournament interface so the decoded object can be used directly as domain data.
 */
package com.cysanix.wst.data.api.entities

import com.cysanix.wst.domain.entities.Tournament
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "webViewId" fills webProviderId. Matches and rollOfHonour default to null, so
 * payloads without them still decode.
 */
@Serializable
data class ApiTournament(
    override val id: String,
    override val dataProviderId: Long,
    @SerialName("webViewId")
    override val webProviderId: Long?,
    override val name: String,
    override val startDate: String,
    override val endDate: String,
    override val status: String,
    override val location: String,
    override val bannerUrl: String,
    override val drawUrl: String,
    override val colour: String,
    override val winner: ApiPlayer?,
    override val runnerUp: ApiPlayer?,
    override val matches: List<ApiMatch>? = null,
    override val rollOfHonour: List<ApiRollOfHonour>? = null
) : Tournament
