/*
 * Holds the mutable base address that ImageHandler prefixes to each image key.
 */
package io.velbetia.worldsnookertour.videos2.commons

object GcApiUrls {
    var IMAGE_HANDLER_URL = "https://img.media-cdn.example/"
}
