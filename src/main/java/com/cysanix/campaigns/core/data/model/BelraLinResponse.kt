/*
 * Generic wrapper pairing a status string with a typed data payload.
 */
package com.cysanix.campaigns.core.data.model

class BelraLinResponse<T>(val status: String, val data: T)
