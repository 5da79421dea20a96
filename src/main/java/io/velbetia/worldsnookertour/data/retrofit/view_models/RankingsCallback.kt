/*
 * Resumes the coroutine suspended in RankingsViewModel.getFeed exactly once, with the ranking list
 * when the reply has a body or with an error Resource otherwise; the view model is held only for
 * its log tag.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.util.Log

import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingData
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingsResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RankingsCallback(
	private val cont: Continuation<Resource<List<RankingData>>>,
	private val model: RankingsViewModel
) : Callback<RankingsResponse> {
	override fun onResponse(
		call: Call<RankingsResponse>,
		response: Response<RankingsResponse>
	) {
		// A null body, as Retrofit gives for non-2xx replies, turns the HTTP reason phrase into
		// the error message.
		response.body()?.let {
			cont.resume(Resource.success(it.data))
		} ?: cont.resume(Resource.error(response.message(), null))
	}

	override fun onFailure(call: Call<RankingsResponse>, t: Throwable) {
		Log.d(model.TAG, "onFailure: ")
		cont.resume(Resource.error(t.message, null))
	}
}
