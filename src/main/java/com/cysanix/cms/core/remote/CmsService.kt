/*
 * Declares the Retrofit endpoints of the CMS backend, each returning an RxJava Single that emits
 * one parsed response or an error. Every call needs a clientId query parameter, and optional
 * parameters left null are dropped from the URL by Retrofit. The Authorization header defaults to
 * an empty string.
 */
package com.cysanix.cms.core.remote

import com.cysanix.cms.core.model.CmsCategoryResponse
import com.cysanix.cms.core.model.CmsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CmsService {

    @GET("v2/articles")
    fun getArticles(
        @Query("clientId") clientId: String,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
        @Query("linkedId.sourceSystem") sourceSystem: String? = null,
        @Query("linkedId.sourceSystemId") sourceSystemId: String? = null,
        @Query("language") language: String? = null,
        @Header("Authorization") auth: String = "",
        @Query("singlePage") singlePage: Boolean? = null,
        @Query("tags") tags: String? = null,
        @Query("notTags") notTags: String? = null,
        @Query("categoryId") categoryId: String? = null
    ): Single<CmsResponse>

    /**
     * articleId fills the {id} path segment; Retrofit rejects a null path value with an exception
     * when the call is made.
     */
    @GET("v2/articles/{id}")
    fun getArticle(
        @Path("id") articleId: String? = null,
        @Query("clientId") clientId: String,
        @Header("Authorization") auth: String = ""
    ): Single<CmsResponse>

    @GET("v2/categories")
    fun getCategories(
        @Query("clientId") clientId: String,
        @Header("Authorization") auth: String = ""
    ): Single<CmsCategoryResponse>
}
