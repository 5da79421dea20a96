package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "PlayerBreak"; the builder sets nothing else.
 */
class PlayerBreak {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PlayerBreak"
    ).build()
  }
}
