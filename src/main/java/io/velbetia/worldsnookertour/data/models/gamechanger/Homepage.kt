/*
 * Gson binds the JSON "customFields" object to the homepageAds property, typed HomepageAds.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import com.google.gson.annotations.SerializedName

data class Homepage(
    @SerializedName("customFields") var homepageAds: HomepageAds
)
