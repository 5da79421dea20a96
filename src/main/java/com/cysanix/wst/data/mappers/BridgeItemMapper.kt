/*
 * Converts bridge Article objects into ContentBlockItem values, keeping the article id, its tags
 * (null becomes an empty list) and just the first block.
 */
package com.cysanix.wst.data.mappers

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.wst.data.ContentBlockItem

object BridgeItemMapper {
    /**
     * Throws NoSuchElementException for an article with no blocks; the list overload drops such
     * articles instead.
     */
    fun mapContentBlock(article: Article): ContentBlockItem {
        return ContentBlockItem(
            content_id = article.articleId,
            tags = article.tags.orEmpty(),
            content_block = article.blocks.first()
        )
    }

    fun mapContentBlock(articles: List<Article>): List<ContentBlockItem> {
        return articles.filter { it.blocks.isNotEmpty() }.map {
            ContentBlockItem(
                content_id = it.articleId,
                tags = it.tags.orEmpty(),
                content_block = it.blocks.first()
            )
        }
    }
}
