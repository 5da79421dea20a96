/*
 * Fetches the streamline video configuration once, at construction, and publishes its attributes
 * through videoConfig. The request goes through an endpoint interface created for the streamline
 * host key and is queued with Retrofit. On success the nested data and attributes objects are
 * unwrapped. Unsuccessful responses and failures leave the LiveData untouched apart from a log
 * line.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.videos2.models.Videos2Config

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideosConfigViewModel(context: Context) : ViewModel() {

    companion object {
        private const val TAG = "VideosConfigViewModel"
    }

    /**
     * May be null; then getVideosConfig queues nothing and videoConfig stays empty.
     */
    private val repository: GamechangerEndpoints? = RetrofitManager.getGamechangerAPI(context, "streamline.web.")?.create(GamechangerEndpoints::class.java)

    val videoConfig: MutableLiveData<Videos2Config> = MutableLiveData()
        get() = field

    init {
        getVideosConfig()
    }

    private fun getVideosConfig() {
        viewModelScope.launch {
            repository?.getVideosConfig()
                ?.enqueue(object : Callback<VideoConfigResponse> {
                    override fun onResponse(
                        call: Call<VideoConfigResponse>,
                        response: Response<VideoConfigResponse>
                    ) {
                        if (response.isSuccessful) {
                            // Serialises the parsed data back to JSON only for the debug log.
                            Log.d(TAG, "onResponse: ${Gson().toJson(response.body()?.data)}")
                            // A null body, data or attributes stores null here instead of leaving
                            // the previous value.
                            videoConfig.value = response.body()?.data?.attributes
                        }
                    }

                    override fun onFailure(call: Call<VideoConfigResponse>, t: Throwable) {
                        Log.d(TAG, "onFailure: ERROR OCCURRED")
                    }
                })
        }
    }

    /**
     * This class and VideoConfigData mirror the nesting the body is parsed into: data, then
     * attributes.
     */
    data class VideoConfigResponse(val data: VideoConfigData)

    data class VideoConfigData(val attributes: Videos2Config)


}
