package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "Foul"; the builder sets nothing else.
 */
class Foul {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Foul"
    ).build()
  }
}
