/*
 * Turns the JSON of a foul event into FoulSubscription.Data and back, through three nested
 * adapters: Data reads the foul object with Foul, and Foul reads its playerIndex object with
 * PlayerIndex. Each fromJson keeps one local per listed name and fills it as selectName reports
 * that name, in whatever order the fields arrive. Once the loop ends it builds the result, so a
 * name that never appears leaves its local null. The obj() wrapper opens and closes each nested
 * JSON object around the inner adapter, so inner fromJson and toJson only handle the fields inside
 * it.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.FoulSubscription

/**
 * Maps the foul payload to and from JSON. Every field may be null except the two inside
 * playerIndex.
 */
object FoulSubscription_ResponseAdapter {
  object Data : Adapter<FoulSubscription.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("foul")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FoulSubscription.Data {
      var _foul: FoulSubscription.Foul? = null

      // Names not in RESPONSE_NAMES are skipped; the else branch leaves the loop once selectName
      // has no further listed name to report.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets "foul": null through as a null foul; obj() enters the object so
          // Foul.fromJson starts at its first field.
          0 -> _foul = Foul.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FoulSubscription.Data(
        foul = _foul
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FoulSubscription.Data,
    ) {
      writer.name("foul")
      // The same wrapper chain as in fromJson writes a JSON null for a null foul, or the whole
      // nested object otherwise.
      Foul.obj().nullable().toJson(writer, customScalarAdapters, value.foul)
    }
  }

  object Foul : Adapter<FoulSubscription.Foul> {
    /**
     * Seven names whose indexes 0 to 6 are the when branches in fromJson; swapping two here
     * without swapping the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("actionId", "sequenceNumber", "matchId", "shotTime", "penalty", "playerIndex", "clockTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FoulSubscription.Foul {
      var _actionId: String? = null
      var _sequenceNumber: Int? = null
      var _matchId: String? = null
      var _shotTime: String? = null
      var _penalty: Int? = null
      var _playerIndex: FoulSubscription.PlayerIndex? = null
      var _clockTime: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _matchId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _shotTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _penalty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null playerIndex gives null here, but a present one must carry both of its
          // fields (see PlayerIndex).
          5 -> _playerIndex = PlayerIndex.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FoulSubscription.Foul(
        actionId = _actionId,
        sequenceNumber = _sequenceNumber,
        matchId = _matchId,
        shotTime = _shotTime,
        penalty = _penalty,
        playerIndex = _playerIndex,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FoulSubscription.Foul,
    ) {
      // All seven fields are written in RESPONSE_NAMES order, so a null field appears as an
      // explicit JSON null instead of being dropped.
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("matchId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)
      writer.name("shotTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shotTime)
      writer.name("penalty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.penalty)
      writer.name("playerIndex")
      PlayerIndex.obj().nullable().toJson(writer, customScalarAdapters, value.playerIndex)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }
  }

  object PlayerIndex : Adapter<FoulSubscription.PlayerIndex> {
    val RESPONSE_NAMES: List<String> = listOf("homePlayer", "index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FoulSubscription.PlayerIndex {
      var _homePlayer: Boolean? = null
      var _index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter and IntAdapter read non-null values, unlike the Nullable adapters used
          // in Foul.
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing homePlayer or index leaves its local null, and !! then throws
      // NullPointerException, which fails the whole foul; for example {"homePlayer": true} alone
      // throws at index.
      return FoulSubscription.PlayerIndex(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FoulSubscription.PlayerIndex,
    ) {
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }
  }
}
