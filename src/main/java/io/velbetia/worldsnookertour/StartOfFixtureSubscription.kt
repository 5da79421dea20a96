/*
 * Defines a GraphQL subscription for fixture-start events on the Apollo Kotlin runtime, with an
 * optional match filter. `serializeVariables` passes the instance to the variables adapter. The
 * response adapter parses each payload into `Data` and `StartOfFixture`. The document, name and id
 * are companion constants, and `rootField` attaches the selections to the schema's Subscription
 * type.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.StartOfFixtureSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.StartOfFixtureSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.StartOfFixtureSubscriptionSelections

/**
 * Apollo treats `Optional.Absent` as an omitted variable, while `Optional.Present(null)` sends an
 * explicit null. For example, `StartOfFixtureSubscription()` omits `matchId`, whereas
 * `StartOfFixtureSubscription(Optional.Present("m1"))` sends it.
 */
data class StartOfFixtureSubscription(
  val matchId: Optional<String?> = Optional.Absent,
) : Subscription<StartOfFixtureSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StartOfFixtureSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StartOfFixtureSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = io.velbetia.worldsnookertour.type.Subscription.type
  )
    .selections(selections = StartOfFixtureSubscriptionSelections.__root)
    .build()

  data class Data(
    val startOfFixture: StartOfFixture?,
  ) : Subscription.Data

  /**
   * Both fields are nullable, matching the nullable `startOfFixture` wrapper in `Data`.
   */
  data class StartOfFixture(
    val sequenceNumber: Int?,
    val matchId: String?,
  )

  companion object {
    const val OPERATION_ID: String = "0a459d8d838aa495cbb0ea1773ebb0005a9af48886805698159a5b852045448e"

    const val OPERATION_NAME: String = "StartOfFixture"

    /**
     * `$matchId` is declared as `String` without `!`, so it may be left out. That is why the
     * Kotlin property is `Optional<String?>`.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription StartOfFixture(\$matchId: String) { startOfFixture(matchId: \$matchId) { sequenceNumber matchId } }"
  }
}
