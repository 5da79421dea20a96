/*
 * Describes the fields a changeOfPlayer subscription requests; the result is a Visit filtered by
 * the matchId variable. The nested player index selection is a separate list so that the
 * playerIndex field can point at it. Both private lists sit above __root because object properties
 * initialize in order.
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
import io.velbetia.worldsnookertour.type.Visit

public object ChangeOfPlayerSubscriptionSelections {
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
   * Compared with the ball-potted and foul selections, only action id, sequence number, player
   * index and clock time are requested; matchId is passed as an argument but not read back.
   */
  private val __changeOfPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sequenceNumber",
      type = GraphQLInt.type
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

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "changeOfPlayer",
      type = Visit.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__changeOfPlayer).build()
  )
}
