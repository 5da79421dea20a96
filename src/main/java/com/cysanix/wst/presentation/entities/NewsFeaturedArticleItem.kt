/*
 * Wraps an article item as a news entry keyed by its id.
 */
package com.cysanix.wst.presentation.entities

data class NewsFeaturedArticleItem(val item: ArticleItem) : NewsItem(item.id)
