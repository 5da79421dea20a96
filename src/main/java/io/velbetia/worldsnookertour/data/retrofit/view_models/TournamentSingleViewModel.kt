/*
 * Fetches a single tournament by id into LiveData when the view model is created. It mirrors the
 * list version: a synchronous loading state, then a coroutine that suspends until a Retrofit
 * callback resumes it with success or error.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentSingleResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TournamentSingleViewModel(
        private val application: Application,
        private val tournamentId: String
) : AndroidViewModel(application) {


    /**
     * Log tag for failed requests.
     */
    internal val TAG = TournamentSingleViewModel::class.java.simpleName
    /**
     * Observed by the UI; moves from loading to the tournament or to an error.
     */
    val data = MutableLiveData<Resource<TournamentData>>()


    init {
        // The request is issued during construction using tournamentId.
        fetchData()
    }


    private fun fetchData() {

        // Published before the request so the loading state always comes first.
        data.value = Resource.loading(null)

        // Runs on the main dispatcher, which LiveData's value setter requires; it is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            data.value = getFeed()
        }
    }


    // Bridges the Retrofit callback into a suspending call
    private suspend fun getFeed(): Resource<TournamentData> =
        suspendCoroutine { continuation ->

            val retrofit = RetrofitManager.getGamechangerAPI(
                application,
                "tournaments.snooker.web."
            )!!

            // Retrofit builds an implementation of the endpoint interface at runtime.
            val api = retrofit.create(GamechangerEndpoints::class.java)

            // The id is sent as given, and the callbacks arrive asynchronously after enqueue.
            api.getTournamentSingle(tournamentId).enqueue(object : Callback<TournamentSingleResponse> {

                override fun onResponse(
                    call: Call<TournamentSingleResponse>,
                    response: Response<TournamentSingleResponse>
                ) {

                    // A non-null body's data becomes the success value; otherwise the call
                    // resumes with an error.
                    if (response.body() != null) {
                        val res = response.body()!!
                        continuation.resume(Resource.success(res.data))
                    } else {
                        // An unsuccessful HTTP status leaves the body null, so the reason phrase
                        // becomes the error message.
                        continuation.resume(Resource.error(response.message(), null))
                    }
                }

                override fun onFailure(call: Call<TournamentSingleResponse>, t: Throwable) {
                    Log.d(TAG, "onFailure: ")
                    // Network or parsing failures resume with the throwable's possibly null
                    // message; no path resumes twice.
                    continuation.resume(Resource.error(t.message, null))
                }
            })
        }
}
