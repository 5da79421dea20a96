/*
 * Exposes an Apollo ObjectType descriptor named RevisionData through the companion object.
 */
package io.velbetia.worldsnookertour.type

import com.apollographql.apollo3.api.ObjectType

class RevisionData {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "RevisionData"
    ).build()
  }
}
