/*
 * Exposes an Apollo ObjectType descriptor named Visit through the companion object.
 */
package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

class Visit {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Visit"
    ).build()
  }
}
