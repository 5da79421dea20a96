/*
 * Parcelable roll-of-honour entry of name and year, passable through Android bundles.
 */
package com.cysanix.wst.presentation.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerRollOfHonourItem(
  val fullName: String,
  val year: String
): Parcelable
