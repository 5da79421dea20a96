/*
 * Loads the content of one video feed, identified by the ID passed at construction, and exposes it
 * as videoContent. The request is made once, from init. Because loadVideoContent is private,
 * showing a different feed needs a new view model instance. On a successful response the nested
 * attributes are unwrapped and assigned; errors and failures only log.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.videos2.models.Videos2Content

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideosContentViewModel(context: Context, private val contentFeedID: String) : ViewModel() {

    companion object {
        private const val TAG = "VideosContentViewModel"
    }

    val videoContent: MutableLiveData<Videos2Content> = MutableLiveData()
        get() = field

    /**
     * Declared after videoContent but before init, so both are initialised when loadVideoContent
     * runs from the init block.
     */
    private val repository: GamechangerEndpoints? = RetrofitManager.getGamechangerAPI(context, "videos.cms.web.")?.create(GamechangerEndpoints::class.java)

    init {
        loadVideoContent()
    }

    private fun loadVideoContent() {
        viewModelScope.launch {
            // launch returns as soon as enqueue has queued the call; the result arrives later in
            // this callback.
            repository?.getVideosContent(contentFeedID)?.enqueue(object : Callback<VideoContentResponse> {
                override fun onResponse(
                    call: Call<VideoContentResponse>,
                    response: Response<VideoContentResponse>
                ) {
                    if (response.isSuccessful) {
                        val data = response.body()?.data
                        // A null body or data leaves null in videoContent.
                        videoContent.value = data?.attributes
                    }
                }

                override fun onFailure(call: Call<VideoContentResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ERROR OCCURRED")
                }
            })
        }
    }

    data class VideoContentResponse(
        val data: VideoContentData
    )

    data class VideoContentData(val attributes: Videos2Content)

}
