/*
 * Loads the CMS global variables once when the view model is constructed and exposes the result
 * through data. loadData marks data as loading, then a viewModelScope coroutine assigns whatever
 * getFeed returns. getFeed suspends until the enqueued Retrofit call reports back through
 * onResponse or onFailure, and each callback resumes the continuation once, since a second resume
 * would throw IllegalStateException.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.models.gamechanger.Globals
import io.velbetia.worldsnookertour.data.models.gamechanger.GlobalsResponse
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

class GlobalVariablesViewHolder(private val application: Application) : AndroidViewModel(application) {

    private val TAG: String = "GlobalVariablesViewHolder"

    /**
     * getData hands out this same instance, so every observer shares the single load this view
     * model starts.
     */
    private val data = MutableLiveData<Resource<Globals>>()

    fun getData(): MutableLiveData<Resource<Globals>> {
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
    private suspend fun getFeed(): Resource<Globals> =

        // Resume with success or error once the Retrofit callback fires.
        suspendCoroutine { continuation ->

            val retrofit: Retrofit = RetrofitManager.getGamechangerAPI(
                application,
                "global-variables.cms.web."
            )!!

            val service = retrofit.create(GamechangerEndpoints::class.java)

            val call: Call<GlobalsResponse> = service.getGlobalVariables()

            call.enqueue(object : Callback<GlobalsResponse> {

                override fun onResponse(call: Call<GlobalsResponse>, response: Response<GlobalsResponse>) {
                    response.body()?.let {
                        // Only the attributes of the data wrapper are kept; a null body from a
                        // non-successful response falls through to the error branch with the HTTP
                        // status message.
                        continuation.resume(Resource.success(it.data.attributes))
                    } ?: continuation.resume(Resource.error(response.message(), null))
                }

                override fun onFailure(call: Call<GlobalsResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ")
                    // Failures such as a lost connection arrive here instead of onResponse.
                    continuation.resume(Resource.error(t.message, null))
                }
            })
        }
}
