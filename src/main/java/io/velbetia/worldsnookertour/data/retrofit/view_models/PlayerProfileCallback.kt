/*
 * Bridges Retrofit's callback API to a suspended coroutine: PlayerProfileViewModel.getFeed passes
 * in its continuation, and whichever of the two callbacks Retrofit invokes resumes it once with a
 * Resource holding the player data or an error.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.util.Log

import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerProfileResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerProfileCallback(
    private val cont: Continuation<Resource<PlayerData>>,
    private val model: PlayerProfileViewModel
) : Callback<PlayerProfileResponse> {
    override fun onResponse(
        call: Call<PlayerProfileResponse>,
        response: Response<PlayerProfileResponse>
    ) {
        // Retrofit returns a null body for non-2xx replies, so those resume with an error carrying
        // the HTTP reason phrase instead of data.
        response.body()?.let {
            cont.resume(Resource.success(it.data))
        } ?: cont.resume(Resource.error(response.message(), null))
    }

    override fun onFailure(call: Call<PlayerProfileResponse>, t: Throwable) {
        Log.d(model.TAG, "onFailure: ")
        cont.resume(Resource.error(t.message, null))
    }
}
