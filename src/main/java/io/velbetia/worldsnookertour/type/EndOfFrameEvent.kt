package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "EndOfFrameEvent"; the builder sets nothing else.
 */
class EndOfFrameEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "EndOfFrameEvent"
    ).build()
  }
}
