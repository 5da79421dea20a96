/*
 * Loads the list of video categories once, when the view model is created, and exposes it through
 * videoCategories for observers. The endpoint interface is built from the host key passed to
 * RetrofitManager, and the request is queued asynchronously with Retrofit. Only a successful
 * response writes to the LiveData, so after an HTTP error or a failure observers receive nothing.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.videos2.models.Videos2Category

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideosCategoriesViewModel(context: Context) : ViewModel() {

    companion object {
        private const val TAG = "VideosCategoriesViewModel"
    }

    /**
     * Null when RetrofitManager returns no API; in that case loadVideoCategories queues nothing
     * and videoCategories never gets a value.
     */
    private val repository: GamechangerEndpoints? = RetrofitManager.getGamechangerAPI(context, "videos.cms.web.")?.create(GamechangerEndpoints::class.java)

    val videoCategories: MutableLiveData<List<Videos2Category>> = MutableLiveData()
        get() = field

    init {
        loadVideoCategories()
    }

    private fun loadVideoCategories() {
        viewModelScope.launch {
            repository?.getVideosCategories()?.enqueue(object: Callback<VideoCategoriesResponse> {
                override fun onResponse(call: Call<VideoCategoriesResponse>, response: Response<VideoCategoriesResponse>) {
                    if (response.isSuccessful) {
                        val categories = response.body()?.data
                        // A successful response with no body sets null here rather than skipping
                        // the update. Setting value directly relies on Retrofit delivering
                        // callbacks on Android's main thread.
                        videoCategories.value = categories
                    }
                }

                override fun onFailure(call: Call<VideoCategoriesResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ERROR OCCURRED")
                }
            })
        }
    }

    /**
     * Wrapper matching a body whose top-level data field holds the category list.
     */
    data class VideoCategoriesResponse(val data: List<Videos2Category>)

}
