/*
 * Middle level of the entitlements reply, holding the UserEntitlements attributes.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import io.velbetia.worldsnookertour.videos2.streamline.models.UserEntitlements

data class UserEntitlementData (
    val attributes: UserEntitlements,
)
