/*
 * Loads the list of news categories and publishes it through data. It takes no query parameters,
 * and its API base is selected by a different key than the match view models use. Construction
 * calls loadData, which sets loading and then launches a coroutine in viewModelScope that awaits
 * getFeed. getFeed suspends on an enqueued Retrofit call until a callback resumes it. A non-null
 * body becomes success, and a missing body or a failure becomes error.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsCategoriesResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsCategory
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewsCategoriesViewModel(
        private val application: Application
) : AndroidViewModel(application) {

    val TAG = "NewsCategoriesViewModel"
    /**
     * Holds exactly one loading value followed by one final result; nothing here triggers a second
     * load.
     */
    val data = MutableLiveData<Resource<List<NewsCategory>>>()

    init {
        loadData()
    }

    private fun loadData() {
        data.value = Resource.loading(null)
        // The coroutine runs on the main thread, so assigning data.value after the suspension is
        // allowed.
        viewModelScope.launch {
            data.value = getFeed()
        }
    }

    // Bridges the Retrofit callback into a suspending call
    private suspend fun getFeed(): Resource<List<NewsCategory>> =
            suspendCoroutine { cont ->
                RetrofitManager.getGamechangerAPI(application, "news.cms.web.")!!
                        .create(GamechangerEndpoints::class.java)
                        .getNewsCategories()
                        .enqueue(object : Callback<NewsCategoriesResponse?> {
                            override fun onResponse(call: Call<NewsCategoriesResponse?>, response: Response<NewsCategoriesResponse?>) {
                                val newsCategoriesResponse = response.body()
                                if (newsCategoriesResponse != null) {
                                    // This response type holds its list in a field named body, not
                                    // data, so success wraps that field as it is.
                                    cont.resume(Resource.success(newsCategoriesResponse.body))
                                } else {
                                    cont.resume(Resource.error(null, null))
                                }
                            }

                            override fun onFailure(call: Call<NewsCategoriesResponse?>, t: Throwable) {
                                Log.d(TAG, "onFailure: ")
                                // The throwable's message may be null, in which case observers get
                                // an error with no text.
                                cont.resume(Resource.error(t.message, null))
                            }
                        })

            }
}
