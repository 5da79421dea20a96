/*
 * Wraps the object found under the JSON key homepage.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import com.google.gson.annotations.SerializedName

data class HomepageResponse(
    @SerializedName("homepage")
    var homepage: Homepage
)
