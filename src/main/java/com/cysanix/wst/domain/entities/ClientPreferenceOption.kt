/*
 * One choice in a ClientPreference, with its selection state and optional player metadata.
 */
package com.cysanix.wst.domain.entities

interface ClientPreferenceOption {
    val id: Int
    val value: String?
    val selected: Boolean
    val metadata: ClientPreferenceMetaData?
}
