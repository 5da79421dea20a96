/*
 * Loads one batch of news search results at construction and exposes it as LiveData. getData first
 * sets a loading Resource, then a viewModelScope coroutine awaits getFeed. getFeed wraps
 * Retrofit's enqueue callback in suspendCoroutine and resumes once with success or error.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsSearchV2Response
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsListViewModel(application: Application, start: String, size:String, query: String): AndroidViewModel(application) {

    val TAG = "MatchesViewModel"
    val data = MutableLiveData<Resource<MutableList<News>>>()

    /**
     * Constructor arguments are copied into properties before the init block. Kotlin runs
     * initializers in declaration order, so moving init above these or above data would let
     * getData touch them before they are assigned.
     */
    private val start = start
    private val size = size
    private val query = query
    private val application = application

    init {
        getData()
    }

    private fun getData() {
        // Observers see loading until the request ends, and then one success or error replaces it.
        data.value = Resource.loading(null)
        viewModelScope.launch {
            data.value = getFeed()
        }
    }

    private suspend fun getFeed(): Resource<MutableList<News>> {
        return suspendCoroutine { continuation ->
            val retrofit = RetrofitManager.getGamechangerAPI(application, "news.cms.web.")
            val service: GamechangerEndpoints = retrofit!!.create(GamechangerEndpoints::class.java)
            val call: Call<NewsSearchV2Response> = service.getNewsSearchV2(start, size, query, null, "publishedDateTime:desc")

            call.enqueue(object : Callback<NewsSearchV2Response> {
                override fun onResponse(call: Call<NewsSearchV2Response>, response: Response<NewsSearchV2Response>) {
                    // Any non-null body counts as success, even if newsList is empty or null,
                    // because the cast to a nullable type lets null through. Non-2xx statuses have
                    // a null body and report response.message().
                    if (response.body() != null) {
                        continuation.resume(Resource.success(response.body()!!.newsList as MutableList<News>?))
                    } else {
                        continuation.resume(Resource.error(response.message(), null))
                    }
                }

                override fun onFailure(call: Call<NewsSearchV2Response>, t: Throwable) {
                    Log.e(TAG, "onFailure: ", )
                    continuation.resume(Resource.error(t.message, null))
                }
            })
        }
    }
}
