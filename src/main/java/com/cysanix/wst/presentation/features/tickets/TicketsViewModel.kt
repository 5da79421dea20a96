/*
 * Backs the tickets layout binding and adds nothing to BaseViewModel.
 */
package com.cysanix.wst.presentation.features.tickets

import core.BaseViewModel

class TicketsViewModel: BaseViewModel()
