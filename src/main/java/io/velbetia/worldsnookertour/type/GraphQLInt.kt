package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar "Int", read and written as kotlin.Int.
 */
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
