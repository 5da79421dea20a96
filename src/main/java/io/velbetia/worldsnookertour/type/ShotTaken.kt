/*
 * Exposes an Apollo ObjectType descriptor named ShotTaken through the companion object.
 */
package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

class ShotTaken {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "ShotTaken"
    ).build()
  }
}
