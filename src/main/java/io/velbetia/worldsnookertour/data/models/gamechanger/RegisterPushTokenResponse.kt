package io.velbetia.worldsnookertour.data.models.gamechanger

/**
 * Response from the request to register a push token
 */
data class RegisterPushTokenResponse(
    val Success: String
)
