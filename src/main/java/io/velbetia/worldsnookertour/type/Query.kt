package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes only the GraphQL type name "Query"; the builder sets nothing else.
 */
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Query"
    ).build()
  }
}
