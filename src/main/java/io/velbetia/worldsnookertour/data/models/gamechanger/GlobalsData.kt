/*
 * Gson reads the JSON "attributes" object into a Globals instance held here.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import com.google.gson.annotations.SerializedName

data class GlobalsData(
    @SerializedName("attributes") var attributes: Globals
)
