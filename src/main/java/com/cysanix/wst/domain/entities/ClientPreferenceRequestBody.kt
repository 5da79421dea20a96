/*
 * Request payload listing option ids, of the same Int type as ClientPreferenceOption.id.
 */
package com.cysanix.wst.domain.entities

interface ClientPreferenceRequestBody {
    val selectedOptionIds: List<Int>
}
