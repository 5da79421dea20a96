/*
 * Serializable category record with ids, counts and integer flags.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

import java.io.Serializable

data class NewsCategory(
        val childFriendly: Boolean,
        val forcedOrder: Int,
        val inApp: Int,
        val newsCategory: String,
        val newsCategoryID: String,
        val onSite: Int,
        val postCount: Int
) : Serializable {

    /**
     * Returns only the category name, so string conversion shows the name rather than every field.
     */
    override fun toString(): String {
        return newsCategory
    }
}
