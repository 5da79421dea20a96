/*
 * Models statistics rows as either string-resource headers or two-player comparisons.
 */
package com.cysanix.wst.presentation.entities

import androidx.annotation.StringRes

sealed class StatsItem {
  data class Header(@StringRes val textRes: Int): StatsItem()

  /**
   * Each player has a display string and a separate numeric percent.
   */
  data class Stat(
    @StringRes val label: Int,
    val player1Value: String,
    val player1Percent: Double,
    val player2Value: String,
    val player2Percent: Double
  ): StatsItem()

}
