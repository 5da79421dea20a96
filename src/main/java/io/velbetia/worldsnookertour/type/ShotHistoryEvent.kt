package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.UnionType

/**
 * The union of the four events a shot history lists; the __typename of each item names its member.
 */
class ShotHistoryEvent {
  companion object {
    val type: UnionType = UnionType("ShotHistoryEvent", PlayerBreak.type, ShotTaken.type,
        BallPotted.type, Foul.type)
  }
}
