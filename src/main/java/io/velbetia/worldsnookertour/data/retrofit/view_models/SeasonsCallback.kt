/*
 * Turns the Retrofit result of the seasons request into a single resume of the coroutine suspended
 * in SeasonsViewModel.getFeed, carrying either the season list or an error Resource.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.util.Log

import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.SeasonData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.SeasonsResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeasonsCallback(
	private val cont: Continuation<Resource<List<SeasonData>>>,
	private val model: SeasonsViewModel
) : Callback<SeasonsResponse> {
	override fun onResponse(
		call: Call<SeasonsResponse>,
		response: Response<SeasonsResponse>
	) {
		// With no body, as for a non-2xx reply, the error carries the HTTP reason phrase;
		// onFailure uses the throwable's message instead, which can be null.
		response.body()?.let {
			cont.resume(Resource.success(it.data))
		} ?: cont.resume(Resource.error(response.message(), null))
	}

	override fun onFailure(call: Call<SeasonsResponse>, t: Throwable) {
		Log.d(model.TAG, "onFailure: ")
		cont.resume(Resource.error(t.message, null))
	}
}
