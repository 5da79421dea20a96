/*
 * Models the ChangeOfPlayer GraphQL subscription for the Apollo runtime, with one optional matchId
 * filter. Data, ChangeOfPlayer and PlayerIndex hold each event the server pushes. The runtime
 * reads the text, name and id from the companion constants and writes the variable with the
 * variables adapter. It parses each payload with the adapter from adapter(), and the Data fields
 * follow the selection set in OPERATION_DOCUMENT.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.ChangeOfPlayerSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.ChangeOfPlayerSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.ChangeOfPlayerSubscriptionSelections
import io.velbetia.worldsnookertour.type.Subscription

/**
 * matchId defaults to Optional.Absent, which the library keeps apart from Optional.Present(null).
 */
data class ChangeOfPlayerSubscription(
  val matchId: Optional<String> = Optional.Absent,
) : com.apollographql.apollo3.api.Subscription<ChangeOfPlayerSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChangeOfPlayerSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChangeOfPlayerSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Subscription.type)
    .selections(ChangeOfPlayerSubscriptionSelections.__root)
    .build()
  }

  /**
   * changeOfPlayer is nullable, so an event whose field arrives as null still parses, and callers
   * must check it before use.
   */
  data class Data(
    val changeOfPlayer: ChangeOfPlayer?,
  ) : com.apollographql.apollo3.api.Subscription.Data

  data class ChangeOfPlayer(
    val actionId: String?,
    val sequenceNumber: Int?,
    val playerIndex: PlayerIndex?,
    val clockTime: String?,
  )

  /**
   * Declared separately from BallPottedSubscription.PlayerIndex, so the two are distinct types
   * even though their fields match.
   */
  data class PlayerIndex(
    val homePlayer: Boolean,
    val index: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "08377abdf2e6bd0994edc2d8dc1ffcaa273229572736addda9dc044826139735"

    val OPERATION_DOCUMENT: String
      get() = "subscription ChangeOfPlayer(\$matchId: String) { changeOfPlayer(matchId: \$matchId) { actionId sequenceNumber playerIndex { homePlayer index } clockTime } }"

    const val OPERATION_NAME: String = "ChangeOfPlayer"
  }
}
