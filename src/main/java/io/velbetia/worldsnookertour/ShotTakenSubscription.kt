/*
 * Defines a GraphQL subscription for shot events in one match, built on the Apollo Kotlin runtime.
 * The caller supplies `matchId`; `serializeVariables` hands it to the variables adapter. Incoming
 * payloads are parsed by the response adapter into `Data`, `ShotTaken` and `PlayerIndex`. The
 * operation text, name and id come from companion constants, and `rootField` joins the selection
 * set to the schema's Subscription type.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.ShotTakenSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.ShotTakenSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.ShotTakenSubscriptionSelections

/**
 * `matchId` is non-null here because the document declares `$matchId` as `String!`.
 */
data class ShotTakenSubscription(
  val matchId: String,
) : Subscription<ShotTakenSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ShotTakenSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ShotTakenSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = io.velbetia.worldsnookertour.type.Subscription.type
  )
    .selections(selections = ShotTakenSubscriptionSelections.__root)
    .build()

  /**
   * `shotTaken` is nullable, so an event can arrive without a shot. Every `ShotTaken` field is
   * nullable as well.
   */
  data class Data(
    val shotTaken: ShotTaken?,
  ) : Subscription.Data

  data class ShotTaken(
    val actionId: String?,
    val sequenceNumber: Int?,
    val matchId: String?,
    val shotTime: String?,
    val playerIndex: PlayerIndex?,
    val clockTime: String?,
  )

  data class PlayerIndex(
    val homePlayer: Boolean,
    val index: Int,
  )

  companion object {
    const val OPERATION_ID: String = "047c4a57ce801039849517d00ec1ebd6c29dc88358b2aaca747a45e25c1c45e6"

    const val OPERATION_NAME: String = "ShotTaken"

    /**
     * The nested selection `playerIndex { homePlayer index }` corresponds to the `PlayerIndex`
     * class. Its field list matches the `ShotTaken` properties one for one.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription ShotTaken(\$matchId: String!) { shotTaken(matchId: \$matchId) { actionId sequenceNumber matchId shotTime playerIndex { homePlayer index } clockTime } }"
  }
}
