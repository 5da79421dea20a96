/*
 * Loads news articles and filters for one bridge id from the bridge data source, maps them with
 * the UI mapper and publishes them as a NewsViewState through LiveData. setInitialParams must run
 * first, because it stores the filter keys and selected filter that every load reads. initialLoad
 * fetches the filters and the first page together and replaces both lists, while loadMoreNews
 * fetches a later page and appends it to the current articles. selectFilter and resetFilter change
 * the selected filter and then rerun initialLoad. The flow collectors write state on the main
 * dispatcher, whereas resetFilter posts its loading state.
 */
package com.cysanix.wst.presentation.features.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bridge.BridgeDataSource
import com.cysanix.wst.presentation.common.FilterItem
import com.cysanix.wst.presentation.entities.ArticleItem
import core.BaseViewModel
import core.CoroutineDispatchers
import coroutines.extraCoroutineContext
import io.reactivex.Scheduler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import news.NewsUiMapper
import news.NewsViewState
import resource.Resource
import resource.debounceLoading
import resource.isLoading
import resource.mapData

class NewsViewModel(
    private val bridgeDataSource: BridgeDataSource,
    private val newsUiMapper: NewsUiMapper,
    private val bridgeId: String,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BaseViewModel() {
    /**
     * Starting with an empty state lets getCurrentViewState return a value before any load has
     * finished.
     */
    private val mutableViewState: MutableLiveData<NewsViewState> = MutableLiveData(
        NewsViewState()
    )
    private val viewState: LiveData<NewsViewState> = mutableViewState

    fun getCurrentViewState(): NewsViewState {
        // Cannot fail, since the LiveData has an initial value and only non-null copies are
        // written to it.
        return requireNotNull(viewState.value)
    }

    fun getViewState(): LiveData<NewsViewState> {
        return viewState
    }


    /**
     * Set by setInitialParams; selectedFilterId is later changed by selectFilter and resetFilter
     * and is passed to both the filter mapping and the news request.
     */
    private var contextId: String? = null
    private var primaryFilterKey: String? = null
    private var secondaryFilterKey: String? = null
    private var selectedFilterId: String? = null
    private var initialised: Boolean = false
    private var initialLoadJob: Job? = null

    /**
     * resetFilter and loadNews throw IllegalArgumentException until this has run.
     */
    fun setInitialParams(contextId: String?, primaryFilterKey: String?, secondaryFilterKey: String?, selectedFilterId: String? = null) {
        this.contextId = contextId
        this.primaryFilterKey = primaryFilterKey
        this.secondaryFilterKey = secondaryFilterKey
        this.selectedFilterId = selectedFilterId
        this.initialised = true
    }

    fun selectFilter(filterId: String) {
        val filters = getCurrentViewState().filters
        // first throws NoSuchElementException when the current state holds no filter with this id.
        selectedFilterId = filters.first { filterId == it.id }.id
        // map is used only for its side effect: it flips the selected flags in place on the
        // current state's items before the reload.
        filters.map {
            it.selected = filterId == it.id
        }

        initialLoad()
    }

    fun resetFilter() {
        checkInitialised()
        selectedFilterId = null
        // Shows a loading state for the articles while keeping the current filters and title.
        mutableViewState.postValue(getCurrentViewState().copy(articles = Resource.loading(null)))
        initialLoad()
    }

    private fun checkInitialised() {
        require(initialised) { "Must initialise the viewmodel before calling this method" }
    }

    /**
     * With either key null, no composite filter key is sent, and the title and reset button follow
     * the unfiltered case.
     */
    private fun hasFilterKeys(): Boolean = primaryFilterKey != null && secondaryFilterKey != null

    private fun resolveTitle(filters: List<FilterItem>, selectedFilterId: String?): String? {
        if (hasFilterKeys()) {
            return null
        }

        // For example, selected id "a" matching a filter titled "Sport" gives "Sport"; with no
        // match the result falls back to "Latest News".
        return filters.find { selectedFilterId == it.id }?.title ?: "Latest News"
    }

    private suspend fun loadFilters(): List<FilterItem> {
        return bridgeDataSource.getFilters(bridgeId, null, false)
            .let { newsUiMapper.mapFilters(selectedFilterId, it) }
    }

    private suspend fun loadNews(page: Int): List<ArticleItem> {
        checkInitialised()

        // For example, keys "x" and "y" give the filter key "x:y".
        val filterKey = if (primaryFilterKey != null && secondaryFilterKey != null) {
            "$primaryFilterKey:$secondaryFilterKey"
        } else null

        // Pages are requested 25 articles at a time.
        return bridgeDataSource.getNews(
            bridgeId,
            null,
            filterKey,
            null,
            null,
            selectedFilterId,
            null,
            null,
            null,
            null,
            page,
            25,
            null,
        ).let {
            newsUiMapper.mapNews(it)
        }
    }

    fun initialLoad() {
        // Cancelling the previous load keeps an older response from overwriting the state for a
        // newer filter.
        initialLoadJob?.cancel()
        // Emits loading first, then the loaded news and filters or the error
        initialLoadJob = flow {
            // Filters load before page 0, one after the other; if either call throws, catch turns
            // it into an error resource.
            val data = withContext(coroutineDispatchers.io()) {
                val filters = loadFilters()
                val news = loadNews(0)
                news to filters
            }
            emit(Resource.success(data))
        }
            .onStart {
                emit(Resource.loading(null))
            }
            .catch {
                emit(Resource.error(null, it))
            }
            .debounceLoading()
            .onEach { resource ->
                val showResetButton = !hasFilterKeys()
                // While loading or on error the data is null, so the title is resolved against an
                // empty list.
                val title = resolveTitle(resource.data?.second ?: emptyList(), selectedFilterId)

                withContext(coroutineDispatchers.main()) {
                    // The filters list is also emptied while loading or after an error.
                    mutableViewState.value = getCurrentViewState().copy(
                        articles = resource.mapData { it?.first },
                        filters = resource.data?.second ?: emptyList(),
                        isResetVisible = showResetButton,
                        title = title,
                        isLoadingMore = false
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * No previous request is cancelled here, so overlapping calls each append their page when they
     * finish.
     */
    fun loadMoreNews(page: Int) {
        // Emits loading first, then the next page of news or the error
        flow {
            val news = withContext(coroutineDispatchers.io() + extraCoroutineContext()) {
                loadNews(page)
            }
            emit(Resource.success(news))
        }
            .onStart {
                emit(Resource.loading(null))
            }
            .catch {
                emit(Resource.error(null, it))
            }
            .debounceLoading()
            .onEach { resource ->
                val articles = ((getCurrentViewState().articles?.data ?: emptyList()) + (resource.data ?: emptyList()))
                    .distinctBy { it.id }

                withContext(coroutineDispatchers.main()) {
                    mutableViewState.value = getCurrentViewState().copy(
                        articles = resource.mapData { articles },
                        isLoadingMore = resource.isLoading()
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private companion object
}
