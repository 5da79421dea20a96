/*
 * Innermost session-check values, reached as data.attributes, carrying the token and session
 * strings.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

data class StreamlineSessionCheckToken (
    val token: String,
    val session: String
)
