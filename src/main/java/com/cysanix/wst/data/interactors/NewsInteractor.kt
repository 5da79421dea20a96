/*
 * Loads CMS articles for one client id from a CmsDataSource, either by tags and category or by
 * source system and data provider, and loads single articles by id. The methods ending in Data
 * return the raw CmsData and pass on a consumer that copies its articles into the repository's
 * articles field. getNews and getAssociatedNews reuse them and add a mapper that keeps only the
 * article list.
 */
package com.cysanix.wst.data.interactors

import com.cysanix.cms.core.list.CmsDataSource
import com.cysanix.cms.core.model.CmsArticle
import com.cysanix.cms.core.model.CmsData
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class NewsInteractor(
    private val clientId: String,
    private val cmsRepository: CmsDataSource
) {

    fun getNews(
        tags: String?,
        category: String?,
        page: Int,
        pageSize: Int = 25
    ): Single<List<CmsArticle>> =
        getNewsData(tags, category, page, pageSize).c(NewsArticlesMapper)

    /**
     * tags and category may be null; pageSize is 25 unless given.
     */
    fun getNewsData(
        tags: String?,
        category: String?,
        page: Int,
        pageSize: Int = 25
    ): Single<CmsData> =
        cmsRepository.getCmsData(
            platformId = clientId,
            page = page,
            pageSize = pageSize,
            tags = tags,
            category = category).c(
            Consumer<CmsData> { onFetchSuccess(it.articles) }
        )

    /**
     * Looks up a player article by using articleId as the data provider id within the fixed player
     * source system.
     */
    fun getPlayerArticle(articleId: String): Single<CmsArticle> =
        cmsRepository.getPlayerArticle(
            platformId = clientId,
            dataProviderId = articleId,
            sourceSystem = BRIDGE_PLAYER_SOURCE_SYSTEM
        )

    fun getArticleById(articleId: String): Single<CmsArticle> =
        cmsRepository.getArticle(clientId, articleId)

    fun getAssociatedNews(sourceSystem: String, dataProviderId: String, page: Int, pageSize: Int = 25): Single<List<CmsArticle>> =
        getAssociatedNewsData(sourceSystem, dataProviderId, page, pageSize).c(AssociatedArticlesMapper)

    fun getAssociatedNewsData(sourceSystem: String, dataProviderId: String, page: Int, pageSize: Int = 25): Single<CmsData> =
        cmsRepository.getCmsData(
            clientId,
            page = page,
            pageSize = pageSize,
            sourceSystem = sourceSystem,
            dataProviderId = dataProviderId).c(
            Consumer<CmsData> { onFetchSuccess(it.articles) }
        )

    private fun onFetchSuccess(articles: List<CmsArticle>?) {
        // A null list is stored as empty, so this path never leaves the repository's articles
        // null.
        cmsRepository.articles = articles ?: listOf()
    }

    /**
     * Both mappers return CmsData.articles unchanged.
     */
    private object NewsArticlesMapper : Function<CmsData, List<CmsArticle>> {
        override fun apply(t: CmsData): List<CmsArticle> = t.articles
    }

    private object AssociatedArticlesMapper : Function<CmsData, List<CmsArticle>> {
        override fun apply(t: CmsData): List<CmsArticle> = t.articles
    }

    companion object {
        const val BRIDGE_PLAYER_SOURCE_SYSTEM = "SPORTRADAR_SNOOKER_PLAYER"
        const val BRIDGE_COMPETITION_SOURCE_SYSTEM = "SPORTRADAR_SNOOKER_COMPETITION"
    }
}
