package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar "Boolean", read and written as kotlin.Boolean.
 */
class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
