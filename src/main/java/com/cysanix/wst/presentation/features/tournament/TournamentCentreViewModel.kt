/*
 * Builds the item list for a tournament centre screen by combining three sources (content blocks,
 * the tournament resource and five competition articles) and publishing the result through
 * viewState. User actions publish one-shot navigation events. Those actions are taps on the
 * buttons built into the items and on players. Callers must assign tournamentId and dataProviderId
 * before calling observeTournamentCentre, because both are notNull delegates that throw if read
 * while unset. Every subscription is added to the inherited disposables, and all LiveData writes
 * happen on uiScheduler.
 */
package com.cysanix.wst.presentation.features.tournament

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.wst.R
import com.cysanix.wst.data.BridgeMediator
import com.cysanix.wst.data.ContentBlockItem
import com.cysanix.wst.domain.entities.Tournament
import com.cysanix.wst.domain.repos.TournamentsDataSource
import com.cysanix.wst.presentation.common.ButtonConfig
import com.cysanix.wst.presentation.common.LabelledPlayer
import com.cysanix.wst.presentation.common.MatchItemMapper
import com.cysanix.wst.presentation.entities.TournamentCentreItem
import core.BaseViewModel
import core.DataResult
import event.Event
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.rx2.rxSingle
import navigation.ArticleDetail
import navigation.CompetitionArticles
import navigation.LiveStreaming
import navigation.NavigationTarget
import navigation.RollOfHonourList
import navigation.TournamentCentreViewState
import news.NewsUiMapper
import players.PlayersUiMapper
import resource.Resource
import resource.Status
import timber.log.Timber
import tournaments.TournamentsUiMapper

class TournamentCentreViewModel(
    private val tournamentsRepository: TournamentsDataSource,
    private val bridgeMediator: BridgeMediator,
    private val newsUiMapper: NewsUiMapper,
    private val tournamentsUiMapper: TournamentsUiMapper,
    private val playersUiMapper: PlayersUiMapper,
    private val matchesUiMapper: MatchItemMapper,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Read by observeTournamentCentre; reading either one before it is assigned throws
     * IllegalStateException.
     */
    var tournamentId: String by Delegates.notNull()
    var dataProviderId: String by Delegates.notNull()

    private val mutableViewState = MutableLiveData<TournamentCentreViewState>()
    val viewState: LiveData<TournamentCentreViewState> = mutableViewState

    private val mutableNavigation = MutableLiveData<Event<NavigationTarget>>()
    val navigation: LiveData<Event<NavigationTarget>> = mutableNavigation

    init {
        // Seeded here so that requireViewState has a value to build on when the first combined
        // result arrives.
        mutableViewState.value = TournamentCentreViewState()
    }

    /**
     * Throws if the view state was ever set to null; the init block is what keeps this non-null.
     */
    private fun requireViewState() = requireNotNull(viewState.value)

    /**
     * Section order is fixed: header, then winners or live scores, then block 1, news, blocks 2
     * and 3, roll of honour, and finally the streaming button. A null pcbs map or a null article
     * list only drops the sections that need it.
     */
    private fun createTournamentItems(
        pcbs: Map<String, ContentBlockItem>?,
        articles: List<Article>?,
        tournament: Tournament
    ) : List<TournamentCentreItem> {
        // A tournament with null matches gives null here, which hides the live scores section.
        val matchItems = tournament.matches?.let {
            matchesUiMapper.mapMatches(it, false)
        }

        return mutableListOf<TournamentCentreItem>().apply {
            add(TournamentCentreItem.TournamentHeaderItem(tournamentsUiMapper.mapHeader(tournament, false)))
            // A tournament whose status equals "result" shows winner and runner-up instead of live
            // scores. filterNotNull drops whichever of the two is missing, so the list may hold
            // zero, one or two entries.
            if (tournament.status == RESULT) {
                add(TournamentCentreItem.TournamentWinnersItem(listOf(
                    tournament.winner?.let { LabelledPlayer("Winner", playersUiMapper.mapPlayer(it)) },
                    tournament.runnerUp?.let { LabelledPlayer("Runner Up", playersUiMapper.mapPlayer(it)) }
                ).filterNotNull()))
            } else if (!matchItems.isNullOrEmpty()) {
                add(TournamentCentreItem.CategoryHeaderItem(R.string.tournament_centre_live_scores))
                add(TournamentCentreItem.LiveMatchesItem(tournament.name, matchesUiMapper.mapLive(matchItems)))
            }

            // A key missing from the map skips that block without affecting the other sections.
            pcbs?.get(TOURNAMENTS_1)?.let {
                add(TournamentCentreItem.PCBItem(it))
            }

            // Null means the article fetch failed and was mapped to DataResult(null). An empty but
            // non-null list still adds the header and the view-all button.
            if (articles != null) {
                add(TournamentCentreItem.CategoryHeaderItem(R.string.tournament_centre_news))
                add(TournamentCentreItem.NewsItem(newsUiMapper.mapArticles(articles)))
                add(
                    TournamentCentreItem.ButtonItem(
                        ButtonConfig(
                            name = R.string.tournament_centre_view_all_news
                        )
                    ) {
                        // This runs when the button is tapped, not when the list is built, and it
                        // captures this tournament's dataProviderId.
                        mutableNavigation.value = Event(
                            CompetitionArticles(
                                R.string.tournament_centre_news,
                                "SPORTRADAR_SNOOKER_COMPETITION",
                                tournament.dataProviderId.toString()
                            )
                        )
                    }
                )
            }

            pcbs?.get(TOURNAMENTS_2)?.let {
                add(TournamentCentreItem.PCBItem(it))
            }

            pcbs?.get(TOURNAMENTS_3)?.let {
                add(TournamentCentreItem.PCBItem(it))
            }

            tournament.rollOfHonour?.let { rollOfHonour ->
                add(TournamentCentreItem.CategoryHeaderItem(R.string.tournament_centre_roll_of_honour))
                val rollOfHonourItems = playersUiMapper.mapRollOfHonour(rollOfHonour)
                // Only the first five entries are shown inline, while the button passes the full
                // list. For example, 12 entries give 5 rows, and tapping the button navigates with
                // all 12.
                rollOfHonourItems
                    .take(5)
                    .forEach { add(TournamentCentreItem.RollOfHonourItem(it)) }
                add(
                    TournamentCentreItem.ButtonItem(
                        config = ButtonConfig(
                            name = R.string.tournament_centre_view_all
                        )
                    ) {
                        mutableNavigation.value = Event(
                            RollOfHonourList(
                                rollOfHonour = rollOfHonourItems.toTypedArray(),
                                tournamentName = tournament.name
                            )
                        )
                    }
                )
            }

            // Appended last for every tournament, whatever its status or data.
            add(TournamentCentreItem.CategoryHeaderItem(R.string.home_more))
            add(TournamentCentreItem.ButtonItem(
                ButtonConfig(
                    name = R.string.home_live_streaming
                )
            ) {
                mutableNavigation.value =
                    Event(
                        LiveStreaming(R.string.url_live_streaming)
                    )
            })
        }
    }

    /**
     * Looks up the player's article on ioScheduler and navigates only when articleId is non-null.
     * Failures are logged and produce no navigation.
     */
    fun onPlayerClicked(playerId: Long) {
        rxSingle {
            bridgeMediator.getPlayerArticle(playerId)
        }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onSuccess = { article ->
                    article.articleId?.let {
                        mutableNavigation.value = Event(
                            ArticleDetail(it)
                        )
                    }
                },
                onError = Timber::e
            ).addTo(disposables)
    }

    fun observeTournamentCentre() {
        // onErrorReturn turns a failure into DataResult(null), so the combined stream keeps going
        // and just omits the blocks.
        val page1 = rxSingle {
            bridgeMediator.getPCBs(
                listOf(TOURNAMENTS_1, TOURNAMENTS_2, TOURNAMENTS_3)
            )
        }
            .map { DataResult(it) }
            .onErrorReturn { DataResult(null) }
            .toObservable()

        // Unlike the other two sources, this one is used without error handling, so an error here
        // reaches onError and ends the subscription.
        val page2 = tournamentsRepository.getTournament(tournamentId)

        val page3 = rxSingle {
            bridgeMediator.getCompetitionArticles(
                competitionId = dataProviderId,
                page = 0,
                pageSize = 5
            )
        }
            .map { DataResult(it) }
            .onErrorReturn { DataResult(null) }
            .toObservable()

        // combineLatest emits only after all three sources have emitted once, then again on each
        // new tournament emission. Status and error come only from the tournament resource, and
        // data is null whenever the tournament data is null.
        Observables.combineLatest(page1, page2, page3) { pageDataResult, tournamentResource, articlesDataResult ->
            Resource(
                status = tournamentResource.status,
                data = tournamentResource.data?.let {
                    createTournamentItems(
                        pcbs = pageDataResult.value,
                        articles = articlesDataResult.value,
                        tournament = it
                    )
                },
                error = tournamentResource.error
            )
        }
            // Loading states are held back for 200 ms; other states pass through at once
            .debounce {
                // A LOADING state is emitted only if nothing newer arrives within 200 ms. For
                // example, LOADING followed by SUCCESS 50 ms later shows only SUCCESS, which
                // avoids a brief loading flash.
                if (it.status == Status.LOADING) {
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                } else {
                    Observable.empty<Long>()
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onNext = { state ->
                    mutableViewState.value = requireViewState().withItems(state)
                },
                onError = Timber::e
            )
            .addTo(disposables)
    }

    companion object {
        private const val TOURNAMENTS_1 = "Tournaments1"
        private const val TOURNAMENTS_2 = "Tournaments2"
        private const val TOURNAMENTS_3 = "Tournaments3"
        /**
         * Compared against tournament.status to decide between the winners section and the live
         * scores section.
         */
        private const val RESULT = "result"
    }
}
