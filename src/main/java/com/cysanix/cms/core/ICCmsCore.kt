/*
 * Process-wide entry point for the CMS module. init must be called first, because the repository
 * getter reads the lateinit app and authTokenSource and throws if either is unset. Every
 * repository property builds a new instance on each access. Only the remote service is created
 * once, lazily, and then shared by every CmsRepository.
 */
package com.cysanix.cms.core

import android.app.Application

import com.cysanix.cms.core.article.CmsArticleDataSource
import com.cysanix.cms.core.article.CmsArticleRepository
import com.cysanix.cms.core.gallery.detail.GalleryDetailDataSource
import com.cysanix.cms.core.gallery.detail.GalleryDetailRepository
import com.cysanix.cms.core.gallery.list.GalleryListDataSource
import com.cysanix.cms.core.gallery.list.GalleryRepository
import com.cysanix.cms.core.list.CmsDataSource
import com.cysanix.cms.core.list.CmsParser
import com.cysanix.cms.core.list.CmsRepository
import com.cysanix.cms.core.remote.CmsService

import io.reactivex.Single

import o.s
import o.x.a.h_2
import o.y.a.a

import okhttp3.OkHttpClient

object ICCmsCore {
    interface AuthTokenSource {
        fun getToken(): Single<String>
    }

    private lateinit var app: Application
    private lateinit var authTokenSource: AuthTokenSource

    /**
     * Built on first access and reused afterwards; the default lazy mode is synchronized, so
     * concurrent first reads create it only once.
     */
    private val service by lazy {
        s.b()
            .apply {
                a("https://article-cms-api.example/")
                a(OkHttpClient.Builder().build())
                a(a.a())
                a(h_2.a())
            }
            .a()
            .a(CmsService::class.java)
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException, because app and
     * authTokenSource are still unset.
     */
    val repository: CmsDataSource
        get() {
            return CmsRepository(service, authTokenSource, CmsParser(app))
        }

    /**
     * A fresh instance each time, so its local current article is not shared with earlier
     * instances; only CmsDataHolder sees every setter call.
     */
    val articleRepository: CmsArticleDataSource
        get() = CmsArticleRepository()

    val galleryRepository: GalleryListDataSource
        get() = GalleryRepository()

    val galleryDetailRepository: GalleryDetailDataSource
        get() = GalleryDetailRepository()

    /**
     * Calling init again replaces both values for later repository reads; the already-built
     * service stays as it is.
     */
    fun init(
        app: Application,
        authTokenSource: AuthTokenSource = MissingAuthTokenSource()
    ) {
        this.app = app
        this.authTokenSource = authTokenSource
    }
}

// Default token source used when none is supplied; always yields an empty token.
private class MissingAuthTokenSource : ICCmsCore.AuthTokenSource {
    override fun getToken(): Single<String> = Single.just("")
}
