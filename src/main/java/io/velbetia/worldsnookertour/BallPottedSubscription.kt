/*
 * Models the BallPotted GraphQL subscription for the Apollo runtime. The colour and matchId values
 * become its variables, and Data, BallPotted and PlayerIndex hold each event the server pushes.
 * The runtime takes the operation text, name and id from the companion constants. It writes the
 * variables through the variables adapter and parses each payload with the adapter that adapter()
 * returns.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.BallPottedSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.BallPottedSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.BallPottedSubscriptionSelections
import io.velbetia.worldsnookertour.type.Subscription

/**
 * Both filters default to Optional.Absent, which the library keeps apart from
 * Optional.Present(null), so an unset filter and an explicit null are different values.
 */
data class BallPottedSubscription(
  val colour: Optional<String> = Optional.Absent,
  val matchId: Optional<String> = Optional.Absent,
) : com.apollographql.apollo3.api.Subscription<BallPottedSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BallPottedSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BallPottedSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // Names the root "data" under the Subscription type, and the selections tree must stay in step
    // with the field set in OPERATION_DOCUMENT.
    return CompiledField.Builder("data", Subscription.type)
    .selections(BallPottedSubscriptionSelections.__root)
    .build()
  }

  data class Data(
    val ballPotted: BallPotted?,
  ) : com.apollographql.apollo3.api.Subscription.Data

  data class BallPotted(
    val actionId: String?,
    val colour: String,
    val sequenceNumber: Int?,
    val matchId: String?,
    val playerIndex: PlayerIndex?,
    val shotTime: String?,
    val clockTime: String?,
  )

  data class PlayerIndex(
    val homePlayer: Boolean,
    val index: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "9a5fba7b75c58d85f373df5a064f2713fff455e664f98d6224a02dd27987f520"

    val OPERATION_DOCUMENT: String
      get() = "subscription BallPotted(\$colour: String, \$matchId: String) { ballPotted(colour: \$colour, matchId: \$matchId) { actionId colour sequenceNumber matchId playerIndex { homePlayer index } shotTime clockTime } }"

    const val OPERATION_NAME: String = "BallPotted"
  }
}
