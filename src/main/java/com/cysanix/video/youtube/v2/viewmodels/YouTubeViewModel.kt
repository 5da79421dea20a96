/*
 * Fetches a client's YouTube videos from YouTubeRepository and exposes them as LiveData for the
 * UI. fetchVideos passes the injected IO and main schedulers into the request chain and keeps its
 * subscription in a CompositeDisposable, which onCleared ends.
 */
package com.cysanix.video.youtube.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.video.youtube.v2.YouTubeRepository
import com.cysanix.video.youtube.v2.models.BelralinResponse
import com.cysanix.video.youtube.v2.models.BelralinYouTubeVideo
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class YouTubeViewModel(private val repo: YouTubeRepository, private val ioScheduler: Scheduler, private val mainScheduler: Scheduler) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Only successful responses set this; until the first one it holds no value.
     */
    val videos: MutableLiveData<List<BelralinYouTubeVideo>> = MutableLiveData()

    fun fetchVideos() {
        repo.getVideos()
            .b(ioScheduler)
            .a(mainScheduler)
            .subscribe(object : Consumer<BelralinResponse<List<BelralinYouTubeVideo>>> {
                override fun accept(t: BelralinResponse<List<BelralinYouTubeVideo>>) {
                    // Responses with any other status are dropped, leaving the previous list in
                    // place.
                    if (t.status == "success") {
                        videos.b(t.data)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    p.a.a.b(t, "Failed to get youtube videos for client ${repo.clientId}")
                }
            })
                .addTo(compositeDisposable = compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.f()
    }
}
