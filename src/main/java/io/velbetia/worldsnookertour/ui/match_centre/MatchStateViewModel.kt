package io.velbetia.worldsnookertour.ui.match_centre

import androidx.lifecycle.ViewModel

/**
 * The match centre's match state holder. MatchCentreActivity declares one but keeps its state in
 * its own fields and the saved instance state, so this holds nothing yet.
 */
class MatchStateViewModel : ViewModel()
