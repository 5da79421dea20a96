/*
 * Supplies YouTube feed items to the Paging library page by page, through a Retrofit call whose
 * callback is turned into a suspending function. load chooses the page number, 1 when there is no
 * key, and getFeed requests 20 items for that page. getFeed suspends until the enqueued callback
 * returns the list or an error. load then wraps the list in a forward-only page.
 */
package io.velbetia.worldsnookertour.data.retrofit.paging

import android.content.Context
import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem
import io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeResponse
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class YoutubePagingSource(private val context: Context) : PagingSource<Int, YoutubeItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, YoutubeItem> {
        // The first load has no key and therefore requests page 1; each later load uses the
        // nextKey set by the page before it.
        val position = params.key ?: INITIAL_LOAD_SIZE

        return try {
            val itemList = getFeed(pageNumber = position, pageSize = 20)

            // An empty feed page stops paging with a null nextKey; otherwise the next page number
            // follows, so page 2 leads to 3.
            val nextKey = if (itemList.isEmpty()) null else position + 1

            LoadResult.Page(
                data = itemList,
                prevKey = null,
                nextKey = nextKey
            )

        } catch (e: Exception) {
            // Failures resumed by getFeed surface here and are handed to Paging as
            // LoadResult.Error.
            Log.d(TAG, "load: ${e.message}")
            LoadResult.Error<Int, YoutubeItem>(e)
        }

    }


    private suspend fun getFeed(pageNumber: Int, pageSize: Int): List<YoutubeItem> {
        // The coroutine stays suspended until the enqueued call reaches onResponse or onFailure.
        return suspendCoroutine { continuation ->
            val retrofit: Retrofit? = RetrofitManager.getGamechangerAPI(context, "youtube.cms.web.")

            val retrofitEndpoint = retrofit!!.create(GamechangerEndpoints::class.java)
            val call = retrofitEndpoint.getYoutubeFeed(
                pageNumber = pageNumber.toString(),
                pageSize = pageSize.toString()
            )

            call.enqueue(object : Callback<YoutubeResponse> {

                override fun onResponse(
                    call: Call<YoutubeResponse>,
                    response: Response<YoutubeResponse>
                ) {
                    Log.d(TAG, "onResponse: ${response.body()?.success}")
                    // A present body resumes with its item list. A missing body, for example from
                    // a non-success HTTP status, resumes with an exception.
                    if (response.body() != null) {
                        if (response.body() != null) {
                            continuation.resume(response.body()!!.body)
                        }
                    } else {
                        continuation.resumeWithException(Exception("response was null"))
                    }
                }

                override fun onFailure(call: Call<YoutubeResponse>, t: Throwable) {
                    Log.e(TAG, "onFailure: ")
                    continuation.resumeWithException(t)
                }
            })
        }
    }


    override fun getRefreshKey(state: PagingState<Int, YoutubeItem>): Int? {
        // With no refresh key, every refresh reloads from the first page.
        return null
    }

    companion object {
        private const val TAG = "YoutubePagingSource"
        private const val INITIAL_LOAD_SIZE = 1
        private const val NETWORK_PAGE_SIZE = 1
    }
}
