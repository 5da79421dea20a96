/*
 * Hosts the stream player screen: it reads the entry id, plus an optional session, live flag and
 * content name, from the launching intent, then places a player fragment built by ICStreamSdk into
 * the layout container. The keys match those the fragment uses for its own arguments.
 */
package com.cysanix.video.stream.ui.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamSdk

class StreamSdkPlayerActivity : AppCompatActivity() {

    companion object {
        const val ENTRY_ID = "entryId"
        const val IZ_SESSION = "izSession"
        const val IS_LIVE = "isLive"
        const val CONTENT_NAME = "contentName"
    }

    private lateinit var entryId: String
    private var izSession: String? = null
    private var isLive = false
    private var contentName: String? = null

    private lateinit var fragment: StreamSdkPlayerFragment

    private fun initFragment() {
        fragment = ICStreamSdk.getSdkPlayerFragment(entryId, isLive, izSession, contentName)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.stream_sdk_player_fragment, fragment)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vid__activity_stream_sdk_player)

        // entryId is lateinit and initFragment reads it, so a missing entry id ends the screen
        // before the fragment is built.
        if (intent.hasExtra(ENTRY_ID)) {
            entryId = intent.getStringExtra(ENTRY_ID)
            if (intent.hasExtra(IZ_SESSION)) {
                izSession = intent.getStringExtra(IZ_SESSION)
            }
            if (intent.hasExtra(IS_LIVE)) {
                isLive = intent.getBooleanExtra(IS_LIVE, false)
            }
            if (intent.hasExtra(CONTENT_NAME)) {
                contentName = intent.getStringExtra(CONTENT_NAME)
            }
        } else {
            finish()
            return
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it would start a second player.
        if (savedInstanceState == null) {
            initFragment()
        }
    }
}
