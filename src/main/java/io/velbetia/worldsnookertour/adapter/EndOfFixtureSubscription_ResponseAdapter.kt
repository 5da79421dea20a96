/*
 * Reads and writes the endOfFixture subscription payload for EndOfFixtureSubscription. Data
 * handles the single top-level field and passes its nested object to EndOfFixture, which collects
 * sequenceNumber and matchId in whatever order they arrive and builds the model when the object
 * ends.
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

import io.velbetia.worldsnookertour.EndOfFixtureSubscription

object EndOfFixtureSubscription_ResponseAdapter {
  object Data : Adapter<EndOfFixtureSubscription.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EndOfFixtureSubscription.Data {
      var _endOfFixture: EndOfFixtureSubscription.EndOfFixture? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null, or no endOfFixture key at all, leaves endOfFixture null in the returned
          // Data.
          0 -> _endOfFixture =
              EndOfFixture.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EndOfFixtureSubscription.Data(
        endOfFixture = _endOfFixture
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EndOfFixtureSubscription.Data,
    ) {
      writer.name("endOfFixture")
      EndOfFixture.obj().nullable().toJson(writer, customScalarAdapters,
          value.endOfFixture)
    }

    val RESPONSE_NAMES: List<String> = listOf("endOfFixture")
  }

  object EndOfFixture : Adapter<EndOfFixtureSubscription.EndOfFixture> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EndOfFixtureSubscription.EndOfFixture {
      // Both fields are nullable and never forced with !!, so a payload such as {"matchId":"x"}
      // parses to sequenceNumber null and matchId "x" without error.
      var _sequenceNumber: Int? = null
      var _matchId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _matchId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EndOfFixtureSubscription.EndOfFixture(
        sequenceNumber = _sequenceNumber,
        matchId = _matchId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EndOfFixtureSubscription.EndOfFixture,
    ) {
      // Output order is sequenceNumber and then matchId, and a null value is written as JSON null
      // rather than being left out.
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)

      writer.name("matchId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)
    }

    /**
     * Index 0 in fromJson means sequenceNumber and index 1 means matchId, so this list and the
     * when cases must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "sequenceNumber",
      "matchId"
    )
  }
}
