package io.velbetia.worldsnookertour.data.models.gamechanger

/**
 * Response from the request to register a token
 */
class RegisterTokenResponse
