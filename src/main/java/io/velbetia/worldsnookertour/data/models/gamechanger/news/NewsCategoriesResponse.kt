/*
 * Wraps a NewsCategory list with success, message, datetime and paging fields; pageNumber and
 * pageSize are strings.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

data class NewsCategoriesResponse(
    val body: List<NewsCategory>,
    val datetime: String,
    val message: String,
    val pageNumber: String,
    val pageSize: String,
    val success: Boolean,
    val totalDataCount: Int
)
