/*
 * Builds a Paging 3 stream of news for a query and filter, loading one item per page from
 * NewsListPagingSource.
 */
package io.velbetia.worldsnookertour.data.retrofit.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.retrofit.paging.NewsListPagingSource

class NewsPagingViewModel(application: Application, query: String?, filter: String?): AndroidViewModel(application) {

    private val TAG = "NewsListViewModel"

    private val query = query
    private val filter = filter
    private val application = application

    /**
     * Each call creates a new Pager and a separate LiveData. The factory lambda builds a fresh
     * paging source with the same query and filter whenever Paging needs one, such as after
     * invalidation.
     */
    suspend fun getFeed(): LiveData<PagingData<News>> {
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            PagingConfig(pageSize = 1, enablePlaceholders = true),
            pagingSourceFactory = { NewsListPagingSource(application, query, filter)}
        ).liveData
    }

}
