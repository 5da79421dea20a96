/*
 * Declares, in Apollo's compiled selection form, the fields a ballPotted subscription requests.
 * These are the event's action id, colour, sequence number, match, shot and clock times, and a
 * nested player index. __root is the only public entry; it wraps the ballPotted field, with its
 * two arguments, around the nested lists. The private lists must come before __root because object
 * properties are initialized top to bottom.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import io.velbetia.worldsnookertour.type.BallPotted
import io.velbetia.worldsnookertour.type.GraphQLBoolean
import io.velbetia.worldsnookertour.type.GraphQLInt
import io.velbetia.worldsnookertour.type.GraphQLString
import io.velbetia.worldsnookertour.type.PlayerIndex

public object BallPottedSubscriptionSelections {
  /**
   * notNull() makes homePlayer and index non-nullable, while the playerIndex field that holds them
   * stays nullable. So a present player index always carries both values.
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

  private val __ballPotted: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "colour",
      type = GraphQLString.type.notNull()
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
      name = "playerIndex",
      type = PlayerIndex.type
    ).selections(__playerIndex).build(),
    CompiledField.Builder(
      name = "shotTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "clockTime",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both arguments are CompiledVariable references, filled from the operation's colour and matchId
   * variables when the subscription runs, so one compiled tree serves every colour and match.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ballPotted",
      type = BallPotted.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "colour",
        value = CompiledVariable("colour")
      ).build(),
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__ballPotted).build()
  )
}
