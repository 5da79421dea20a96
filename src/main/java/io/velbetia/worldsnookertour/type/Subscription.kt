/*
 * Exposes an Apollo ObjectType descriptor named Subscription through the companion object.
 */
package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

class Subscription {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Subscription"
    ).build()
  }
}
