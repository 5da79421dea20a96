/*
 * Tracks the article and gallery currently in use, both in this instance and in the shared
 * CmsDataHolder, and looks articles up by id through that holder. Because ICCmsCore returns a new
 * instance on each access, the getters here only reflect setters called on the same instance.
 */
package com.cysanix.cms.core.article

import com.cysanix.cms.core.common.CmsDataHolder
import com.cysanix.cms.core.model.CmsArticle
import com.cysanix.cms.core.model.ContentGallery

class CmsArticleRepository : CmsArticleDataSource {

    private var currentArticle: CmsArticle? = null

    private var currentGallery: ContentGallery? = null

    override fun getArticle(articleId: String): CmsArticle? {
        return CmsDataHolder.getArticleById(articleId)
    }

    override fun getCurrentArticle(): CmsArticle? = currentArticle

    override fun getCurrentGallery(): ContentGallery? = currentGallery

    override fun setCurrentArticle(currentArticle: CmsArticle?) {
        // Passing null clears the current article here and in the holder alike.
        this.currentArticle = currentArticle
        CmsDataHolder.setCurrentArticle(currentArticle)
    }

    override fun setCurrentGallery(currentGallery: ContentGallery?) {
        this.currentGallery = currentGallery
        CmsDataHolder.setCurrentGallery(currentGallery)
    }
}
