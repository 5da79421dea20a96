/*
 * Selects only actionId from each revision event for the match given by the matchId variable.
 * __revision must stay above __root, because __root reads it while the object initialises.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import io.velbetia.worldsnookertour.type.GraphQLString
import io.velbetia.worldsnookertour.type.RevisionData

/**
 * Selection tree for the revision subscription.
 */
public object RevisionSubscriptionSelections {
  /**
   * actionId is nullable, so an event may arrive without one.
   */
  private val __revision: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionId",
      type = GraphQLString.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revision",
      type = RevisionData.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__revision).build()
  )
}
