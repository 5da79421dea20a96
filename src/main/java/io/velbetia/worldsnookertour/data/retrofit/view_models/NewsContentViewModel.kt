/*
 * Fetches one news item by id as soon as the view model is built and publishes it through
 * LiveData. getData launches a coroutine in viewModelScope. getNewsContent turns Retrofit's
 * enqueue callback into a suspend call with suspendCoroutine, so whichever callback fires resumes
 * the coroutine once with a success or error Resource. getData then assigns that result to
 * newsContent.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContentResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsContentViewModel(
    private val application: Application,
    private val newsId: String
) : AndroidViewModel(application) {

    private val TAG = "NewsContentViewModel"
    /**
     * Holds nothing until the response arrives, so observers see only the final success or error.
     */
    val newsContent = MutableLiveData<Resource<News>>()

    init {
        getData()
    }

    private fun getData() {
        viewModelScope.launch {
            // The assignment runs after resumption on viewModelScope's main dispatcher, so setting
            // value directly, rather than posting it, is allowed.
            newsContent.value = getNewsContent()
        }
    }

    private suspend fun getNewsContent(): Resource<News> {
        return suspendCoroutine { continuation ->
            val retrofit = RetrofitManager.getGamechangerAPI(application, "news.cms.web.")
            val service: GamechangerEndpoints = retrofit!!.create(GamechangerEndpoints::class.java)

            val call: Call<NewsContentResponse> =
                service.getNewsContent(newsId)

            call.enqueue(object : Callback<NewsContentResponse> {
                override fun onResponse(
                    call: Call<NewsContentResponse>,
                    response: Response<NewsContentResponse>
                ) {
                    Log.d(TAG, "onResponse: ${response.isSuccessful}")
                    // Retrofit gives a null body for an unsuccessful HTTP status, so that case
                    // falls to the error branch. With a non-empty list, for example three items,
                    // only the first is published.
                    if (response.body() != null && response.body()!!.body.isNotEmpty()) {
                        continuation.resume(Resource.success(response.body()!!.body[0]))
                    } else {
                        continuation.resume(Resource.error(response.message(), null))
                    }
                }

                override fun onFailure(call: Call<NewsContentResponse>, t: Throwable) {
                    Log.e(TAG, "onFailure: ")
                    continuation.resume(Resource.error(t.message, null))
                }
            })
        }
    }
}
