/*
 * Fetches the advert slots through the Streamline Gamechanger API and publishes the response body
 * in a LiveData. The request starts in init, so it runs once per ViewModel instance. The coroutine
 * only enqueues the Retrofit call, whose result arrives later on its callback.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the advert slots (GET v2/adverts/slots) once, on creation.
 */
class StreamlineAdSlotsViewModel(context: Context) : ViewModel() {

    companion object {
        private const val TAG = "StreamlineAdSlotsVM"
    }

    /**
     * This is null when RetrofitManager returns no API, and then the ?. calls skip the request and
     * the LiveData never gets a value.
     */
    private val repository: GamechangerEndpoints? = RetrofitManager.getGamechangerAPI(context, GamechangerEndpoints.STREAMLINE)?.create(GamechangerEndpoints::class.java)

    val streamlineAdResponse: MutableLiveData<AdvertSlotsResponse> = MutableLiveData()

    init {
        viewModelScope.launch {
            repository?.getAdvertSlots()?.enqueue(object : Callback<AdvertSlotsResponse> {
                override fun onResponse(call: Call<AdvertSlotsResponse>, response: Response<AdvertSlotsResponse>) {
                    if (response.isSuccessful) {
                        // Setting value rather than calling postValue relies on Retrofit
                        // delivering callbacks on the Android main thread. A non-2xx response
                        // leaves the LiveData unchanged, while a 2xx response with no body sets
                        // null.
                        streamlineAdResponse.value = response.body()
                    }
                }

                override fun onFailure(call: Call<AdvertSlotsResponse>, t: Throwable) {
                    // A failure is only logged, and observers receive nothing.
                    Log.d(TAG, "onFailure: ERROR OCCURRED")
                }
            })
        }
    }
}
