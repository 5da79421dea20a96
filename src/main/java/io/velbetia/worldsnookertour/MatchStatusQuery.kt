/*
 * This class describes a one-shot query rather than a subscription, so its root field is built on
 * Query.type instead of Subscription.type. matchId is a plain nullable String instead of an
 * Optional with a default, so every caller must pass a value, possibly null.
 * MatchStatusQuery_VariablesAdapter writes that variable, and MatchStatusQuery_ResponseAdapter
 * reads the reply into Data.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.MatchStatusQuery_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.MatchStatusQuery_VariablesAdapter
import io.velbetia.worldsnookertour.selections.MatchStatusQuerySelections
import io.velbetia.worldsnookertour.type.Query

/**
 * Reads the current status of one match once: its status, frames won and the points of the frame
 * in play.
 */
data class MatchStatusQuery(
  val matchId: String?,
) : com.apollographql.apollo3.api.Query<MatchStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MatchStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MatchStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Query.type)
    .selections(MatchStatusQuerySelections.__root)
    .build()
  }

  data class Data(
    val matchStatus: MatchStatus?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Every field here is nullable, so code reading a match status must handle null for each one.
   */
  data class MatchStatus(
    val match: Match?,
    val status: String?,
    val statusMeta: String?,
    val homePlayerFrames: Int?,
    val awayPlayerFrames: Int?,
    val matchHistory: MatchHistory?,
  )

  /**
   * Only id is selected from the match, and it is non-null.
   */
  data class Match(
    val id: String,
  )

  /**
   * Both the list and each frame in it may be null. Frame carries no frame number, so only a
   * frame's place in the list tells frames apart.
   */
  data class MatchHistory(
    val frames: List<Frame?>?,
  )

  data class Frame(
    val homePlayerPoints: Int?,
    val awayPlayerPoints: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "661586f7a8b18bfa431cd8a032ed59cb28f4d02f1c7857c02cd328d507165fa9"

    val OPERATION_DOCUMENT: String
      get() = "query MatchStatus(\$matchId: String) { matchStatus(matchId: \$matchId) { match { id } status statusMeta homePlayerFrames awayPlayerFrames matchHistory { frames { homePlayerPoints awayPlayerPoints } } } }"

    const val OPERATION_NAME: String = "MatchStatus"
  }
}
