/*
 * Stand-in for the Mux Data SDK's metadata models (com.mux.stats.sdk, not served): the player,
 * video, view and custom data an analytics view is tagged with. The stand-in monitor sends nothing.
 */
package com.mux.stats.sdk.core.model

class CustomerPlayerData {
    var environmentKey: String? = null
    var viewerUserId: String? = null
    var playerName: String? = null
    var playerVersion: String? = null
    var subPropertyId: String? = null
}

class CustomerVideoData {
    var videoTitle: String? = null
    var videoId: String? = null
    var videoIsLive: Boolean? = null
    var videoStreamType: String? = null
}

class CustomerViewData {
    var viewSessionId: String? = null
}

class CustomData {
    var customData1: String? = null
}

class CustomerData(
    customerPlayerData: CustomerPlayerData?,
    customerVideoData: CustomerVideoData?,
    customerViewData: CustomerViewData?
) {
    var customData: CustomData? = null
}
