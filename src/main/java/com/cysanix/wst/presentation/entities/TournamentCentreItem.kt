/*
 * Models each row of the tournament centre screen as one closed set of item types, each keyed by a
 * uid taken from an id, a string resource number, a year or a content hash.
 */
package com.cysanix.wst.presentation.entities

import androidx.annotation.StringRes
import com.cysanix.wst.data.ContentBlockItem
import com.cysanix.wst.presentation.common.ButtonConfig
import com.cysanix.wst.presentation.common.LabelledPlayer
import com.cysanix.wst.presentation.common.LiveMatchPageItem

sealed class TournamentCentreItem(val uid: String) {

    data class TournamentHeaderItem(val summaryItem: TournamentSummaryItem) : TournamentCentreItem(summaryItem.id)

    data class CategoryHeaderItem(@StringRes val header: Int) : TournamentCentreItem(header.toString())

    /**
     * Lists with equal contents hash alike, so such rows share a uid.
     */
    data class NewsItem(val newsItems: List<ArticleItem>): TournamentCentreItem(newsItems.hashCode().toString())

    data class TournamentWinnersItem(val items: List<LabelledPlayer>): TournamentCentreItem(items.hashCode().toString())

    data class LiveMatchesItem(val tournamentName: String, val pages: List<LiveMatchPageItem>): TournamentCentreItem(pages.hashCode().toString())

    /**
     * Falls back to the block's hash string when its id is null.
     */
    data class PCBItem(val item: ContentBlockItem): TournamentCentreItem(item.id ?: item.hashCode().toString())

    data class RollOfHonourItem(val item: PlayerRollOfHonourItem): TournamentCentreItem(item.year)

    data class ButtonItem(val item: ButtonConfig, val onButtonClicked: () -> Unit): TournamentCentreItem(item.id)

}
