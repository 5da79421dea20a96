/*
 * Wraps a feed response, mapping its JSON "data" array to a mutable item list.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import com.google.gson.annotations.SerializedName

data class AggregatedResponse(
    @SerializedName("data")
    var data: MutableList<AggregatedFeedItem>
)
