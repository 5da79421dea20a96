/*
 * Video model with a required name and HLS URL.
 */
package com.cysanix.video.brightcove.core.models

class BrightcoveVideo(val name: String, val description: String? = null, val thumbnail: String? = null, val hls: String)
