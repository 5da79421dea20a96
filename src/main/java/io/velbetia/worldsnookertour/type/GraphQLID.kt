package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar "ID", read and written as kotlin.String.
 */
class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
