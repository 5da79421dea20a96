package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "BallsRemaining"; the builder sets nothing else.
 */
class BallsRemaining {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "BallsRemaining"
    ).build()
  }
}
