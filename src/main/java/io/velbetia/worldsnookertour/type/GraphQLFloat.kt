package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalar "Float", read and written as kotlin.Double.
 */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
