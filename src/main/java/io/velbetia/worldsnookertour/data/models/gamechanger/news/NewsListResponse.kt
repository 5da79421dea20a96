/*
 * Paged list response: News items in body plus count, page number, total count and status fields.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

data class NewsListResponse(
        val body: List<News>,
        val count: Int,
        val datetime: String,
        val message: String,
        val pageNumber: Int,
        val pageSize: String,
        val success: Boolean,
        val totalCount: Int
)
