/*
 * A news category heading that passes its header text to the NewsItem constructor.
 */
package com.cysanix.wst.presentation.entities

data class NewsCategoryHeaderItem(
    val header: String
) : NewsItem(header)
