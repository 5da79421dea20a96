package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "Frame"; the builder sets nothing else.
 */
class Frame {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Frame"
    ).build()
  }
}
