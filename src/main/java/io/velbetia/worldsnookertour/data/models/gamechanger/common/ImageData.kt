/*
 * Holds one image's metadata as optional text and supports Java object serialization.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.common

import java.io.Serializable

/**
 * Every property is a nullable String defaulting to null, so ImageData() needs no arguments, and
 * even width is stored as text.
 */
data class ImageData(
    val Bucket: String? = null,
    val ETag: String? = null,
    val key: String? = null,
    val Location: String? = null,
    val description: String? = null,
    val fileType: String? = null,
    val mediaDirectoryID: String? = null,
    val mediaLibraryID: String? = null,
    val name: String? = null,
    val savedTimestamp: String? = null,
    val searchString: String? = null,
    val status: String? = null,
    val width: String? = null,
) : Serializable
