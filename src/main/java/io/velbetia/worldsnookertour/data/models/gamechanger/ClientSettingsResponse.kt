/*
 * Response model whose only content is a single Body value named body.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

data class ClientSettingsResponse(val body: Body)
