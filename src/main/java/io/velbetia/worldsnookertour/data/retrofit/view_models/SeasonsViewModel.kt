/*
 * Requests the season list as soon as it is built and posts the outcome to data: loading first,
 * then the success or error Resource that SeasonsCallback resumes getFeed with, set from
 * viewModelScope.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.SeasonData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

class SeasonsViewModel(private val application: Application) : AndroidViewModel(application) {
	val TAG = "SeasonsViewModel"
	val data = MutableLiveData<Resource<List<SeasonData>>>()

	private fun loadData() {
		data.value = Resource.loading(null)

		viewModelScope.launch {
			val result = getFeed()
			data.value = result
		}
	}

	/**
	 * Placed after data so that the LiveData exists when loadData writes its loading state.
	 */
	init {
		loadData()
	}

	/**
	 * suspendCoroutine does not react to cancellation, and nothing here cancels the enqueued
	 * Retrofit call.
	 */
	private suspend fun getFeed(): Resource<List<SeasonData>> =
		suspendCoroutine { cont ->
			RetrofitManager.getGamechangerAPI(application, "seasons.snooker.web.")!!
				.create(GamechangerEndpoints::class.java)
				.getSeasons()
				.enqueue(SeasonsCallback(cont, this))
		}
}
