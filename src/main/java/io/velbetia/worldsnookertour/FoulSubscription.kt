/*
 * This class describes the foul subscription of one match to the Apollo client. id(), document()
 * and name() hand over the operation, serializeVariables() writes matchId through
 * FoulSubscription_VariablesAdapter, and adapter() parses each event into Data through
 * FoulSubscription_ResponseAdapter. The nested classes mirror the selection set in
 * OPERATION_DOCUMENT field for field, so a field added to one must also be added to the other and
 * to both adapters.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.FoulSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.FoulSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.FoulSubscriptionSelections
import io.velbetia.worldsnookertour.type.Subscription

/**
 * Sent for each foul; penalty is the points awarded to the opponent.
 */
data class FoulSubscription(
  val matchId: Optional<String> = Optional.Absent,
) : com.apollographql.apollo3.api.Subscription<FoulSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FoulSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FoulSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Subscription.type)
    .selections(FoulSubscriptionSelections.__root)
    .build()
  }

  /**
   * foul is nullable, so an event can arrive with no foul in it.
   */
  data class Data(
    val foul: Foul?,
  ) : com.apollographql.apollo3.api.Subscription.Data

  data class Foul(
    val actionId: String?,
    val sequenceNumber: Int?,
    val matchId: String?,
    val shotTime: String?,
    val penalty: Int?,
    val playerIndex: PlayerIndex?,
    val clockTime: String?,
  )

  /**
   * homePlayer and index are non-null once playerIndex is present, but playerIndex itself may be
   * null.
   */
  data class PlayerIndex(
    val homePlayer: Boolean,
    val index: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "83447d20116007f4e894d705fd4c7fe5ec8fa196093dbb61dde93e0863d4c931"

    /**
     * This is a getter rather than a const, but it returns the same text on every call.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription Foul(\$matchId: String) { foul(matchId: \$matchId) { actionId sequenceNumber matchId shotTime penalty playerIndex { homePlayer index } clockTime } }"

    const val OPERATION_NAME: String = "Foul"
  }
}
