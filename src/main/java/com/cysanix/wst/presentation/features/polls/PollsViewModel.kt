/*
 * Loads the manual sponsored poll blocks for one bridge id and exposes them as a read-only state
 * flow. Construction starts a load, and each load writes loading, then success or error, into the
 * same state.
 */
package com.cysanix.wst.presentation.features.polls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.withDelay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import usecases.LoadPollBlocksUseCase

class PollsViewModel(
    private val bridgeId: String,
    private val loadPollBlocksUseCase: LoadPollBlocksUseCase,
): ViewModel() {

    /**
     * polls is null only until the first emission reaches the state.
     */
    data class ViewState(
        val polls: Resource<List<ContentBlock.PollBlock>>? = null
    )

    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state.asStateFlow()

    init {
        loadData()
    }

    /**
     * Each call launches a separate collection in viewModelScope without cancelling earlier ones,
     * so with overlapping calls the last emission to arrive sets polls.
     */
    fun loadData() {
        // Emits loading first, then the loaded polls or the error as a Resource.
        flow { emit(Resource.success(loadPollBlocksUseCase.load(bridgeId, BridgePollType.MANUAL_SPONSORED))) }
            .onStart { emit(Resource.loading(null)) }
            .catch { emit(Resource.error(null, it)) }
            .withDelay()
            .onEach { resource ->
                _state.update {
                    // copy replaces only polls, so fields added to ViewState later keep their
                    // values.
                    it.copy(polls = resource)
                }
            }.launchIn(viewModelScope)
    }

}
