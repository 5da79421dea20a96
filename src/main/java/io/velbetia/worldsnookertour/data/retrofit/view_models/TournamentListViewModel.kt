/*
 * Loads one season's tournament list from the remote API into LiveData as soon as the view model
 * is built. Construction sets a loading state, then a coroutine in viewModelScope waits on
 * getFeed. getFeed enqueues a Retrofit call and turns its callback into a suspended result.
 * Observers of data see loading first, then a success or error value.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TournamentListViewModel(
        private val application: Application,
        private val season: String
) : AndroidViewModel(application) {

    /**
     * Log tag used when the request fails.
     */
    internal val TAG = TournamentListViewModel::class.java.simpleName
    /**
     * Holds loading, then the fetched list or an error, for the UI to observe.
     */
    val data = MutableLiveData<Resource<List<TournamentData>>>()

    init {
        // The fetch starts during construction, so `season` must already be set, which the
        // constructor ensures.
        fetchData()
    }


    private fun fetchData() {

        // Set synchronously so observers see loading before any network result arrives.
        data.value = Resource.loading(null)

        // viewModelScope runs on the main thread, so assigning data.value here is allowed. It is
        // cancelled when the view model is cleared, and a result arriving after that is never
        // assigned.
        viewModelScope.launch {
            data.value = getFeed()
        }
    }


    // Bridges the Retrofit callback into a suspending call
    private suspend fun getFeed(): Resource<List<TournamentData>> =
        suspendCoroutine { continuation ->

            val retrofit = RetrofitManager.getGamechangerAPI(
                application,
                "tournaments.snooker.web."
            )!!
            // Retrofit generates the implementation of the endpoint interface at runtime.
            val api = retrofit.create(GamechangerEndpoints::class.java)

            // enqueue runs the request off the main thread and delivers the callbacks
            // asynchronously; season is passed through unchanged.
            api.getTournamentList(season).enqueue(object : Callback<TournamentResponse> {

                override fun onResponse(
                    call: Call<TournamentResponse>,
                    response: Response<TournamentResponse>
                ) {

                    // A non-null body resumes the call with that body's data wrapped as success;
                    // otherwise it resumes with an error carrying the HTTP message.
                    if (response.body() != null) {
                        val res = response.body()!!
                        continuation.resume(Resource.success(res.data))
                    } else {
                        // Non-2xx responses have a null body and end up here; response.message()
                        // is the HTTP reason phrase and may be empty.
                        continuation.resume(Resource.error(response.message(), null))
                    }
                }

                override fun onFailure(call: Call<TournamentResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ")
                    // Covers network and body-conversion errors; t.message may be null. Each path
                    // resumes the continuation exactly once, since a second resume would throw.
                    continuation.resume(Resource.error(t.message, null))
                }

            })
        }
}
