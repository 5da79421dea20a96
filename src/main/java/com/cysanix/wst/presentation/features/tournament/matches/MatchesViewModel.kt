/*
 * Loads one tournament from the repository, maps its matches into UI items with the given grouping
 * strategy, and publishes them as an updated MatchesViewState through LiveData. Fetching and
 * mapping run on the io scheduler, while the state update runs on the ui scheduler.
 */
package com.cysanix.wst.presentation.features.tournament.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanix.wst.data.repos.TournamentsRepository
import com.cysanix.wst.presentation.common.MatchItemMapper
import core.BaseViewModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import matchlist.MatchesViewState
import timber.log.Timber

class MatchesViewModel(
    private val tournamentsRepository: TournamentsRepository,
    private val matchesUiMapper: MatchItemMapper,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    private val mutableViewState = MutableLiveData<MatchesViewState>()
    /**
     * Exposes the same object as mutableViewState, but read-only, so only this class can change
     * the state.
     */
    val viewState: LiveData<MatchesViewState> = mutableViewState

    init {
        mutableViewState.o(MatchesViewState())
    }

    /**
     * Throws IllegalArgumentException while viewState holds no value.
     */
    private fun viewState() = requireNotNull(viewState.value)

    fun loadMatches(tournamentId: String, groupStrategy: MatchesGroupStrategy) {
        val tournaments = tournamentsRepository.getTournament(tournamentId)
            .map { matchesUiMapper.mapMatches(it, groupStrategy) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnError {
                Timber.e(it)
            }

        // onError only logs, so a failed load leaves the current state unchanged. The subscription
        // stays in the base class's disposables until they are cleared.
        tournaments.subscribeBy(
            onError = Timber.Forest::e,
            onNext = { result -> mutableViewState.o(viewState().withMatches(result)) }
        ).addTo(disposables)
    }
}
