/*
 * Fetches one user's entitlements through the Streamline Gamechanger API and publishes the
 * response body in a LiveData. The userId passed to the constructor is used once, by the request
 * started in init. Loading another user needs a new instance. The coroutine only enqueues the
 * Retrofit call, whose result arrives later on its callback.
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
 * Loads one user's entitlements (GET v2/users/entitlements/{userId}) once, on creation.
 */
class StreamlineUserEntitlementsViewHolder(context: Context, userId: String) : ViewModel() {

    companion object {
        private const val TAG = "StreamlineUserEntitleme"
    }

    /**
     * This is null when RetrofitManager returns no API, and then the request is skipped and the
     * LiveData stays empty.
     */
    private val repository: GamechangerEndpoints? = RetrofitManager.getGamechangerAPI(context, GamechangerEndpoints.STREAMLINE)?.create(GamechangerEndpoints::class.java)

    val userEntitlementsResponse: MutableLiveData<UserEntitlementsResponse> = MutableLiveData()

    init {
        viewModelScope.launch {
            repository?.getUserEntitlements(userId)?.enqueue(object : Callback<UserEntitlementsResponse> {
                override fun onResponse(call: Call<UserEntitlementsResponse>, response: Response<UserEntitlementsResponse>) {
                    if (response.isSuccessful) {
                        // Setting value directly relies on Retrofit's main-thread callback on
                        // Android. A non-2xx response leaves the LiveData unchanged, and an empty
                        // 2xx body sets null.
                        userEntitlementsResponse.value = response.body()
                    }
                }

                override fun onFailure(call: Call<UserEntitlementsResponse>, t: Throwable) {
                    // Network or parsing failures are only logged, so observers cannot tell a
                    // failure from a request still in progress.
                    Log.d(TAG, "onFailure: ERROR OCCURRED")
                }
            })
        }
    }
}
