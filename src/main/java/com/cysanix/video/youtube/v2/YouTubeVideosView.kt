/*
 * Shows a vertical list of YouTube videos. The view owns a YouTubeVideosCollection and wraps it in
 * a VideoRecyclerViewAdapter wired to the inherited callback, then attaches that adapter to the
 * vid__recycler list. setData swaps the collection's videos and rebuilds the adapter so the list
 * shows them.
 */
package com.cysanix.video.youtube.v2

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.video.ui.common.VideoRecyclerViewAdapter
import com.cysanix.video.ui.common.VideosView
import com.cysanix.video.youtube.v2.models.BelralinYouTubeVideo

class YouTubeVideosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideosView(context, attrs, defStyleAttr) {

    /**
     * The hosting context must be a FragmentActivity, otherwise this cast throws when the view is
     * created.
     */
    var collection: YouTubeVideosCollection = YouTubeVideosCollection(context as FragmentActivity)

    private lateinit var adapter: VideoRecyclerViewAdapter

    init {
        initialiseRecycler()
    }

    override fun initialiseRecycler() {
        adapter = VideoRecyclerViewAdapter(context, collection, callback)
        findViewById<RecyclerView>(R.id.vid__recycler).apply {
            layoutManager = LinearLayoutManager(this@YouTubeVideosView.context)
            adapter = this@YouTubeVideosView.adapter
        }
    }

    override fun initializeAdapter(): VideoRecyclerViewAdapter {
        return VideoRecyclerViewAdapter(context, collection)
    }

    fun setData(videos: List<BelralinYouTubeVideo>) {
        collection.videos = videos
        // A new adapter is built and attached instead of the old one being told about the change.
        initialiseRecycler()
    }
}
