/*
 * Describes one GraphQL subscription for the Apollo runtime. The instance holds the optional
 * matchId variable, gives the runtime its fixed id, name and query text, and writes its variables
 * through a variables adapter. Each incoming event is read into Data through a response adapter,
 * and rootField ties that reading to the compiled selection tree.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.EndOfFixtureSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.EndOfFixtureSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.EndOfFixtureSubscriptionSelections

/**
 * Subscribes to endOfFixture, optionally providing a match ID to restrict responses to that match only.
 *
 * Each response carries the sequence number and the match ID of the fixture that has ended.
 */

data class EndOfFixtureSubscription(
  val matchId: Optional<String> = Optional.Absent
) : Subscription<EndOfFixtureSubscription.Data> {
  /**
   * id(), document() and name() return companion constants, so every instance reports the same
   * operation whatever its matchId.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives this whole instance and reads matchId from it.
    EndOfFixtureSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
    EndOfFixtureSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = io.velbetia.worldsnookertour.type.Subscription.type
    )
      .selections(EndOfFixtureSubscriptionSelections.__root)
      .build()
  }

  /**
   * Both endOfFixture and its fields are nullable, so an event can arrive empty or partial, and
   * callers must check each value for null.
   */
  data class Data(
    val endOfFixture: EndOfFixture?
  ) : Subscription.Data

  data class EndOfFixture(
    val sequenceNumber: Int?,
    val matchId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "6f5e16aabc241b1f33f5770bd5f6de0602fd6308dad9315a48c6b8b2d7ed8b6e"

    /**
     * The getter rebuilds the string on each access. The ${'$'} form writes a literal dollar sign,
     * so $matchId reaches the server as a GraphQL variable and is not a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription EndOfFixture(${'$'}matchId: String) { endOfFixture(matchId: ${'$'}matchId) { sequenceNumber matchId } }"

    const val OPERATION_NAME: String = "EndOfFixture"
  }
}
