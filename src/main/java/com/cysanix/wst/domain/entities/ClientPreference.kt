/*
 * Domain contract for a named client preference and its selectable options.
 */
package com.cysanix.wst.domain.entities

interface ClientPreference {
    val clientId: String
    val key: String
    val name: String
    val options: List<ClientPreferenceOption>
}
