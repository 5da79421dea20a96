/*
 * Builds the home screen's item list from four asynchronous sources and exposes it, together with
 * navigation events, through LiveData. Observation starts at construction: content blocks, home
 * articles and favourite-player articles are each fetched once by a coroutine wrapped as an Rx
 * single, while the current tournament arrives as an Observable. combineLatest merges the latest
 * value of each source and passes it through buildHomeItems, and the UI scheduler writes the
 * result into the view state. Buttons in the list carry closures that post navigation events, and
 * player clicks post them too, after an article lookup on the IO dispatcher.
 */
package com.cysanix.wst.presentation.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.CoroutineDispatchers
import base.Optional

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.wst.R
import com.cysanix.wst.data.BridgeMediator
import com.cysanix.wst.data.ContentBlockItem
import com.cysanix.wst.domain.entities.PrefsManager
import com.cysanix.wst.domain.entities.Tournament
import com.cysanix.wst.domain.repos.TournamentsDataSource
import com.cysanix.wst.presentation.common.ButtonConfig
import com.cysanix.wst.presentation.entities.HomeItem

import events.Event

import homepage.CurrentTournamentUiMapper
import homepage.HomeNavigationEvent
import homepage.HomeViewState
import homepage.OpenArticle
import homepage.OpenNews
import homepage.OpenTournaments
import homepage.OpenUrl

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

import news.NewsUiMapper

import resource.Resource

import timber.log.Timber

/**
 * Two threading mechanisms are injected: the coroutine dispatchers serve onPlayerClicked, and the
 * two schedulers serve the Rx chain in observeHomePage.
 */
class HomeViewModel(
    private val tournamentsRepository: TournamentsDataSource,
    private val newsUiMapper: NewsUiMapper,
    private val bridgeMediator: BridgeMediator,
    private val currentTournamentUiMapper: CurrentTournamentUiMapper,
    private val prefsManager: PrefsManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    private val viewStateMutable = MutableLiveData<HomeViewState>()
    val viewState: LiveData<HomeViewState> = viewStateMutable
    /**
     * requireNotNull throws if no state was ever set, so any read must come after the init block
     * assigns the initial HomeViewState.
     */
    private val currentViewState: HomeViewState
        get() = requireNotNull(viewState.value)

    private val navigationEventsMutable = MutableLiveData<Event<HomeNavigationEvent>>()
    val navigationEvents: LiveData<Event<HomeNavigationEvent>> = navigationEventsMutable

    /**
     * The initial state must be assigned before observeHomePage subscribes, because its onNext
     * reads currentViewState to derive the next state.
     */
    init {
        viewStateMutable.value = HomeViewState()

        observeHomePage()
    }

    /**
     * The lookup runs on the IO dispatcher. A null articleId posts nothing, and any failure is
     * only logged, so a click can end silently.
     */
    fun onPlayerClicked(playerId: Long) {
        viewModelScope.launch(coroutineDispatchers.io()) {
            try {
                val playerArticle = bridgeMediator.getPlayerArticle(playerId)

                playerArticle.articleId?.let {
                    // LiveData.setValue must be called on the main thread, hence the switch back
                    // before posting the event.
                    withContext(coroutineDispatchers.main()) {
                        navigationEventsMutable.value = Event(OpenArticle(it))
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Sections are added in a fixed order. For example, a mapped tournament, non-null home
     * articles, no favourites and only "Home1" present give: tournament, view-all-tournaments
     * button, Home1 block, latest-news header, news, view-all button, "More" header,
     * live-streaming button.
     */
    private fun buildHomeItems(
        contentBlocks: Map<String, ContentBlockItem>?,
        homeArticles: List<Article>?,
        favouritePlayerArticles: List<Article>?,
        tournament: Tournament?
    ): List<HomeItem> {
        // A null tournament yields an empty list and hides all other sections. The combiner only
        // calls this with a non-null tournament.
        if (tournament == null) return emptyList()
        val homeItems = mutableListOf<HomeItem>()

        // Tournament UI model
        currentTournamentUiMapper.map(tournament)
            ?.let { tournamentUiModel ->
                homeItems.add(HomeItem.TournamentItem(tournamentUiModel))

                // The tournaments button appears only when the mapper produces a UI model for the
                // tournament.
                homeItems.add(
                    HomeItem.ButtonItem(
                        buttonConfig = ButtonConfig(R.string.home_view_all_tournaments),
                        action = { navigationEventsMutable.value = Event(OpenTournaments) }
                    )
                )
            }

        contentBlocks?.get("Home1")?.let {
            homeItems.add(HomeItem.PCBItem(it))
        }

        // Only null skips this section. An empty but non-null list still adds the header, an empty
        // news item and the button.
        homeArticles?.let { articles ->
            // Latest news
            homeItems.add(HomeItem.CategoryHeaderItem(titleStringId = R.string.home_latest_news))

            homeItems.add(HomeItem.NewsItem(newsUiMapper.mapArticles(articles)))

            homeItems.add(
                HomeItem.ButtonItem(
                    buttonConfig = ButtonConfig(R.string.home_view_all_news),
                    action = { navigationEventsMutable.value = Event(OpenNews()) }
                )
            )
        }

        favouritePlayerArticles?.let { articles ->
            // Favourite player news
            homeItems.add(HomeItem.CategoryHeaderItem(titleStringId = R.string.home_favourite_player_news))

            homeItems.add(HomeItem.NewsItem(newsUiMapper.mapArticles(articles)))

            // The favourite player id is read from prefs when the button is clicked, not when the
            // list is built.
            homeItems.add(
                HomeItem.ButtonItem(
                    buttonConfig = ButtonConfig(R.string.home_view_all_news),
                    action = {
                        navigationEventsMutable.value = Event(
                            OpenNews(
                                R.string.home_favourite_player_news,
                                "SPORTRADAR_SNOOKER_PLAYER",
                                prefsManager.favouritePlayerDataProviderId.toString()
                            )
                        )
                    }
                )
            )
        }

        contentBlocks?.get("Home2")?.let {
            homeItems.add(HomeItem.PCBItem(it))
        }

        contentBlocks?.get("Home3")?.let {
            homeItems.add(HomeItem.PCBItem(it))
        }

        // More homepage items
        homeItems.add(HomeItem.CategoryHeaderItem(titleStringId = R.string.home_more))

        // Live streaming
        homeItems.add(
            HomeItem.ButtonItem(
                buttonConfig = ButtonConfig(R.string.home_live_streaming),
                action = { navigationEventsMutable.value = Event(OpenUrl(R.string.url_live_streaming)) }
            )
        )

        return homeItems
    }

    /**
     * Each call adds a new subscription to disposables, alongside any earlier ones.
     */
    fun observeHomePage() {
        // Errors become Optional(null) so a failing fetch cannot terminate combineLatest. The
        // screen then shows no content-block items.
        val homeBlocks =
            rxSingle {
                bridgeMediator.getPCBs(listOf("Home1", "Home2", "Home3"))
            }
                .toObservable()
                .map { Optional(it) }
                .onErrorReturn { Optional(null) }

        // The tournament stream's Resource supplies the status and error of every combined
        // emission.
        val tournament = tournamentsRepository.getCurrentTournament()

        val articles =
            rxSingle {
                // Requests the "Home" category from offset 0 with a limit of 5.
                bridgeMediator.getArticles(listOf("Home"), null, 0, 5)
            }
                .map { Optional(it) }
                .onErrorReturn { Optional(null) }
                .toObservable()

        // Without a favourite player the stream emits an empty value once
        val favouritePlayerArticles =
            prefsManager.favouritePlayerDataProviderId?.let { playerId ->
                rxSingle {
                    bridgeMediator.getPlayerArticles(playerId, 0, 5, false)
                }
                    .map { Optional(it) }
                    .onErrorReturn { Optional(null) }
                    .toObservable()
            } ?: Observable.just(Optional(null))

        // combineLatest emits only after every source has emitted once. The three singles emit
        // once each, so later updates come from the tournament stream and reuse their cached
        // values.
        Observables.combineLatest(
            homeBlocks,
            tournament,
            articles,
            favouritePlayerArticles
        ) { contentBlocksResponse, tournamentResponse, articlesResponse, favouritesResponse ->
            val currentTournament = tournamentResponse.data as Tournament?

            val homeItems = currentTournament?.let {
                // A null tournament leaves homeItems null. The Resource still carries the
                // tournament's status and error.
                buildHomeItems(
                    contentBlocksResponse.value as Map<String, ContentBlockItem>?,
                    articlesResponse.value as List<Article>?,
                    favouritesResponse.value as List<Article>?,
                    it
                )
            }

            Resource(tournamentResponse.status, homeItems, tournamentResponse.error)
        }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = Timber::e,
                onNext = { viewStateMutable.value = currentViewState.withHomeItems(it) }
            )
            .addTo(disposables)
    }

    companion object
}
