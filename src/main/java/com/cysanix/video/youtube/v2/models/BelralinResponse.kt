package com.cysanix.video.youtube.v2.models

/**
 * @property data Response payload
 * @property status Response status:
 * Should be "success"
 */
class BelralinResponse<T> (val data: T, val status: String)
