/*
 * Holds a player's display data, including a drawable placeholder shown when no headshot exists.
 */
package com.cysanix.wst.presentation.entities

import androidx.annotation.DrawableRes

/**
 * Represents a Player with minimal info
 */
data class PlayerItem(
  val id: String,
  val dataProviderId: Long,
  val clientPreferenceId: Int? = null,
  val firstName: String,
  val lastName: String,
  val headshotUrl: String?,
  @DrawableRes val placeholder: Int,
  val isSelected: Boolean = false
) {
  /**
   * True only when the URL is non-null and has non-whitespace text.
   */
  val headshotExists: Boolean
    get() = headshotUrl?.isNotBlank() == true
}
