package com.cysanix.wst.presentation.features.more

import base.BaseViewModel

/**
 * The ViewModel used in [MoreFragment].
 */
class MoreViewModel : BaseViewModel()
