/*
 * Holds the tournaments screen state in LiveData, loading data from the repository and mapping it
 * into UI form. init seeds an empty state before starting the load, so later reads through
 * requireViewState find a value. Loading runs on the io scheduler and delivers on the ui
 * scheduler, replacing the state with a copy. Search text is debounced and filters the loaded data
 * by name, and every subscription is added to compositeDisposable from BaseViewModel.
 */
package com.cysanix.wst.presentation.features.tournaments

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanix.wst.domain.repos.TournamentsDataSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Named
import timber.log.Timber
import ui.TournamentsUiMapper
import ui.TournamentsViewState
import util.BaseViewModel

class TournamentsViewModel @ViewModelInject constructor(
        private val tournamentsRepository: TournamentsDataSource,
        private val tournamentsUiMapper: TournamentsUiMapper,
        @Named("io") private val ioScheduler: Scheduler,
        @Named("ui") private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val mutableViewState = MutableLiveData<TournamentsViewState>()
    val viewState: LiveData<TournamentsViewState> = mutableViewState

    init {
        // This must come before loadTournaments, because its callbacks read the current state
        // through requireViewState.
        mutableViewState.value = TournamentsViewState()
        loadTournaments()
    }

    /**
     * requireNotNull throws IllegalArgumentException if no state is set.
     */
    private fun requireViewState() = requireNotNull(viewState.value)

    private fun filterTournaments(query: CharSequence) {
        // Matching ignores case, so the query "open" keeps "Welsh Open". An empty query keeps
        // every item, and missing data gives null.
        val filtered = requireViewState().data?.data?.filter {
            it.name.contains(query.toString(), true)
        }

        // Set directly because this runs on the main thread, after observeOn. Unlike the copy
        // in loadTournaments, apply changes the current state object in place.
        mutableViewState.value = requireViewState().apply { filteredTournaments = filtered }
    }

    fun loadTournaments() {
        val getTournaments = tournamentsRepository.getTournaments()
                .map { tournamentsUiMapper.map(it) }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)

        val disposable = getTournaments.subscribeBy(
                onError = Timber.Forest::e
        ) {
            // copy keeps the other fields and swaps only data, and the new object makes LiveData
            // notify its observers.
            mutableViewState.value = requireViewState().copy(data = it)
        }

        disposable.addTo(compositeDisposable)
    }

    fun onSearchTextChanged(textChanges: Observable<CharSequence>) {
        // Only text that stays unchanged for 500 ms passes through, so typing "abc" quickly
        // filters once for "abc". observeOn moves delivery to the ui scheduler, which
        // filterTournaments needs for its direct value assignment.
        val filterTextChanges = textChanges.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnNext { filterTournaments(it) }

        // Only an error handler is given, because the filtering itself happens in doOnNext.
        val disposable = filterTextChanges.subscribeBy(
                onError = Timber.Forest::e
        )

        disposable.addTo(compositeDisposable)
    }
}
