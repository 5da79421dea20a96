/*
 * Top level of the session-check reply that StreamlineSessionCheckViewModel publishes through
 * sessionCheck.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

data class StreamlineSessionCheckResponse (
    val data: StreamlineSessionCheckData
)
