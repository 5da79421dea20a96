/*
 * Pairs a player's identity with preformatted ranking position and value strings.
 */
package com.cysanix.wst.presentation.entities

data class PlayerRankingItem(
  val id: String,
  val dataProviderId: Long,
  val fullName: String,
  val rankingPos: String,
  val rankingValue: String
)
