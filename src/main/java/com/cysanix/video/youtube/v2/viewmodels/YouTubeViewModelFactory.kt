/*
 * Builds YouTubeViewModel instances from the repository and schedulers it was given, so
 * ViewModelProvider can create them.
 */
package com.cysanix.video.youtube.v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.video.youtube.v2.YouTubeRepository
import io.reactivex.Scheduler

class YouTubeViewModelFactory(private val repo: YouTubeRepository, private val ioScheduler: Scheduler, private val mainScheduler: Scheduler) : ViewModelProvider.Factory {
    /**
     * Returns a YouTubeViewModel whatever modelClass asks for, so callers must request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = YouTubeViewModel(repo, ioScheduler, mainScheduler) as T
}
