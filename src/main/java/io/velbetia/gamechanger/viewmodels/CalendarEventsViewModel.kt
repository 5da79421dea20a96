/*
 * Fetches calendar events through a Retrofit service, wraps each returned item as a Videos2Data,
 * and publishes the list to observers through liveEventsResponse together with a flag saying
 * whether any entry is live now. The init block builds the service and then issues the first
 * request with excludePastEvents set to true, and later calls to getCalendarEvents repeat the
 * fetch. Results arrive in a Retrofit Callback. Failures and unsuccessful responses only log,
 * leaving the LiveData unchanged.
 */
package io.velbetia.gamechanger.viewmodels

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

class CalendarEventsViewModel(context: Context) : ViewModel() {
    /**
     * Null when RetrofitManager yields no Retrofit instance, in which case the safe calls skip
     * every request.
     */
    private val repository: GamechangerEndpoints?
    val liveEventsResponse = MutableLiveData<CalendarEventsResponse>()
    /**
     * liveNow is true when at least one entry in data reports isLiveNow.
     */
    data class CalendarEventsResponse(
        val data: List<Videos2Data>,
        val liveNow: Boolean

    )

    companion object {
        private const val TAG = "CalendarEventsViewModel"
    }

    init {
        repository = RetrofitManager.getGamechangerAPI(context, "calendar.web.")?.create(
            GamechangerEndpoints::class.java
        )
        // This runs after repository is assigned above. Calling it earlier would read a null
        // repository and skip the fetch.
        getCalendarEvents(context, true)
    }

    fun getCalendarEvents(context: Context, excludePastEvents: Boolean) {
        Log.d(TAG, "getCalendarEvents: 1")
        viewModelScope.launch {
            repository?.getCalendarEvents(excludePastEvents)?.enqueue(object :
                Callback<StreamLineData> {
                override fun onResponse(call: Call<StreamLineData>, response: Response<StreamLineData>) {
                    Log.d(TAG, "onResponse:")
                    if (response.isSuccessful) {
                        Log.d(TAG, "onResponse: Success")
                        val streamlineData = response?.body()
                        val videos2DataList = ArrayList<Videos2Data>()
                        // A null body or null data list leaves the list empty, and it is still
                        // published with liveNow false.
                        streamlineData?.data?.let { data ->
                            data.forEach { item ->
                                videos2DataList.add(Videos2Data(item, "STREAMLINE_LIVE"))
                            }
                        }
                        var liveVideoFlag = false
                        // The loop does not stop at the first match. For example, with three
                        // entries where only the second is live, the flag ends up true.
                        for (i in videos2DataList.indices) {
                            if(videos2DataList[i].isLiveNow(context)) {
                                liveVideoFlag = true
                            }
                        }

                        liveEventsResponse.value = CalendarEventsResponse(videos2DataList, liveVideoFlag)
                    }
                }
                // Only logs, so observers keep whatever value was last published.
                override fun onFailure(call: Call<StreamLineData>, t: Throwable) {
                    Log.d(TAG, "onFailure: ERROR OCCURED")
                }
            })
        }
    }
}
