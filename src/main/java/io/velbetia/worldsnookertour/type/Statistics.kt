/*
 * Exposes an Apollo ObjectType descriptor named Statistics through the companion object.
 */
package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

class Statistics {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Statistics"
    ).build()
  }
}
