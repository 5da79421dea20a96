/*
 * Fetches one match by matchId and publishes the outcome through data. Creating the view model
 * runs loadData, which sets a loading state and then launches a coroutine that waits on getFeed.
 * getFeed enqueues a Retrofit call and stays suspended until a callback resumes it. A non-null
 * body becomes success with the body's data, while a null body or a transport failure becomes
 * error. viewModelScope runs on the main thread, so data.value is only assigned there.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchSingleResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MatchSingleViewModel(
        private val application: Application,
        private val matchId: String
) : AndroidViewModel(application) {

    val TAG = "MatchSingleViewModel"
    /**
     * Goes from loading to one success or error; loadData is private and only called from init, so
     * the value is never refreshed.
     */
    val data = MutableLiveData<Resource<Match>>()

    init {
        loadData()
    }

    private fun loadData() {
        // Set before the launch so observers see loading at once; assigning value, unlike
        // postValue, must happen on the main thread.
        data.value = Resource.loading(null)
        viewModelScope.launch {
            data.value = getFeed()
        }
    }

    // Bridges the Retrofit callback into a suspending call
    private suspend fun getFeed(): Resource<Match> =
            suspendCoroutine { cont ->
                RetrofitManager.getGamechangerAPI(application, "matches.snooker.web.")!!
                        .create(GamechangerEndpoints::class.java)
                        .getMatchSingle(matchId)
                        .enqueue(object : Callback<MatchSingleResponse?> {
                            // Retrofit calls this for every HTTP response, including error status
                            // codes; for those, body() is null, so they take the error branch.
                            override fun onResponse(call: Call<MatchSingleResponse?>, response: Response<MatchSingleResponse?>) {
                                val matchSingleResponse = response.body()
                                if (matchSingleResponse != null) {
                                    cont.resume(Resource.success(matchSingleResponse.data))
                                } else {
                                    cont.resume(Resource.error(null, null))
                                }
                            }

                            override fun onFailure(call: Call<MatchSingleResponse?>, t: Throwable) {
                                Log.d(TAG, "onFailure: ")
                                // Retrofit invokes only one of the two callbacks per call, so the
                                // continuation is resumed exactly once.
                                cont.resume(Resource.error(t.message, null))
                            }
                        })

            }
}
