package com.cysanix.wst.presentation.features.tournament.draw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.BaseViewModel
import draw.DrawState
import resource.Resource

/**
 * The state is set once and never changes, so observers only ever receive one success value.
 */
class DrawViewModel : BaseViewModel() {

    private val mutableState: MutableLiveData<DrawState> = MutableLiveData()
    val state: LiveData<DrawState> = mutableState

    init {
        // Nothing is loaded here; the state starts as a success.
        mutableState.value = DrawState(Resource.success(Unit))
    }

}
