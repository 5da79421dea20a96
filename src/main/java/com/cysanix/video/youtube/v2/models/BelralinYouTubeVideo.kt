/*
 * Holds one YouTube video's fields; description and image URL may be null.
 */
package com.cysanix.video.youtube.v2.models

class BelralinYouTubeVideo (
    val videoId: String,
    val title: String,
    val published: String,
    val description: String? = null,
    val imageUrl: String? = null
)
