/*
 * Exposes YouTube items as paged LiveData backed by YoutubePagingSource.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem
import io.velbetia.worldsnookertour.data.retrofit.paging.YoutubePagingSource

class YoutubeViewModel(
        private val application: Application
) : AndroidViewModel(application) {


    /**
     * Each call builds a new Pager, so callers should keep the returned LiveData. With pageSize 1,
     * the default initial load asks for 3 items (three times pageSize).
     */
    suspend fun getFeed(): LiveData<PagingData<YoutubeItem>> =
        Pager(
            config = PagingConfig(
                pageSize = 1,
                enablePlaceholders = true)
        ) {
                // Pager calls this factory again after each invalidation, so it must return a
                // fresh source every time.
                YoutubePagingSource(application.applicationContext)
        }.liveData

}
