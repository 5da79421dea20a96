/*
 * Wraps each list entry kind in one sealed type, deriving uid from its data.
 */
package com.cysanix.wst.presentation.entities

import tournaments.Tournament
import com.cysanix.wst.data.ContentBlockItem
import com.cysanix.wst.presentation.common.ButtonConfig

sealed class HomeItem(val uid: String) {
    data class TournamentItem(
        val item: Tournament
    ): HomeItem(item.id())
    data class ButtonItem(
        val item: ButtonConfig,
        val onButtonClicked: () -> Unit
    ): HomeItem(item.id())
    /**
     * Falls back to the content block's hash when it has no id.
     */
    data class PCBItem(val item: ContentBlockItem): HomeItem(item.id ?: item.hashCode().toString())
    data class CategoryHeaderItem(
        val header: Int,
        val onHeaderClicked: (() -> Unit)? = null
    ): HomeItem(header.toString())
    /**
     * Uid is the list hash, so it changes whenever any article changes.
     */
    data class NewsItem(
        val newsItems: List<ArticleItem>
    ): HomeItem(newsItems.hashCode().toString())
}
