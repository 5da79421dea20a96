/*
 * Serializes the StartOfFixtureSubscription variables, where matchId is an Optional. A Present
 * value is written, possibly as JSON null, while an Absent one produces no key at all.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import io.velbetia.worldsnookertour.StartOfFixtureSubscription

/**
 * Writes the operation's variables. An Absent argument is left out of the JSON entirely.
 */
object StartOfFixtureSubscription_VariablesAdapter : Adapter<StartOfFixtureSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartOfFixtureSubscription {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartOfFixtureSubscription,
  ) {
    // The name and the value are written only together. Present("m1") yields matchId: "m1", and
    // Present(null) yields matchId: null.
    if (value.matchId is Optional.Present) {
      writer.name("matchId")
      // present() unwraps the Optional so that NullableStringAdapter receives the inner String?.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.matchId)
    }
  }
}
