/*
 * Middle level of the session-check reply: its attributes hold the token pair.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

data class StreamlineSessionCheckData (
    val attributes: StreamlineSessionCheckToken
)
