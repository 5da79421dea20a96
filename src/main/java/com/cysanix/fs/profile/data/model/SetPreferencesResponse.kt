/*
 * Data model that carries a single status string from a preferences response.
 */
package com.cysanix.fs.profile.data.model

data class SetPreferencesResponse(
    val status: String
)
