/*
 * Lays out two root fields fetched in one request, both taking the same matchId variable.
 * matchStatus gives the score and the current frame. shotHistory is a list whose items may be any
 * of four event types. For that list, __typename is selected first, and each inline fragment's
 * selection applies only when an item's type equals its typeCondition. The four __playerIndex
 * lists are identical but kept apart, one per fragment. Each must be declared above the fragment
 * list that uses it, since object properties initialise in order.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import io.velbetia.worldsnookertour.type.Frame
import io.velbetia.worldsnookertour.type.GraphQLBoolean
import io.velbetia.worldsnookertour.type.GraphQLInt
import io.velbetia.worldsnookertour.type.GraphQLString
import io.velbetia.worldsnookertour.type.MatchHistory
import io.velbetia.worldsnookertour.type.PlayerIndex
import io.velbetia.worldsnookertour.type.ShotHistoryEvent
import io.velbetia.worldsnookertour.type.Statistics

/**
 * Selection tree for the shot history query: the match status plus the union-typed history items.
 */
public object ShotHistoryQuerySelections {
  /**
   * Gives the frame number and both players' points. frames is a list, so the selection applies to
   * each element.
   */
  private val __frames: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "frameNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "homePlayerPoints",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "awayPlayerPoints",
      type = GraphQLInt.type
    ).build()
  )

  private val __matchHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "frames",
      type = Frame.type.list()
    ).selections(__frames).build()
  )

  /**
   * Gives the status fields shown next to the history, such as currentBreak and homePlayer; match
   * and status are not selected here.
   */
  private val __matchStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentFrameStartTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "homePlayerFrames",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "awayPlayerFrames",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "currentBreak",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "homePlayer",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "matchHistory",
      type = MatchHistory.type
    ).selections(__matchHistory).build()
  )

  /**
   * Used only by the PlayerBreak fragment; both fields are non-null.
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
   * A PlayerBreak item carries no shotTime, unlike the other three event types.
   */
  private val __onPlayerBreak: List<CompiledSelection> = listOf(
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

  /**
   * Same two fields as __playerIndex, used by the ShotTaken fragment.
   */
  private val __playerIndex1: List<CompiledSelection> = listOf(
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
   * ShotTaken adds shotTime to the fields that PlayerBreak has.
   */
  private val __onShotTaken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sequenceNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "shotTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "playerIndex",
      type = PlayerIndex.type
    ).selections(__playerIndex1).build(),
    CompiledField.Builder(
      name = "clockTime",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same fields again, for the BallPotted fragment.
   */
  private val __playerIndex2: List<CompiledSelection> = listOf(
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
   * colour is the only field declared non-null at the top level of the four event types.
   */
  private val __onBallPotted: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "colour",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sequenceNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "playerIndex",
      type = PlayerIndex.type
    ).selections(__playerIndex2).build(),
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
   * Same fields again, for the Foul fragment.
   */
  private val __playerIndex3: List<CompiledSelection> = listOf(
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
   * Foul adds penalty, a nullable Int, to the fields that ShotTaken has.
   */
  private val __onFoul: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sequenceNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "shotTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "penalty",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "playerIndex",
      type = PlayerIndex.type
    ).selections(__playerIndex3).build(),
    CompiledField.Builder(
      name = "clockTime",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each fragment's possibleTypes holds only its own typeCondition, so each fragment applies to
   * exactly one concrete type. An item whose __typename matches none of the four keeps only
   * __typename. For example, an item with __typename Foul gets __typename plus the five Foul
   * fields.
   */
  private val __shotHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlayerBreak",
      possibleTypes = listOf("PlayerBreak")
    ).selections(__onPlayerBreak).build(),
    CompiledFragment.Builder(
      typeCondition = "ShotTaken",
      possibleTypes = listOf("ShotTaken")
    ).selections(__onShotTaken).build(),
    CompiledFragment.Builder(
      typeCondition = "BallPotted",
      possibleTypes = listOf("BallPotted")
    ).selections(__onBallPotted).build(),
    CompiledFragment.Builder(
      typeCondition = "Foul",
      possibleTypes = listOf("Foul")
    ).selections(__onFoul).build()
  )

  /**
   * Both root fields bind their matchId argument to the same variable, so one value picks the
   * status and the history of the same match.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "matchStatus",
      type = Statistics.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__matchStatus).build(),
    CompiledField.Builder(
      name = "shotHistory",
      type = ShotHistoryEvent.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__shotHistory).build()
  )
}
