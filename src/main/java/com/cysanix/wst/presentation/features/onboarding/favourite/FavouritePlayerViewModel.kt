/*
 * Runs the onboarding screen where the user picks one favourite player: it loads the player list
 * with an access token, filters it by search text, applies a single selection and saves it. All
 * screen data lives in one FavouritePlayerViewState inside LiveData, and each change copies the
 * current value, so requireViewState relies on the init block having set it first. Network work
 * runs on ioScheduler, and state writes run on uiScheduler. Saving either posts the preference
 * remotely first, when the selected player carries a clientPreferenceId, or goes straight to
 * saveSelection, which writes prefs and a device notification tag and then emits a saved event.
 */
package com.cysanix.wst.presentation.features.onboarding.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthRepository
import base.BaseViewModel
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.wst.data.utils.SharedPrefsManager
import com.cysanix.wst.domain.repos.ClientPreferencesDataSource
import com.cysanix.wst.presentation.entities.PlayerItem
import core.GenericError
import core.ThrowableError
import core.Tracker
import errors.NotificationTagsException
import event.Event
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import mapper.PlayersUiMapper
import resource.Resource
import state.FavouritePlayerSaved
import state.FavouritePlayerViewState
import tags.NotificationTags
import timber.log.Timber

class FavouritePlayerViewModel(
    private val tracker: Tracker,
    private val authRepository: AuthRepository,
    private val clientPreferencesRepository: ClientPreferencesDataSource,
    private val playersUiMapper: PlayersUiMapper,
    private val prefsManager: SharedPrefsManager,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Holds the full player resource, the displayed (filtered) list, the current selection and the
     * search text.
     */
    private val mutableViewState = MutableLiveData<FavouritePlayerViewState>()
    val viewState: LiveData<FavouritePlayerViewState> = mutableViewState

    /**
     * Save results are wrapped in Event and carry the finish flag, so the screen can tell a final
     * save from an intermediate one.
     */
    private val mutableSaveState = MutableLiveData<Event<FavouritePlayerSaved>>()
    val saveState: LiveData<Event<FavouritePlayerSaved>> = mutableSaveState

    /**
     * Seeds a default state so that requireViewState and every copy() call have a value to start
     * from.
     */
    init {
        mutableViewState.value = FavouritePlayerViewState()
    }

    /**
     * requireNotNull throws IllegalArgumentException on null, so this depends on the value set in
     * init.
     */
    private fun requireViewState(): FavouritePlayerViewState {
        return requireNotNull(viewState.value)
    }

    fun loadFavouritePlayers(clientId: String) {
        // Token, then fetch, then mapping: the fetch runs on ioScheduler, and wrapping, mapper
        // conversion and the selected-player lookup run on uiScheduler. The doOn hooks make all
        // the state changes, so the subscriber only logs.
        authenticatedCall()
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .flatMap { clientPreferencesRepository.getFavouritePlayerPreferences(it, clientId) }
            .observeOn(uiScheduler)
            .map { it.toSuccessResource() }
            .map { mapResource(it) }
            .map { it.mapWithSelected() }
            .doOnSubscribe { showLoading(it) }
            .doOnError { showError(it) }
            .doOnSuccess { updateWithMapped(it) }
            .subscribeBy(
                onError = LoadErrorLogger(Timber.Forest)
            )
            .addTo(disposeBag)
    }

    /**
     * Debouncing 500 ms means a burst of keystrokes filters once, 500 ms after the last change.
     * observeOn(uiScheduler) keeps filterPlayers on the UI thread.
     */
    fun bindSearchText(textChanges: Observable<CharSequence>) {
        textChanges
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
            .doOnNext { filterPlayers(it) }
            .subscribeOn(ioScheduler)
            .subscribeBy(
                onError = FilterErrorLogger(Timber.Forest)
            )
            .addTo(disposeBag)
    }

    fun saveFavourite(clientId: String, finish: Boolean) {
        // The selection is read from the current state; missing names fall back to empty strings,
        // which are used only for tracking.
        val clientPreferenceId = requireViewState().selected?.clientPreferenceId
        val playerId = requireViewState().selected?.id
        val firstName = requireViewState().selected?.firstName ?: ""
        val lastName = requireViewState().selected?.lastName ?: ""
        // A player with a clientPreferenceId has to be posted to the server before the local save;
        // otherwise only the local save runs.
        if (clientPreferenceId != null) {
            trackUpdateFavourite(firstName, lastName, playerId ?: "")
            authenticatedCall()
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .flatMapCompletable {
                    // Sends a one-element list holding just the selected clientPreferenceId;
                    // saveSelection runs only if this completes.
                    postPreferences(
                        clientId = clientId,
                        clientPreferenceId = clientPreferenceId,
                        accessToken = it
                    )
                }
                .observeOn(uiScheduler)
                .doOnSubscribe { showSaving(it) }
                .doOnError { showSaveError(it) }
                .doOnComplete { onSaveComplete(finish) }
                .subscribeBy(
                    onError = SaveErrorLogger(Timber.Forest)
                )
                .addTo(disposeBag)
        } else {
            // No remote call here; prefs, tags and the saved event are written immediately.
            saveSelection(finish)
        }
    }

    fun selectFavouritePlayer(playerId: String) {
        // Takes a snapshot of the full list at call time; with no data yet, the selection runs
        // over an empty list.
        val originalList = requireViewState().resource?.data ?: emptyList()

        // updateSelection runs on ioScheduler, and the state is written on uiScheduler. With no
        // matched player, the tracked name is a single space and the id is empty.
        Observable.just(originalList)
            .map { updateSelection(it, playerId) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = SelectErrorLogger(Timber.Forest),
                onNext = {
                    trackSelectFavourite(
                        playerName = "${it.selectedPlayer?.firstName ?: ""} ${it.selectedPlayer?.lastName ?: ""}",
                        playerId = it.selectedPlayer?.id ?: ""
                    )
                    mutableViewState.value = requireViewState().copy(
                        resource = it.resource,
                        selected = it.selectedPlayer,
                        displayedPlayers = it.displayedPlayers
                    )
                }
            )
            .addTo(disposeBag)
    }

    private fun showLoading(disposable: Disposable) {
        // Loading clears the list data (loading with null) while a fresh fetch is in progress.
        mutableViewState.value = requireViewState().copy(
            resource = Resource.loading(null)
        )
    }

    private fun showError(error: Throwable) {
        // Keeps the original throwable inside ThrowableError and drops any list data.
        mutableViewState.value = requireViewState().copy(
            resource = Resource.error(null, ThrowableError(error))
        )
    }

    private fun updateWithMapped(mapped: SelectionMapping) {
        // The displayed list is reset to the full mapped list, and the mapper-marked selection
        // becomes the current selection.
        mutableViewState.value = requireViewState().copy(
            resource = mapped.resource,
            selected = mapped.selectedPlayer,
            displayedPlayers = mapped.resource.data ?: emptyList()
        )
    }

    private fun showSaving(disposable: Disposable) {
        // Unlike a load, saving keeps the current players in the resource so the list stays
        // visible during the post.
        val players = requireViewState().resource?.data

        mutableViewState.value = requireViewState().copy(
            resource = Resource.loading(players)
        )
    }

    private fun showSaveError(error: Throwable) {
        val players = requireViewState().resource?.data

        // The save error is reported as GenericError, and the throwable itself is only logged by
        // SaveErrorLogger.
        mutableViewState.value = requireViewState().copy(
            resource = Resource.error(players, GenericError)
        )
    }

    private fun onSaveComplete(finish: Boolean) {
        // Reached only after postPreferences has completed.
        saveSelection(finish)
    }

    // Called on the main thread, so the new state is set directly
    private fun filterPlayers(query: CharSequence) {
        val query = query.toString()
        // Filters the full list rather than the displayed one, so widening a query brings players
        // back. An empty query matches everyone, since contains("") is true.
        val filteredList = requireViewState().resource?.data?.filter {
            val text = "${it.firstName} ${it.lastName}"
            val reverseText = "${it.lastName} ${it.firstName}"
            // Matches either name order without regard to case: for a player John Smith, the query
            // "smith jo" fails on "John Smith" but matches "Smith John".
            text.contains(query, ignoreCase = true) || reverseText.contains(query, ignoreCase = true)
        } ?: emptyList()

        mutableViewState.value = requireViewState().copy(
            displayedPlayers = filteredList,
            search = query
        )
    }

    /**
     * Public, so it can also be called without the remote post. Onboarding is marked finished only
     * when finish is true.
     */
    fun saveSelection(finish: Boolean) {
        prefsManager.saveFavouritePlayerDataProviderId(findSelectedPlayer()?.dataProviderId)

        try {
            // A null dataProviderId becomes the literal tag value "null" through toString(). A tag
            // failure is logged and does not stop the saved event.
            NotificationTags.updateTags(
                tags = listOf(
                    DeviceTag(
                        "favouritePlayer",
                        findSelectedPlayer()?.dataProviderId.toString()
                    )
                )
            )
        } catch (e: NotificationTagsException) {
            Timber.e(e)
        }

        if (finish) {
            prefsManager.saveIsOnBoardingFinished(true)
        }
        mutableSaveState.value = Event(
            FavouritePlayerSaved(finish)
        )
    }

    private fun authenticatedCall(): Single<String> {
        // Every remote call first obtains a token as a Single, and a failure there goes to the
        // same error hooks as the request.
        return authRepository.requireAccessToken()
    }

    private fun postPreferences(accessToken: String, clientId: String, clientPreferenceId: Int) =
        clientPreferencesRepository.postClientPreferences(
            accessToken,
            clientId,
            listOf(clientPreferenceId)
        )

    /**
     * Takes the first player the mapper flagged as selected, or null if none is flagged or there
     * is no data.
     */
    private fun Resource<List<PlayerItem>>.mapWithSelected(): SelectionMapping {
        return SelectionMapping(
            this,
            this.data?.find { it.isSelected }
        )
    }

    private fun List<PlayerItem>.toSuccessResource(): Resource<List<PlayerItem>> {
        return Resource.success(this)
    }

    private fun mapResource(resource: Resource<List<PlayerItem>>): Resource<List<PlayerItem>> {
        return playersUiMapper.mapPlayers(resource)
    }

    private fun findSelectedPlayer(): PlayerItem? {
        // Searches the full resource rather than the filtered list, so a selection hidden by the
        // search is still found.
        return requireViewState().resource?.data?.find { it.isSelected }
    }

    // Marks only the given player as selected and mirrors changed players into the displayed list
    private fun updateSelection(
        originalList: List<PlayerItem>,
        selectedPlayerId: String
    ): DisplayedPlayersState {
        // Starts from the displayed (possibly filtered) list, so only players visible there are
        // replaced in place.
        val newList = requireViewState().displayedPlayers.toMutableList()
        var selectedPlayer: PlayerItem? = null

        val updatedPlayers = originalList.map { player ->
            val oldSelectionState = player.isSelected
            val newPlayer = player.copy(
                isSelected = (player.id == selectedPlayerId)
            )

            // Players whose state did not change are left alone in the displayed list; picking
            // the player who is already selected still reports that player as selected.
            if (oldSelectionState != newPlayer.isSelected) {
                // Example: A was selected and B is picked, so A flips to false and B to true, and
                // each is replaced at its index in the displayed list when present.
                val i = newList.indexOfFirst { it.id == newPlayer.id }
                if (i != -1) {
                    newList[i] = newPlayer
                    if (newPlayer.isSelected) {
                        selectedPlayer = newPlayer
                    }
                }
            } else if (newPlayer.isSelected) {
                selectedPlayer = newPlayer
            }
            newPlayer
        }

        // The full list with the new flags becomes a success resource, which replaces the one in
        // the view state.
        return DisplayedPlayersState(
            resource = Resource.success(updatedPlayers),
            selectedPlayer = selectedPlayer,
            displayedPlayers = newList
        )
    }

    /**
     * Select and update events share the "favourite_player" string and differ in the action
     * string.
     */
    private fun trackSelectFavourite(
        playerName: String,
        playerId: String
    ) = tracker.trackEvent(
        "favourite_player",
        "select_favourite_player",
        playerName,
        playerId
    )

    private fun trackUpdateFavourite(
        firstName: String,
        lastName: String,
        playerId: String
    ) = tracker.trackEvent(
        "favourite_player",
        "update_favourite_player",
        "$firstName $lastName",
        playerId
    )

    /**
     * Result of a load: the mapped resource plus the player it marks as selected.
     */
    data class SelectionMapping(
        val resource: Resource<List<PlayerItem>>,
        val selectedPlayer: PlayerItem?
    ) {
        override fun toString(): String {
            return "Mapped(resource=$resource, selected=$selectedPlayer)"
        }
    }

    /**
     * Result of updateSelection, copied straight into the view state by selectFavouritePlayer.
     */
    data class DisplayedPlayersState(
        val resource: Resource<List<PlayerItem>>,
        val selectedPlayer: PlayerItem?,
        val displayedPlayers: List<PlayerItem>
    ) {
        override fun toString(): String {
            return "Mapped(resource=$resource, selected=$selectedPlayer, displayedPlayers=$displayedPlayers)"
        }
    }

    /**
     * Each of the four logger classes only logs the error through Timber; the state changes for a
     * load or save error are made in the doOnError hooks.
     */
    private class LoadErrorLogger(private val logger: Timber.Forest) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            logger.e(error)
        }
    }

    private class SaveErrorLogger(private val logger: Timber.Forest) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            logger.e(error)
        }
    }

    private class FilterErrorLogger(private val logger: Timber.Forest) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            logger.e(error)
        }
    }

    private class SelectErrorLogger(private val logger: Timber.Forest) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            logger.e(error)
        }
    }

}
