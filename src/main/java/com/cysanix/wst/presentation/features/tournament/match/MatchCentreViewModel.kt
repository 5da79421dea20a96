/*
 * Holds the match-centre screen state in LiveData and fills it from the matches repository through
 * three separate streams. loadMatch follows the repository's match stream, unwraps each holder,
 * maps it and sets the commentary and social tabs. loadMatchResource fetches the match once from
 * the remote source, and pollMatch repeats that fetch on a timer. Every update copies the current
 * state and replaces only its own fields, so a poll result keeps the tabs set by loadMatch. Work
 * is subscribed on the io scheduler, and results are written to the LiveData on the ui scheduler.
 */
package com.cysanix.wst.presentation.features.tournament.match

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanix.wst.data.repos.MatchesRepository
import com.cysanix.wst.domain.entities.Match
import com.cysanix.wst.presentation.entities.MatchCentreItem
import core.BaseViewModel
import core.DataHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Named
import matchcentre.MatchCentreMapper
import matchcentre.MatchCentrePage.CommentaryPage
import matchcentre.MatchCentrePage.SocialPage
import matchcentre.MatchCentreViewState
import resource.Resource
import timber.log.Timber

class MatchCentreViewModel @ViewModelInject constructor(
    private val matchesRepository: MatchesRepository,
    private val mapper: MatchCentreMapper,
    @Named("io") private val ioScheduler: Scheduler,
    @Named("ui") private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val mutableViewState = MutableLiveData<MatchCentreViewState>()
    val viewState: LiveData<MatchCentreViewState> = mutableViewState

    init {
        mutableViewState.value = MatchCentreViewState()
    }

    /**
     * Throws IllegalArgumentException if the value is null; the init block sets a default state,
     * so every later read finds one.
     */
    private fun requireCurrentViewState() = requireNotNull(viewState.value)

    /**
     * Failures from the remote call or from the mapper become an error resource, so this Single
     * still succeeds and the subscribers' onError never receives them.
     */
    private fun getMatchResource(matchId: String): Single<Resource<MatchCentreItem>> =
        matchesRepository.getMatchRemote(matchId)
            .map(this::mapMatchToResource)
            .onErrorReturn(this::mapErrorToResource)

    private fun mapMatchToResource(match: Match): Resource<MatchCentreItem> {
        val mapped =  mapper.mapMatch(match)
        return Resource.success(mapped)
    }

    // On failure the previously loaded item is kept alongside the error.
    private fun mapErrorToResource(error: Throwable): Resource<MatchCentreItem> {
        return Resource.error(requireCurrentViewState().matchResource.data, error)
    }

    // Unwraps the holder so the mapper receives the bare match.
    private fun copyResourceMatch(resource: Resource<DataHolder<Match>>): Resource<Match> {
        val matchOut = resource.data?.value

        return Resource(resource.status, matchOut, resource.error)
    }

    private fun mapResource(resource: Resource<Match>): Resource<MatchCentreItem> {
        return mapper.mapResource(resource)
    }

    private fun refreshMatch(matchId: String, tick: Long): Single<Resource<MatchCentreItem>> {
        return getMatchResource(matchId)
    }

    fun loadMatch(matchId: String) {
        // Subscribes to the repository's match stream and updates the state on every emission, not
        // just the first. The tabs list is rewritten to commentary then social each time.
        val disposable = matchesRepository.getMatch(matchId)
            .map(this::copyResourceMatch)
            .map(this::mapResource)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = Timber.Forest::e,
                onNext = { resource ->
                    mutableViewState.value = requireCurrentViewState().copy(
                        matchResource = resource,
                        tabs = listOf(CommentaryPage, SocialPage)
                    )
                }
            )

        // Kept in the inherited disposables collection along with the other subscriptions.
        disposables.add(disposable)
    }

    fun loadMatchResource(matchId: String) {
        val disposable = getMatchResource(matchId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = Timber.Forest::e,
                onSuccess = { resource ->
                    mutableViewState.value = requireCurrentViewState().copy(
                        matchResource = resource
                    )
                }
            )

        disposables.add(disposable)
    }

    // Reloads the match from the remote source every 10 seconds.
    fun pollMatch(matchId: String) {
        // Observable.interval first emits after 10 seconds, not at once, and then once every
        // period. flatMapSingle starts each fetch as its tick arrives without waiting for the
        // previous one. Each call starts its own timer, so calling twice polls twice.
        val disposable = Observable.interval(10, TimeUnit.SECONDS)
            .flatMapSingle { tick -> refreshMatch(matchId, tick) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = Timber.Forest::e,
                onNext = { resource -> mutableViewState.value = requireCurrentViewState().copy(matchResource = resource) }
            )

        disposables.add(disposable)
    }
}
