package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "Match"; the builder sets nothing else.
 */
class Match {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Match"
    ).build()
  }
}
