/*
 * Fetches the player list once when the view model is created and exposes it as LiveData. getData
 * sets a loading Resource, then a viewModelScope coroutine awaits getFeed. getFeed's
 * suspendCoroutine block turns Retrofit's enqueue callback into a single success or error result.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayersResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerListViewModel(application: Application): AndroidViewModel(application) {

    val TAG = "PlayerListViewModel"
    val data = MutableLiveData<Resource<MutableList<PlayerData>>>()

    /**
     * Declared above init so it is assigned before getData starts the request, since Kotlin runs
     * property initializers and init blocks in textual order.
     */
    private val application = application

    init{
        getData()
    }

    private fun getData(){
        data.value = Resource.loading(null)
        viewModelScope.launch {
            // Resumption happens on viewModelScope's main dispatcher, so value can be set
            // directly.
            data.value = getFeed()
        }
    }

    private suspend fun getFeed(): Resource<MutableList<PlayerData>>{
        return suspendCoroutine { continuation ->
                val retrofit = RetrofitManager.getGamechangerAPI(application, "players.snooker.web.")
                val service: GamechangerEndpoints = retrofit!!.create(GamechangerEndpoints::class.java)
                val call: Call<PlayersResponse> = service.getPlayersList("1", "999")

                call.enqueue(object : Callback<PlayersResponse> {
                    override fun onResponse(call: Call<PlayersResponse>, response: Response<PlayersResponse>) {
                        // A non-null body is success even if its data list is empty or null. A
                        // failed HTTP status yields a null body, so the error carries the status
                        // message. Network or parsing failures go to onFailure and carry the
                        // exception message instead.
                        if (response.body() != null) {
                            continuation.resume(Resource.success(response.body()!!.data as MutableList<PlayerData>?))
                        } else {
                            continuation.resume(Resource.error(response.message(), null))
                        }
                    }

                    override fun onFailure(call: Call<PlayersResponse>, t: Throwable) {
                        Log.d(TAG, "onFailure: ", )
                        continuation.resume(Resource.error(t.message, null))
                    }

                })
        }
    }
}
