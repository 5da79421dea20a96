/*
 * Lays out, as nested CompiledSelection lists, the statistics subscription for the match named by
 * the matchId variable. It selects scalars for score, status and clock, plus match.id, plus each
 * frame's points and fifty-plus breaks under matchHistory.frames. Each private list is the
 * selection of one object field and is handed to that field's selections(), and __root is the only
 * public entry. Object properties initialise in declaration order, so a child list must stay above
 * any list that refers to it, or the parent would capture null.
 */
package io.velbetia.worldsnookertour.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import io.velbetia.worldsnookertour.type.Frame
import io.velbetia.worldsnookertour.type.GraphQLBoolean
import io.velbetia.worldsnookertour.type.GraphQLID
import io.velbetia.worldsnookertour.type.GraphQLInt
import io.velbetia.worldsnookertour.type.GraphQLString
import io.velbetia.worldsnookertour.type.Match
import io.velbetia.worldsnookertour.type.MatchHistory
import io.velbetia.worldsnookertour.type.Statistics

/**
 * Selection tree for the match list's statistics subscription. match.id tells the list which row
 * to update.
 */
public object MatchStatusSubSubscriptionSelections {
  /**
   * The id is declared with notNull(); every other field in this tree is nullable.
   */
  private val __match: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * There are five per-frame fields. frames is a list type, so this selection applies to each
   * element.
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
   * Compared with the matchStatus query tree, this one also selects clockTime,
   * currentFrameStartTime and the Boolean homePlayer.
   */
  private val __statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = Match.type
    ).selections(__match).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "statusMeta",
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
      name = "clockTime",
      type = GraphQLString.type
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
      name = "matchHistory",
      type = MatchHistory.type
    ).selections(__matchHistory).build()
  )

  /**
   * The root field is statistics rather than matchStatus, although both are of type Statistics.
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
