/*
 * This class describes a subscription on the statistics root field for one match. Apollo takes the
 * operation's text, name and id from document(), name() and id(), writes matchId through
 * MatchStatusSubSubscription_VariablesAdapter, and reads each pushed update into Data with
 * MatchStatusSubSubscription_ResponseAdapter. StatisticsSubscription subscribes to the same root
 * field with a different selection. Each operation has its own nested Statistics, Match,
 * MatchHistory and Frame classes, and these are separate types even where their names match
 * MatchStatusQuery's.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.MatchStatusSubSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.MatchStatusSubSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.MatchStatusSubSubscriptionSelections
import io.velbetia.worldsnookertour.type.Subscription

/**
 * The match list's live feed: the statistics of one match (its id, status and frame scores) each
 * time they change.
 */
data class MatchStatusSubSubscription(
  val matchId: Optional<String> = Optional.Absent,
) : com.apollographql.apollo3.api.Subscription<MatchStatusSubSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MatchStatusSubSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MatchStatusSubSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Subscription.type)
    .selections(MatchStatusSubSubscriptionSelections.__root)
    .build()
  }

  data class Data(
    val statistics: Statistics?,
  ) : com.apollographql.apollo3.api.Subscription.Data

  /**
   * Compared with MatchStatusQuery.MatchStatus, this adds clockTime, currentFrameStartTime and the
   * homePlayer flag. The times are kept as the strings the server sends, and nothing here parses
   * them.
   */
  data class Statistics(
    val match: Match?,
    val status: String?,
    val statusMeta: String?,
    val homePlayerFrames: Int?,
    val awayPlayerFrames: Int?,
    val clockTime: String?,
    val currentFrameStartTime: String?,
    val homePlayer: Boolean?,
    val matchHistory: MatchHistory?,
  )

  data class Match(
    val id: String,
  )

  data class MatchHistory(
    val frames: List<Frame?>?,
  )

  /**
   * Unlike MatchStatusQuery.Frame, this Frame carries frameNumber and each player's count of
   * fifty-plus breaks.
   */
  data class Frame(
    val frameNumber: Int?,
    val homePlayerPoints: Int?,
    val awayPlayerPoints: Int?,
    val homePlayerFiftyPlusBreaks: Int?,
    val awayPlayerFiftyPlusBreaks: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "5abe570f704210d0b161c62700b49e9e8e9c3e9aae5723f532ec99cf8db6aa99"

    val OPERATION_DOCUMENT: String
      get() = "subscription MatchStatusSub(\$matchId: String) { statistics(matchId: \$matchId) { match { id } status statusMeta homePlayerFrames awayPlayerFrames clockTime currentFrameStartTime homePlayer matchHistory { frames { frameNumber homePlayerPoints awayPlayerPoints homePlayerFiftyPlusBreaks awayPlayerFiftyPlusBreaks } } } }"

    const val OPERATION_NAME: String = "MatchStatusSub"
  }
}
