/*
 * Describes an endOfFrame subscription for the matchId variable, returning an EndOfFrameEvent. It
 * requests the sequence number, match id, clock time and each player's frame count. __root wraps
 * the field list with its single argument and must follow that list in the object.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import io.velbetia.worldsnookertour.type.EndOfFrameEvent
import io.velbetia.worldsnookertour.type.GraphQLInt
import io.velbetia.worldsnookertour.type.GraphQLString

public object EndOfFrameSubscriptionSelections {
  /**
   * Every field here is nullable, including homePlayerFrames and awayPlayerFrames, so readers of
   * the result must allow for a missing frame count.
   */
  private val __endOfFrame: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sequenceNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "matchId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "clockTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "homePlayerFrames",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "awayPlayerFrames",
      type = GraphQLInt.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endOfFrame",
      type = EndOfFrameEvent.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__endOfFrame).build()
  )
}
