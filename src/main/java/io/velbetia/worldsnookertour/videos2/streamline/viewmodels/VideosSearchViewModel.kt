/*
 * Runs one video search as soon as it is built, using the query, page size, page number and sort
 * passed to its constructor, and publishes the outcome through two LiveData fields. The Retrofit
 * service is created first in init, and the search starts right after it. Each returned item is
 * wrapped as a Videos2Data tagged "STREAMLINE". A failed call is only logged.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.videos2.models.Videos2Data
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamLineData

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class VideosSearchViewModel(
    context: Context,
    private val query: String,
    private val pageSize: String,
    private val pageNumber: String,
    private val sort: String
): ViewModel() {

  companion object {
    private const val TAG = "VideosSearchViewModel"
  }

  private var repository: GamechangerEndpoints? = null
  val videoSearch = MutableLiveData<List<Videos2Data>>()
  val totalCount = MutableLiveData<Int>()

  init {
    val retrofit: Retrofit? = RetrofitManager.getGamechangerAPI(
        context,
        "videos.cms.web."
    )
    // If no Retrofit instance is returned, repository stays null and every safe call in
    // fetchVideoSearch does nothing, so neither LiveData is ever set.
    repository = retrofit?.create(GamechangerEndpoints::class.java)
    // Runs once per ViewModel, so a different query or page needs a new instance.
    fetchVideoSearch()
  }

  private fun fetchVideoSearch() {
    viewModelScope.launch {
      val call = repository?.getVideosSearch(
          query,
          pageSize,
          pageNumber,
          sort
      )
      call?.enqueue(object : Callback<StreamLineData> {
        override fun onResponse(call: Call<StreamLineData>, response: Response<StreamLineData>) {
          // Non-2xx responses leave both LiveData values unchanged.
          if (response.isSuccessful) {
            val data: MutableList<Videos2Data> = ArrayList()
            response.body()?.data?.forEach {
              data.add(Videos2Data(it, "STREAMLINE"))
            }
            // Setting value requires the main thread, which is where Retrofit's Android callbacks
            // are delivered.
            videoSearch.value = data
            // Becomes null when the body or its meta is missing.
            totalCount.value = response.body()?.meta?.totalCount
          }
        }

        override fun onFailure(call: Call<StreamLineData>, t: Throwable) {
          Log.d(TAG, "onFailure: ERROR OCCURRED")
        }
      })
    }
  }

}
