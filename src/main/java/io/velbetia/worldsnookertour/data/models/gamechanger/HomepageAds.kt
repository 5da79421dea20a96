/*
 * Groups two HomepagePromo values that Gson reads from the "appPromo1" and "appPromo2" JSON keys.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import com.google.gson.annotations.SerializedName

data class HomepageAds(
    @SerializedName("appPromo1") var appPromo1: HomepagePromo,
    @SerializedName("appPromo2") var appPromo2: HomepagePromo
)
