/*
 * Requests homepage ads from the Gamechanger API as soon as the view model exists and stores the
 * outcome in data. Control runs from init to loadData, which sets a loading Resource and launches
 * a coroutine that suspends in getFeed until the Retrofit callback resumes it. Unlike the settings
 * and globals feeds, the whole HomepageResponse is passed through unchanged on success.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.models.gamechanger.HomepageResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomepageAdsViewModel(private val application: Application) : AndroidViewModel(application) {

    private val TAG: String = "HomepageAdsViewModel"

    private val data = MutableLiveData<Resource<HomepageResponse>>()

    fun getData(): MutableLiveData<Resource<HomepageResponse>> {
        return data
    }

    // Load data..
    init {
        loadData()
    }

    private fun loadData() {
        data.value = Resource.loading(null)
        // Fetch the feed within the view model's scope.
        viewModelScope.launch {
            data.value = getFeed()
        }
    }

    // Return data on same thread from which it was called
    private suspend fun getFeed(): Resource<HomepageResponse> =

        // Resume with success or error once the Retrofit callback fires.
        suspendCoroutine { continuation ->

            val retrofit: Retrofit = RetrofitManager.getGamechangerAPI(
                application,
                null
            )!!

            val service = retrofit.create(GamechangerEndpoints::class.java)

            // Each getFeed call builds a fresh service and Call, because a Retrofit Call can be
            // enqueued only once.
            val call: Call<HomepageResponse> = service.getHomepageAds()

            call.enqueue(object : Callback<HomepageResponse> {

                override fun onResponse(call: Call<HomepageResponse>, response: Response<HomepageResponse>) {
                    response.body()?.let {
                        // Success carries the entire parsed response; a null body, as on a non-2xx
                        // status, takes the elvis branch with response.message().
                        continuation.resume(Resource.success(it))
                    } ?: continuation.resume(Resource.error(response.message(), null))
                }

                override fun onFailure(call: Call<HomepageResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ")
                    // The error Resource carries the throwable's message, which may be null.
                    continuation.resume(Resource.error(t.message, null))
                }
            })
        }
}
