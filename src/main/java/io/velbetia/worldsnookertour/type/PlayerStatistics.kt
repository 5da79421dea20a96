package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "PlayerStatistics"; the builder sets nothing else.
 */
class PlayerStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PlayerStatistics"
    ).build()
  }
}
