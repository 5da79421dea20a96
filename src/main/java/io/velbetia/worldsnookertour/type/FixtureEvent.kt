package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "FixtureEvent"; the builder sets nothing else.
 */
class FixtureEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "FixtureEvent"
    ).build()
  }
}
