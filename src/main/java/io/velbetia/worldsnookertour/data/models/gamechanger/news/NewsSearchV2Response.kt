/*
 * Search response whose entries each wrap a News in attributes; newsList unwraps them in order,
 * recomputed each access.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

data class NewsSearchV2Response(
        val data: List<NewsSearchV2Data>
) {

    val newsList: List<News> get() = data.map { it.attributes }


    data class NewsSearchV2Data(
            val attributes: News
    )
}
