/*
 * Player details attached to a preference option; only the image URL is optional.
 */
package com.cysanix.wst.domain.entities

interface ClientPreferenceMetaData {
    val id: String
    val playerId: Long
    val abbreviation: String
    val firstName: String
    val lastName: String
    val mainImageUrl: String?
    val order: String
}
