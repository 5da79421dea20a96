/*
 * Keeps a match's raw statistics JSON and decodes it with Gson into
 * StatisticsSubscription.Statistics on every read of historySub, logging the raw object first.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.velbetia.worldsnookertour.StatisticsSubscription

import java.io.Serializable

data class MatchHistory(
    val matchID: String,
    val matchData: JsonObject? = null
) : Serializable {
    val historySub: StatisticsSubscription.Statistics?
    get() {
        Log.d("HISTORY", "getHistorySub: $matchData")
        val gson = Gson()
        // A null matchData makes Gson return null here.
        return gson.fromJson(matchData, StatisticsSubscription.Statistics::class.java)
    }
}
