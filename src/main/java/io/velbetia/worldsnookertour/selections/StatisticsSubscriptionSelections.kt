/*
 * Lays out the full statistics payload for one match, chosen by the matchId variable. It covers
 * frame totals, the current break and frame start, per-frame history, the balls still on the table
 * and per-player statistics. Each nested object field takes one of the private lists through
 * selections(). That gives three levels under __root: statistics; then matchHistory,
 * ballsRemaining or matchPlayerStatistics; then frames or players. No field in this tree is
 * declared non-null. A list must be declared above any list that uses it, since object properties
 * initialise in order.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import io.velbetia.worldsnookertour.type.BallsRemaining
import io.velbetia.worldsnookertour.type.Frame
import io.velbetia.worldsnookertour.type.GraphQLBoolean
import io.velbetia.worldsnookertour.type.GraphQLInt
import io.velbetia.worldsnookertour.type.GraphQLString
import io.velbetia.worldsnookertour.type.MatchHistory
import io.velbetia.worldsnookertour.type.MatchPlayerStatistics
import io.velbetia.worldsnookertour.type.PlayerStatistics
import io.velbetia.worldsnookertour.type.Statistics

/**
 * Selection tree for the match centre's statistics subscription.
 */
public object StatisticsSubscriptionSelections {
  /**
   * Same five per-frame fields as the match list's statistics tree.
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
    ).build(),
    CompiledField.Builder(
      name = "homePlayerFiftyPlusBreaks",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "awayPlayerFiftyPlusBreaks",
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
   * possiblePoints plus one count for each colour, all nullable Ints.
   */
  private val __ballsRemaining: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "possiblePoints",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "red",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "yellow",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "green",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "brown",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "blue",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "pink",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "black",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Per-player totals. averageShotTime is a String, while the other six fields are Ints.
   */
  private val __players: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalPoints",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "averageShotTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "potRate",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "hundredPlusBreaks",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "highestBreak",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "shotsTaken",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "timeOnTable",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * players is a list, so __players applies to each element.
   */
  private val __matchPlayerStatistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "players",
      type = PlayerStatistics.type.list()
    ).selections(__players).build()
  )

  /**
   * Compared with the match list's tree, this one selects no match, status or clock fields, but
   * adds currentBreak, ballsRemaining and matchPlayerStatistics.
   */
  private val __statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homePlayerFrames",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "awayPlayerFrames",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "currentFrameStartTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "homePlayer",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "currentBreak",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "matchHistory",
      type = MatchHistory.type
    ).selections(__matchHistory).build(),
    CompiledField.Builder(
      name = "ballsRemaining",
      type = BallsRemaining.type
    ).selections(__ballsRemaining).build(),
    CompiledField.Builder(
      name = "matchPlayerStatistics",
      type = MatchPlayerStatistics.type
    ).selections(__matchPlayerStatistics).build()
  )

  /**
   * Same root field name and argument as the match list's subscription; only the selected
   * subfields differ.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statistics",
      type = Statistics.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "matchId",
        value = CompiledVariable("matchId")
      ).build()
    )).selections(__statistics).build()
  )
}
