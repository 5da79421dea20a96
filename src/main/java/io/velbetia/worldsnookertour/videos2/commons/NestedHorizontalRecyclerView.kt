package io.velbetia.worldsnookertour.videos2.commons

/**
 * File-private, so other files can declare their own TAG without clashing.
 */
private const val TAG = "NestedHorizontalRecyclerView"
