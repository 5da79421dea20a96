/*
 * Sends one session-check POST with the caller's JSON body as soon as the ViewModel is built, and
 * publishes the reply through sessionCheck. Init creates the GamechangerEndpoints proxy from the
 * "streamline.web." Retrofit instance before the request reads it. The whole Response is posted,
 * so observers see HTTP errors too and must check isSuccessful and body themselves.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject

import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class StreamlineSessionCheckViewModel(context: Context, body: JsonObject) : ViewModel() {

    /**
     * Null when getGamechangerAPI returns null; the safe calls then skip the request, and
     * sessionCheck is never set.
     */
    private val repository: GamechangerEndpoints?

    val sessionCheck = MutableLiveData<Response<StreamlineSessionCheckResponse>>()

    init {
        val api: Retrofit? = RetrofitManager.getGamechangerAPI(context, "streamline.web.")
        repository = api?.create(GamechangerEndpoints::class.java)
        // Must follow the repository assignment, which the request reads; it runs once per
        // instance.
        getUserEntitlements(body)
    }

    private fun getUserEntitlements(body: JsonObject) {
        viewModelScope.launch {
            val call: Call<StreamlineSessionCheckResponse>? = repository?.postSessionCheck(body)
            call?.enqueue(object : Callback<StreamlineSessionCheckResponse>{
                override fun onResponse(
                    call: Call<StreamlineSessionCheckResponse>,
                    response: Response<StreamlineSessionCheckResponse>
                ) {
                    sessionCheck.value = response
                }

                // A transport failure is only logged, so sessionCheck gets no new value.
                override fun onFailure(call: Call<StreamlineSessionCheckResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ")
                }
            })
        }
    }

    companion object {
        private const val TAG = "StreamlineSessionCheckV"
    }
}
