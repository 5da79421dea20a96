/*
 * Holds the roll-of-honour list for the screen: loadRollOfHonour copies the given array into a
 * list, wraps it in a RollOfHonourViewState and passes it to a private mutable LiveData, which is
 * exposed read-only as rollOfHonour.
 */
package com.cysanix.wst.presentation.features.tournament.rollofhonour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanix.wst.presentation.entities.PlayerRollOfHonourItem
import core.BaseViewModel
import honourlist.RollOfHonourViewState

class RollOfHonourViewModel : BaseViewModel() {

    private val mutableRollOfHonour = MutableLiveData<RollOfHonourViewState>()
    val rollOfHonour: LiveData<RollOfHonourViewState> = mutableRollOfHonour

    fun loadRollOfHonour(rollOfHonour: Array<PlayerRollOfHonourItem>) {
        mutableRollOfHonour.o(RollOfHonourViewState(rollOfHonour.toList()))
    }
}
