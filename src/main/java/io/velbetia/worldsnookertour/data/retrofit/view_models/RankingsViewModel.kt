/*
 * Fetches rankings on construction and exposes them through rankings, first as loading, then as
 * the Resource that RankingsCallback resumes getFeed with; showLive decides which of two boolean
 * query values is true.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

class RankingsViewModel(private val application: Application, private val showLive: Boolean)
	: AndroidViewModel(application) {
	val TAG = "RankingsViewModel"


	val rankings = MutableLiveData<Resource<List<RankingData>>>()

	private val pageSize="200"

	private fun getData() {
		rankings.value = Resource.loading(null)

		viewModelScope.launch {
			val result = getFeed()
			rankings.value = result
		}
	}



	/**
	 * showLive is sent as a complementary pair of strings: true gives "true", "false" and false
	 * gives "false", "true".
	 */
	private suspend fun getFeed(): Resource<List<RankingData>> =
		suspendCoroutine { cont ->
			val call = RetrofitManager.getGamechangerAPI(application, "rankings.snooker.web.")!!
				.create(GamechangerEndpoints::class.java)
				.getRankings(
					pageSize,
					showLive.toString(),
					(!showLive).toString()
				)
			Log.i(TAG, "url: ${call.request().url}")
			call.enqueue(RankingsCallback(cont, this))
		}

	/**
	 * Kept last so that pageSize and rankings are initialized before getData, which may build the
	 * request right inside this block on the main dispatcher.
	 */
	init {
		getData()
	}
}
