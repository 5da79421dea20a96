/*
 * Top level of the entitlements reply: data.attributes holds the UserEntitlements.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

data class UserEntitlementsResponse (
    val data: UserEntitlementData,
)
