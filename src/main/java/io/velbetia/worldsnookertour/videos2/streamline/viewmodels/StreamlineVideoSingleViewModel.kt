/*
 * Fetches one Streamline video by ID when the ViewModel is created and publishes its content
 * through streamlineVideo. Init builds the GamechangerEndpoints proxy from the "streamline.web."
 * Retrofit instance, then enqueues getSingleVideo. The callback unwraps the data field of the
 * nested StreamlineVideoResponse into the LiveData.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class StreamlineVideoSingleViewModel(context: Context, videoID: String) : ViewModel() {

    /**
     * Null if no Retrofit instance is returned; then no request is sent, and streamlineVideo stays
     * unset rather than becoming null.
     */
    private val repository: GamechangerEndpoints?

    val streamlineVideo = MutableLiveData<StreamlineContent>()

    init {
        val api: Retrofit? = RetrofitManager.getGamechangerAPI(
            context,
            "streamline.web.")
        repository = api?.create(GamechangerEndpoints::class.java)
        // Runs after repository is assigned, because the request needs it; the ID is fixed per
        // instance, so another video needs another ViewModel.
        getVideoByID(videoID)
    }

    private fun getVideoByID(videoID: String) {
        // The coroutine only enqueues the call and then ends; the reply arrives later through the
        // Callback, outside this scope.
        viewModelScope.launch {
            val call: Call<StreamlineVideoResponse>? = repository?.getSingleVideo(videoID)
            call?.enqueue(object : Callback<StreamlineVideoResponse> {
                override fun onResponse(
                    call: Call<StreamlineVideoResponse>,
                    response: Response<StreamlineVideoResponse>
                ) {
                    // Error responses, and a successful reply without a body, post null, so
                    // observers must allow for it.
                    streamlineVideo.value = if (response.isSuccessful) response.body()?.data else null
                }

                // Transport failures are logged and posted as null, as error responses are.
                override fun onFailure(call: Call<StreamlineVideoResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ERROR OCCURRED")
                    streamlineVideo.value = null
                }
            })
        }
    }

    /**
     * Envelope for the single-video reply; only its data field reaches observers.
     */
    data class StreamlineVideoResponse(val data: StreamlineContent)

    companion object {
        private const val TAG = "StreamlineSessionCheckV"
    }
}
