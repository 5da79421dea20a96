/*
 * Loads a page of matches and publishes the result through data. The four constructor strings go
 * to getMatches unchanged, in the order page size, from date, filter, sort. The flow is the same
 * as for a single match: init calls loadData, which sets loading and then launches a coroutine in
 * viewModelScope. That coroutine waits on getFeed, which suspends until the Retrofit callback
 * resumes it with a success or an error Resource. The list is fetched only once, at construction,
 * so new query values need a new view model instance.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchesResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MatchesViewModel(
        private val application: Application,
        private val pageSize: String,
        private val fromDate: String,
        private val filter: String,
        private val sort: String
) : AndroidViewModel(application) {

    val TAG = "MatchesViewModel"
    val data = MutableLiveData<Resource<List<Match>>>()

    init {
        loadData()
    }

    private fun loadData() {
        // Assigned synchronously on the main thread before the request starts, so observers never
        // miss the loading state.
        data.value = Resource.loading(null)
        viewModelScope.launch {
            data.value = getFeed()
        }
    }

    // Bridges the Retrofit callback into a suspending call
    private suspend fun getFeed(): Resource<List<Match>> =
            suspendCoroutine { cont ->
                RetrofitManager.getGamechangerAPI(application, "matches.snooker.web.")!!
                        .create(GamechangerEndpoints::class.java)
                        .getMatches(pageSize, fromDate, filter, sort)
                        .enqueue(object : Callback<MatchesResponse?> {
                            override fun onResponse(call: Call<MatchesResponse?>, response: Response<MatchesResponse?>) {
                                val matchesResponse = response.body()
                                // A null body covers both empty responses and non-2xx status
                                // codes, because Retrofit gives no body for error codes.
                                if (matchesResponse != null) {
                                    cont.resume(Resource.success(matchesResponse.data))
                                } else {
                                    // Both arguments are null, so observers get an error state
                                    // with no message and no partial list.
                                    cont.resume(Resource.error(null, null))
                                }
                            }

                            override fun onFailure(call: Call<MatchesResponse?>, t: Throwable) {
                                Log.d(TAG, "onFailure: ")
                                // Network, timeout and conversion errors all land here; only the
                                // throwable's message is kept.
                                cont.resume(Resource.error(t.message, null))
                            }
                        })

            }
}
