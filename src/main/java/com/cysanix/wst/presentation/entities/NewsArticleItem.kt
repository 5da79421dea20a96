/*
 * Wraps one ArticleItem as a news entry and passes its id to NewsItem.
 */
package com.cysanix.wst.presentation.entities

data class NewsArticleItem(
    val item: ArticleItem
) : NewsItem(item.id)
