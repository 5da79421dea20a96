package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "MatchPlayerStatistics"; the builder sets nothing else.
 */
class MatchPlayerStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "MatchPlayerStatistics"
    ).build()
  }
}
