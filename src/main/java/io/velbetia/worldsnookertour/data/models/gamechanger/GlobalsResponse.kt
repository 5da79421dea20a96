/*
 * Top-level globals response; Gson maps its "data" key to GlobalsData, whose attributes hold
 * Globals.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import com.google.gson.annotations.SerializedName

data class GlobalsResponse(
    @SerializedName("data") var data: GlobalsData
)
