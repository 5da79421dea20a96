/*
 * This subscription on the statistics root field selects the widest set of match data among these
 * operations: frame counts and frame history, the current break, a BallsRemaining block and
 * per-player statistics. Apollo sends it using document(), name() and id(),
 * StatisticsSubscription_VariablesAdapter writes the optional matchId, and
 * StatisticsSubscription_ResponseAdapter reads each update into Data. Every field is nullable, so
 * any part of a given update may be null.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.StatisticsSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.StatisticsSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.StatisticsSubscriptionSelections
import io.velbetia.worldsnookertour.type.Subscription

/**
 * The match centre's statistics of one match: frames, the current break, balls remaining and each
 * player's match statistics. The same shape is read from a match's stored history.
 */
data class StatisticsSubscription(
  val matchId: Optional<String> = Optional.Absent,
) : com.apollographql.apollo3.api.Subscription<StatisticsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StatisticsSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StatisticsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Subscription.type)
    .selections(StatisticsSubscriptionSelections.__root)
    .build()
  }

  data class Data(
    val statistics: Statistics?,
  ) : com.apollographql.apollo3.api.Subscription.Data

  data class Statistics(
    val homePlayerFrames: Int?,
    val awayPlayerFrames: Int?,
    val currentFrameStartTime: String?,
    val homePlayer: Boolean?,
    val currentBreak: Int?,
    val matchHistory: MatchHistory?,
    val ballsRemaining: BallsRemaining?,
    val matchPlayerStatistics: MatchPlayerStatistics?,
  )

  data class MatchHistory(
    val frames: List<Frame?>?,
  )

  data class Frame(
    val frameNumber: Int?,
    val homePlayerPoints: Int?,
    val awayPlayerPoints: Int?,
    val homePlayerFiftyPlusBreaks: Int?,
    val awayPlayerFiftyPlusBreaks: Int?,
  )

  /**
   * The counts are held as the server sends them: one per colour plus possiblePoints. Nothing here
   * works out a total from the counts.
   */
  data class BallsRemaining(
    val possiblePoints: Int?,
    val red: Int?,
    val yellow: Int?,
    val green: Int?,
    val brown: Int?,
    val blue: Int?,
    val pink: Int?,
    val black: Int?,
  )

  /**
   * players is a nullable list of nullable entries. Player selects no name or index, so entries
   * are told apart only by their place in the list.
   */
  data class MatchPlayerStatistics(
    val players: List<Player?>?,
  )

  /**
   * averageShotTime is read as a string while timeOnTable is an Int, and neither is converted
   * here.
   */
  data class Player(
    val totalPoints: Int?,
    val averageShotTime: String?,
    val potRate: Int?,
    val hundredPlusBreaks: Int?,
    val highestBreak: Int?,
    val shotsTaken: Int?,
    val timeOnTable: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "b12aadb081777511f6d8970703a9097aab7fdb979a3114941901965426cf2c93"

    val OPERATION_DOCUMENT: String
      get() = "subscription Statistics(\$matchId: String) { statistics(matchId: \$matchId) { homePlayerFrames awayPlayerFrames currentFrameStartTime homePlayer currentBreak matchHistory { frames { frameNumber homePlayerPoints awayPlayerPoints homePlayerFiftyPlusBreaks awayPlayerFiftyPlusBreaks } } ballsRemaining { possiblePoints red yellow green brown blue pink black } matchPlayerStatistics { players { totalPoints averageShotTime potRate hundredPlusBreaks highestBreak shotsTaken timeOnTable } } } }"

    const val OPERATION_NAME: String = "Statistics"
  }
}
