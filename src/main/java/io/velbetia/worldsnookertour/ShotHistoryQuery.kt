/*
 * One request reads two root fields for the same match, matchStatus and shotHistory, and both take
 * the single $matchId variable. That variable is declared String! in the document, which is why
 * matchId is a non-null String here, unlike the nullable or Optional matchId of the other
 * operations. ShotHistoryQuery_VariablesAdapter writes it, and ShotHistoryQuery_ResponseAdapter
 * reads the reply into Data, whose classes mirror the document's selections.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.ShotHistoryQuery_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.ShotHistoryQuery_VariablesAdapter
import io.velbetia.worldsnookertour.selections.ShotHistoryQuerySelections
import io.velbetia.worldsnookertour.type.Query

/**
 * Reads a match's status and the events of its current frame so far, oldest first; each history
 * item is one of four event types, told apart by __typename.
 */
data class ShotHistoryQuery(
  val matchId: String,
) : com.apollographql.apollo3.api.Query<ShotHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ShotHistoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ShotHistoryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Query.type)
    .selections(ShotHistoryQuerySelections.__root)
    .build()
  }

  data class Data(
    val matchStatus: MatchStatus?,
    val shotHistory: List<ShotHistory?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Besides frame counts and frames, this matchStatus selects currentBreak and the homePlayer
   * flag, which MatchStatusQuery does not.
   */
  data class MatchStatus(
    val currentFrameStartTime: String?,
    val homePlayerFrames: Int?,
    val awayPlayerFrames: Int?,
    val currentBreak: Int?,
    val homePlayer: Boolean?,
    val matchHistory: MatchHistory?,
  )

  data class MatchHistory(
    val frames: List<Frame?>?,
  )

  data class Frame(
    val frameNumber: Int?,
    val homePlayerPoints: Int?,
    val awayPlayerPoints: Int?,
  )

  /**
   * In GraphQL an inline fragment's fields come back only when the item's concrete type matches
   * the fragment. So for each item, only the on* field for the type named in __typename can hold
   * data. __typename is non-null and selected for every item, which makes it the value to branch
   * on.
   */
  data class ShotHistory(
    val __typename: String,
    val onPlayerBreak: OnPlayerBreak?,
    val onShotTaken: OnShotTaken?,
    val onBallPotted: OnBallPotted?,
    val onFoul: OnFoul?,
  )

  data class OnPlayerBreak(
    val sequenceNumber: Int?,
    val playerIndex: PlayerIndex?,
    val clockTime: String?,
  )

  /**
   * PlayerIndex to PlayerIndex3 have the same fields but are four separate types, one per
   * fragment. Code that handles players from different event kinds must copy the fields rather
   * than share one type.
   */
  data class PlayerIndex(
    val homePlayer: Boolean,
    val index: Int,
  )

  data class OnShotTaken(
    val sequenceNumber: Int?,
    val shotTime: String?,
    val playerIndex: PlayerIndex1?,
    val clockTime: String?,
  )

  data class PlayerIndex1(
    val homePlayer: Boolean,
    val index: Int,
  )

  /**
   * colour is the only non-null field among the event fragments.
   */
  data class OnBallPotted(
    val colour: String,
    val sequenceNumber: Int?,
    val playerIndex: PlayerIndex2?,
    val shotTime: String?,
    val clockTime: String?,
  )

  data class PlayerIndex2(
    val homePlayer: Boolean,
    val index: Int,
  )

  data class OnFoul(
    val sequenceNumber: Int?,
    val shotTime: String?,
    val penalty: Int?,
    val playerIndex: PlayerIndex3?,
    val clockTime: String?,
  )

  data class PlayerIndex3(
    val homePlayer: Boolean,
    val index: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "d7e451657bc023c42017d4ecc667212dbed795269112b3b12cd9669f2f76e42c"

    val OPERATION_DOCUMENT: String
      get() = "query ShotHistory(\$matchId: String!) { matchStatus(matchId: \$matchId) { currentFrameStartTime homePlayerFrames awayPlayerFrames currentBreak homePlayer matchHistory { frames { frameNumber homePlayerPoints awayPlayerPoints } } } shotHistory(matchId: \$matchId) { __typename ... on PlayerBreak { sequenceNumber playerIndex { homePlayer index } clockTime } ... on ShotTaken { sequenceNumber shotTime playerIndex { homePlayer index } clockTime } ... on BallPotted { colour sequenceNumber playerIndex { homePlayer index } shotTime clockTime } ... on Foul { sequenceNumber shotTime penalty playerIndex { homePlayer index } clockTime } } }"

    const val OPERATION_NAME: String = "ShotHistory"
  }
}
