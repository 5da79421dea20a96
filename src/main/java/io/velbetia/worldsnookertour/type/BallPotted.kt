package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "BallPotted"; the builder sets nothing else.
 */
class BallPotted {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "BallPotted"
    ).build()
  }
}
