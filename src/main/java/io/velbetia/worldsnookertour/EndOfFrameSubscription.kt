/*
 * Defines the end-of-frame GraphQL subscription for the Apollo runtime. Like the fixture
 * subscription, it carries an optional matchId, hands over its constant identity and query text,
 * and serializes the variable through a variables adapter. Incoming events are parsed by a
 * response adapter into the nested Data and EndOfFrame types, shaped by the selections given in
 * rootField.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.EndOfFrameSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.EndOfFrameSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.EndOfFrameSubscriptionSelections

/**
 * Subscribes to endOfFrame, optionally providing a match ID to restrict responses to that match only.
 *
 * Each response carries the clock time and both players' frame counts at the end of a frame.
 */

data class EndOfFrameSubscription(
  val matchId: Optional<String> = Optional.Absent
) : Subscription<EndOfFrameSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter is passed the whole instance, so any variable added to the constructor must also
    // be handled there.
    EndOfFrameSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
    EndOfFrameSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = io.velbetia.worldsnookertour.type.Subscription.type
    )
      .selections(EndOfFrameSubscriptionSelections.__root)
      .build()
  }

  /**
   * endOfFrame is nullable, so a delivered event can carry no frame data at all.
   */
  data class Data(
    val endOfFrame: EndOfFrame?
  ) : Subscription.Data

  /**
   * Each field is nullable and arrives unparsed. For example, a frame ending at 5 frames to 3
   * gives homePlayerFrames 5 and awayPlayerFrames 3, and clockTime stays a raw string.
   */
  data class EndOfFrame(
    val sequenceNumber: Int?,
    val matchId: String?,
    val clockTime: String?,
    val homePlayerFrames: Int?,
    val awayPlayerFrames: Int?
  )

  companion object {
    const val OPERATION_ID: String =
        "d93b1b2596472ade2b0a18d1e95a8f609a796c81e32c4bb37ca2bc8028de8a32"

    /**
     * ${'$'} gives a literal dollar sign. The selection set must match the fields of EndOfFrame,
     * or the response adapter cannot fill them.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription EndOfFrame(${'$'}matchId: String) { endOfFrame(matchId: ${'$'}matchId) { sequenceNumber matchId clockTime homePlayerFrames awayPlayerFrames } }"

    const val OPERATION_NAME: String = "EndOfFrame"
  }
}
