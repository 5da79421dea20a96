/*
 * When the view model is built, init makes a GamechangerEndpoints client from the context and
 * enqueues getVideosMemberships() a single time. A successful reply's body is set on
 * membershipsResponse for observers to read. Nothing else writes that LiveData, so it stays empty
 * until the reply arrives, and stays empty after a failure because nothing retries.
 */
package io.velbetia.gamechanger.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.videos2.models.Videos2MembershipsData
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the video memberships (GET v2/memberships) once, on creation.
 */
class Videos2MembershipsViewModel(context: Context) : ViewModel() {
    /**
     * This is null when RetrofitManager returns no Retrofit for the VIDEOS API, and the safe calls
     * below then send no request.
     */
    private val repository: GamechangerEndpoints?
    val membershipsResponse = MutableLiveData<Videos2MembershipsResponse>()

    data class Videos2MembershipsResponse(
        val data: Videos2MembershipsData
    )

    companion object {
        private const val TAG = "Videos2MembershipsVM"
    }

    init {
        repository = RetrofitManager.getGamechangerAPI(context, GamechangerEndpoints.VIDEOS)?.create(
            GamechangerEndpoints::class.java
        )
        viewModelScope.launch {
            repository?.getVideosMemberships()?.enqueue(object :
                Callback<Videos2MembershipsResponse> {
                override fun onResponse(call: Call<Videos2MembershipsResponse>, response: Response<Videos2MembershipsResponse>) {
                    if (response.isSuccessful) {
                        // Only 2xx replies reach observers, and body() can still be null here.
                        membershipsResponse.value = response.body()
                    }
                }

                override fun onFailure(call: Call<Videos2MembershipsResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ERROR OCCURED")
                }
            })
        }
    }
}
