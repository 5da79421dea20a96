/*
 * Selects only sequenceNumber and matchId from each startOfFixture event, taking the matchId
 * argument from the operation's variables.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import io.velbetia.worldsnookertour.type.FixtureEvent
import io.velbetia.worldsnookertour.type.GraphQLInt
import io.velbetia.worldsnookertour.type.GraphQLString

/**
 * Selection tree for the startOfFixture subscription; its result type FixtureEvent is shared with
 * endOfFixture.
 */
public object StartOfFixtureSubscriptionSelections {
  /**
   * Both fields are nullable, and no player or timing data is selected for this event.
   */
  private val __startOfFixture: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sequenceNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "matchId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __root reads __startOfFixture, so that list has to stay declared above it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startOfFixture",
      type = FixtureEvent.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__startOfFixture).build()
  )
}
