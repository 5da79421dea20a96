package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "PlayerIndex"; the builder sets nothing else.
 */
class PlayerIndex {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PlayerIndex"
    ).build()
  }
}
