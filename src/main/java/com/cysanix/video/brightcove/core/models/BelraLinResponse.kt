/*
 * Generic reply wrapper holding a status, with optional data and message.
 */
package com.cysanix.video.brightcove.core.models

class BelraLinResponse<out T>(val status: String, val data: T? = null, val message: String? = null)
