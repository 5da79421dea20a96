/*
 * Converts the shotTaken subscription payload between JSON and the ShotTakenSubscription model.
 * Data reads the top-level shotTaken object and delegates it to ShotTaken, which in turn delegates
 * its playerIndex object to PlayerIndex. Each nesting step goes through obj() and nullable(),
 * which open and close the JSON object and map a JSON null to a null field. Reading collects each
 * field into a local variable and builds the model once the object's keys run out, while writing
 * emits every key in RESPONSE_NAMES order.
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

import io.velbetia.worldsnookertour.ShotTakenSubscription

/**
 * Maps the shotTaken payload to and from JSON. Inside a present playerIndex both fields are
 * required.
 */
object ShotTakenSubscription_ResponseAdapter {
  object Data : Adapter<ShotTakenSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shotTaken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotTakenSubscription.Data {
      var _shotTaken: ShotTakenSubscription.ShotTaken? = null

      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, and any other result ends the
        // loop, so a missing shotTaken key leaves the field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _shotTaken = ShotTaken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotTakenSubscription.Data(
        shotTaken = _shotTaken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotTakenSubscription.Data,
    ) {
      writer.name("shotTaken")
      ShotTaken.obj().nullable().toJson(writer, customScalarAdapters, value.shotTaken)
    }
  }

  object ShotTaken : Adapter<ShotTakenSubscription.ShotTaken> {
    /**
     * The index of each name is the branch number in fromJson below, so reordering this list
     * requires renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("actionId", "sequenceNumber", "matchId", "shotTime", "playerIndex", "clockTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotTakenSubscription.ShotTaken {
      var _actionId: String? = null
      var _sequenceNumber: Int? = null
      var _matchId: String? = null
      var _shotTime: String? = null
      var _playerIndex: ShotTakenSubscription.PlayerIndex? = null
      var _clockTime: String? = null

      while (true) {
        // Keys are matched by name, so input order does not matter; if a key repeats, the later
        // value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _matchId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _shotTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // playerIndex may be null or absent as a whole, but when it is present its object is
          // parsed strictly by PlayerIndex.
          4 -> _playerIndex = PlayerIndex.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotTakenSubscription.ShotTaken(
        actionId = _actionId,
        sequenceNumber = _sequenceNumber,
        matchId = _matchId,
        shotTime = _shotTime,
        playerIndex = _playerIndex,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotTakenSubscription.ShotTaken,
    ) {
      // Every field is written even when null, producing an explicit JSON null, so the output
      // always carries all six keys.
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("matchId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)
      writer.name("shotTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shotTime)
      writer.name("playerIndex")
      PlayerIndex.obj().nullable().toJson(writer, customScalarAdapters, value.playerIndex)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }
  }

  object PlayerIndex : Adapter<ShotTakenSubscription.PlayerIndex> {
    val RESPONSE_NAMES: List<String> = listOf("homePlayer", "index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotTakenSubscription.PlayerIndex {
      // Unlike ShotTaken, both fields are read with the non-null BooleanAdapter and IntAdapter, so
      // a JSON null for either is not accepted.
      var _homePlayer: Boolean? = null
      var _index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing key leaves its local null, and !! then throws a NullPointerException. For
      // example, {"homePlayer":true,"index":2} gives PlayerIndex(true, 2), while
      // {"homePlayer":true} fails on index.
      return ShotTakenSubscription.PlayerIndex(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotTakenSubscription.PlayerIndex,
    ) {
      // No null handling is needed here, because both properties are passed straight to non-null
      // adapters.
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }
  }
}
