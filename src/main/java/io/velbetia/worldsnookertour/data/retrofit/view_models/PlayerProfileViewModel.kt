/*
 * Loads one player's profile as soon as the view model is built and publishes it through data.
 * loadData sets a loading state, then a viewModelScope coroutine waits in getFeed until
 * PlayerProfileCallback resumes it, and the resulting success or error replaces the loading value.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

class PlayerProfileViewModel(private val application: Application, private val playerId: String) :
	AndroidViewModel(application) {
	val TAG = "PlayerListViewModel"


	val data = MutableLiveData<Resource<PlayerData>>()

	private fun loadData() {
		data.value = Resource.loading(null)

		viewModelScope.launch {
			val result = getFeed()
			data.value = result
		}
	}

	/**
	 * Must stay below the data declaration, because initializers run in order and loadData writes
	 * to data at once.
	 */
	init {
		loadData()
	}



	/**
	 * The !! makes a null from RetrofitManager throw inside the coroutine rather than enqueue a
	 * call.
	 */
	private suspend fun getFeed(): Resource<PlayerData> =
		suspendCoroutine { cont ->
			RetrofitManager.getGamechangerAPI(application, "players.snooker.web.")!!
				.create(GamechangerEndpoints::class.java)
				.getPlayersProfile(playerId)
				.enqueue(PlayerProfileCallback(cont, this))
		}
}
