package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "MatchHistory"; the builder sets nothing else.
 */
class MatchHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "MatchHistory"
    ).build()
  }
}
