/*
 * Loads news items page by page for the Paging library by calling a news search endpoint through
 * Retrofit and turning its callback into a suspending call. load picks a page number from the key,
 * starting at 1. getData sends that number with the query, the filter and a newest-first sort,
 * then suspends until a callback resumes it. load wraps the returned list in a page whose next key
 * is the following page number. Paging only moves forward, because no previous key is ever given.
 */
package io.velbetia.worldsnookertour.data.retrofit.paging

import android.content.Context
import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsSearchV2Response
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class NewsListPagingSource(
    private val context: Context,
    private val query: String?,
    private val filterQuery: String?,
) : PagingSource<Int, News>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> {

        // Paging passes no key on the first load, so page 1 is requested; later loads receive the
        // nextKey of the page before.
        val position = params.key ?: INITIAL_LOAD_SIZE

        return try {

            Log.d(TAG, "load: $position")

            val newsList = getData(
                pageNumber = position,
                pageSize = 20,
                query, filterQuery
            )

            // An empty list ends the stream, because a null nextKey tells Paging nothing follows.
            // For example, page 3 with items yields nextKey 4, and an empty page 5 stops loading.
            val nextKey = if (newsList.isEmpty()) {
                null
            } else {
                position + 1
            }

            Log.d(TAG, "load: $position | $nextKey")

            LoadResult.Page(
                data = newsList,
                prevKey = null,
                nextKey = nextKey
            )

        } catch (e: Exception) {
            // Exceptions resumed from getData, whether a missing body or a network failure, become
            // LoadResult.Error, so Paging reports an error state to its collectors.
            Log.d(TAG, "load: ${e.message}")
            LoadResult.Error<Int, News>(e)
        }
    }

    private suspend fun getData(
        pageNumber: Int,
        pageSize: Int,
        query: String?,
        filterQuery: String?
    ): List<News> {

        // suspendCoroutine holds load until one of the callbacks below calls resume or
        // resumeWithException. The page number is sent as the start parameter exactly as it is.
        return suspendCoroutine { continuation ->

            val retrofit: Retrofit? = RetrofitManager.getGamechangerAPI(context, "news.cms.web.")

            val retrofitEndpoint = retrofit!!.create(GamechangerEndpoints::class.java)

            val call = retrofitEndpoint.getNewsSearchV2(
                start = pageNumber.toString(),
                size = pageSize.toString(),
                query = query,
                filterQuery = filterQuery,
                sort = "publishedDateTime:desc"
            )

            call.enqueue(object : Callback<NewsSearchV2Response> {

                override fun onResponse(
                    call: Call<NewsSearchV2Response>,
                    response: Response<NewsSearchV2Response>
                ) {
                    Log.d(TAG, "onResponse: ${response.body()}")
                    // A present body resumes with its news list. A missing body, as Retrofit gives
                    // for non-success responses, resumes with an exception that load catches.
                    response.body()?.let {
                        continuation.resume(it.newsList)
                    } ?: run {
                        Log.e(TAG, "response was null", Exception())
                        continuation.resumeWithException(Exception("response was null"))
                    }
                }

                override fun onFailure(call: Call<NewsSearchV2Response>, t: Throwable) {
                    Log.e(TAG, "onFailure: ")
                    continuation.resumeWithException(t)
                }
            })
        }
    }

    override fun getRefreshKey(
        state: PagingState<Int, News>
    ): Int? {
        // Returning null means every refresh starts again from page 1 instead of near the current
        // scroll position.
        return null
    }

    companion object {
        private const val TAG = "NewsListPagingSource"

        private const val INITIAL_LOAD_SIZE = 1
        private const val NETWORK_PAGE_SIZE = 1
    }
}
