/*
 * Converts the startOfFixture subscription payload between JSON and model objects. Data reads the
 * top-level object and hands the nested startOfFixture object to the StartOfFixture adapter
 * through obj() and nullable(), which handle the object's braces and a JSON null. Both nested
 * fields are nullable, so a missing key or a null value simply leaves them null. toJson writes the
 * same keys back in list order, nulls included.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.StartOfFixtureSubscription

/**
 * Maps the startOfFixture payload, which carries only sequenceNumber and matchId.
 */
object StartOfFixtureSubscription_ResponseAdapter {
  object Data : Adapter<StartOfFixtureSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("startOfFixture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartOfFixtureSubscription.Data {
      var _startOfFixture: StartOfFixtureSubscription.StartOfFixture? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a Data whose startOfFixture is null rather than an error.
          0 -> _startOfFixture = StartOfFixture.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StartOfFixtureSubscription.Data(
        startOfFixture = _startOfFixture
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartOfFixtureSubscription.Data,
    ) {
      writer.name("startOfFixture")
      StartOfFixture.obj().nullable().toJson(writer, customScalarAdapters, value.startOfFixture)
    }
  }

  object StartOfFixture : Adapter<StartOfFixtureSubscription.StartOfFixture> {
    val RESPONSE_NAMES: List<String> = listOf("sequenceNumber", "matchId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartOfFixtureSubscription.StartOfFixture {
      var _sequenceNumber: Int? = null
      var _matchId: String? = null

      // Keys may come in any order: selectName maps each one to its index in RESPONSE_NAMES, and
      // any other result ends the loop. For example, {"matchId":"m"} gives sequenceNumber null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _matchId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StartOfFixtureSubscription.StartOfFixture(
        sequenceNumber = _sequenceNumber,
        matchId = _matchId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartOfFixtureSubscription.StartOfFixture,
    ) {
      // Both keys are always written, as JSON null when the value is null.
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("matchId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)
    }
  }
}
