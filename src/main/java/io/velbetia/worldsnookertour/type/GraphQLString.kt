package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar "String", read and written as kotlin.String.
 */
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
