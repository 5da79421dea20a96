/*
 * Lists the fields delivered with each shotTaken event: identifiers (actionId, sequenceNumber,
 * matchId), shotTime, clockTime and the nested playerIndex. __playerIndex is declared first
 * because __shotTaken passes it to selections() while the object's properties initialise in order.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import io.velbetia.worldsnookertour.type.GraphQLBoolean
import io.velbetia.worldsnookertour.type.GraphQLInt
import io.velbetia.worldsnookertour.type.GraphQLString
import io.velbetia.worldsnookertour.type.PlayerIndex
import io.velbetia.worldsnookertour.type.ShotTaken

/**
 * Selection tree for the shotTaken subscription, filtered by the required matchId variable.
 */
public object ShotTakenSubscriptionSelections {
  /**
   * Both playerIndex fields are non-null; the other fields of the event are nullable.
   */
  private val __playerIndex: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homePlayer",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "index",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Compared with the playerBreak tree, this one also selects actionId and shotTime.
   */
  private val __shotTaken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sequenceNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "matchId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shotTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "playerIndex",
      type = PlayerIndex.type
    ).selections(__playerIndex).build(),
    CompiledField.Builder(
      name = "clockTime",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The argument value is not fixed here; CompiledVariable binds it to the matchId variable
   * supplied when the subscription starts.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shotTaken",
      type = ShotTaken.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__shotTaken).build()
  )
}
