/*
 * Holds a configuration object that Gson fills from JSON, with each key mapped to the property of
 * the same name. Each property is a nullable read-only value defaulting to null, so absent keys
 * stay null. Properties typed Any? take whatever JSON shape arrives, for example a String, a
 * Double or a map.
 */
package io.velbetia.worldsnookertour.videos2.models

import com.google.gson.annotations.SerializedName

class StreamAMGModel (

    @SerializedName("mobileLiveAudioEntryID"    ) val mobileLiveAudioEntryID    : Any?  = null,
    @SerializedName("emptyEntitlementFallback"  ) val emptyEntitlementFallback  : String? = null,
    @SerializedName("categoryKey"               ) val categoryKey               : String? = null,
    @SerializedName("mobileLiveVideoEntryID"    ) val mobileLiveVideoEntryID    : Any?  = null,
    @SerializedName("mobileVideoOnDemandUiConf" ) val mobileVideoOnDemandUiConf : Any?  = null,
    @SerializedName("webLiveAudioUiConf"        ) val webLiveAudioUiConf        : String? = null,
    @SerializedName("cloudMatrixAPI"            ) val cloudMatrixAPI            : String? = null,
    @SerializedName("streamPlayFeed"            ) val streamPlayFeed            : String? = null,
    @SerializedName("cloudPayDomain"            ) val cloudPayDomain            : String? = null,
    @SerializedName("mobileLiveVideoUiConf"     ) val mobileLiveVideoUiConf     : Any?  = null,
    @SerializedName("webLiveAudioEntryID"       ) val webLiveAudioEntryID       : String? = null,
    @SerializedName("webLiveVideoEntryID"       ) val webLiveVideoEntryID       : String? = null,
    @SerializedName("cloudPayTickets"           ) val cloudPayTickets           : String? = null,
    @SerializedName("webVideoOnDemandUiConf"    ) val webVideoOnDemandUiConf    : String? = null,
    @SerializedName("partnerID"                 ) val partnerID                 : String? = null,
    @SerializedName("webLiveVideoUiConf"        ) val webLiveVideoUiConf        : String? = null,
    @SerializedName("streamPlayDomain"          ) val streamPlayDomain          : Any?  = null

)
