/*
 * Keeps the Application and client id that init stores, and builds the Brightcove network service
 * once, on first use. The base URL for that service comes from a string resource.
 */
package com.cysanix.video.brightcove.core

import android.app.Application
import com.cysanix.network.core.ICNetwork
import com.cysanix.video.brightcove.R
import com.cysanix.video.brightcove.core.service.BrightcoveService

object ICBrightcoveVideo {

    internal lateinit var app: Application

    internal lateinit var clientId: String

    /**
     * First access reads app, so init must run before this, or lateinit throws.
     */
    internal val brightcoveService: BrightcoveService by lazy {
        val baseUrl = app.getString(R.string.brighcove_base_url)
        ICNetwork.getService(baseUrl, BrightcoveService::class.java)
    }

    fun init(app: Application, clientId: String) {
        this.app = app
        this.clientId = clientId
    }

}
