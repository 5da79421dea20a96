/*
 * Loads tournaments once at construction, keeps the mapped result in a CalendarViewState and
 * derives the list for the visible month from it. The month list is a Transformations.map over
 * currentMonth that reads the stored state. After each load result the month is set to itself,
 * which makes that list recompute. setCurrentMonth must be called before the month list yields
 * anything, and the state must exist before loading starts, which init ensures.
 */
package com.cysanix.wst.presentation.features.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import base.BaseViewModel
import calendarview.CalendarDay
import com.cysanix.wst.domain.repos.TournamentsDataSource
import com.cysanix.wst.presentation.entities.TournamentSummaryItem
import dates.isInMonth
import dates.isOnDay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.time.YearMonth
import java.util.concurrent.TimeUnit
import mappers.TournamentsUiMapper
import resource.Resource
import resource.Status
import state.CalendarViewState
import timber.log.Timber

class CalendarViewModel(
    private val tournamentsRepository: TournamentsDataSource,
    private val tournamentsUiMapper: TournamentsUiMapper,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * This starts unset, so the derived month list emits nothing until setCurrentMonth is called.
     */
    private val currentMonth = MutableLiveData<YearMonth>()
    /**
     * Recomputed when currentMonth is set or the tournaments in the state change, and only while
     * observed. It reads the tournaments held in the state at that moment.
     */
    private val tournaments: LiveData<List<TournamentSummaryItem>> = Transformations.map(currentMonth) { month ->
        requireCalendarViewState().tournaments?.data.orEmpty()
            .filter { isInMonth(month, it.startDate, it.endDate) }.toList()
    }

    private val _calendarViewState = MutableLiveData<CalendarViewState>()
    val calendarViewState: LiveData<CalendarViewState>
        get() = _calendarViewState

    init {
        _calendarViewState.value = CalendarViewState()
        loadTournaments()
    }

    /**
     * This throws IllegalArgumentException if the state is null; init assigns the state before
     * anything reads it.
     */
    private fun requireCalendarViewState() = requireNotNull(calendarViewState.value)

    fun getTournaments(): LiveData<List<TournamentSummaryItem>> = tournaments

    fun setCurrentMonth(month: YearMonth) {
        currentMonth.value = month
    }

    /**
     * This takes the first two matches in input order and only then sorts them by latest start
     * first. For example, matches A, B and C starting on days 1, 3 and 2 give B then A, and C is
     * left out. A null list returns null.
     */
    fun filterTournamentsForDay(
        tournaments: List<TournamentSummaryItem>?,
        day: CalendarDay
    ) = tournaments?.filter { tourney -> isOnDay(day.date, tourney.startDate, tourney.endDate) }
        ?.take(2)
        ?.sortedByDescending { it.startDate }

    /**
     * Each result is debounced, mapped through the UI mapper and copied into the state with
     * withTournaments. An error is only logged, and it ends the subscription.
     */
    fun loadTournaments() {
        tournamentsRepository.getTournaments()
            .debounce { res ->
                loadingDelay(res)
            }
            .map { res -> mapTournaments(res) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    _calendarViewState.value =
                        requireCalendarViewState().withTournaments(tournaments = it)
                    currentMonth.value?.let { month -> currentMonth.value = month }
                }
            ).addTo(disposables)
    }

    // Loading results wait 200 ms and are dropped if a newer result arrives; others pass at once.
    private fun loadingDelay(res: Resource<List<TournamentSummaryItem>>) =
        if (res.status == Status.LOADING) {
            Observable.timer(200, TimeUnit.MILLISECONDS)
        } else {
            Observable.empty<Long>()
        }

    private fun mapTournaments(res: Resource<List<TournamentSummaryItem>>) =
        tournamentsUiMapper.map(res)
}
