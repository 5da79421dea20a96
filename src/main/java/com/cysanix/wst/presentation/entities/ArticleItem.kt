/*
 * Display-ready article row data with a derived description-visibility flag.
 */
package com.cysanix.wst.presentation.entities

data class ArticleItem(
    val id: String,
    val title: String,
    val description: String,
    val formattedDate: String,
    val thumbnailIUrl: String?,
    val placeholder: Int,
    val isFeatured: Boolean
) {
    val shouldShowDescription: Boolean
        get() = description.isNotEmpty()
    /**
     * Body property, so equals, hashCode and copy ignore it.
     */
    var tag: String? = null
}
