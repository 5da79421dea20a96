/*
 * Converts the JSON payload of the ballPotted subscription into BallPottedSubscription model
 * objects, and writes those objects back out. Data reads the single top-level field and hands its
 * nested object to BallPotted, which hands its playerIndex object to PlayerIndex, so parsing walks
 * the tree from the outside in. Each fromJson collects fields into local variables in whatever
 * order the JSON gives them, and builds the model only after the object ends. Each toJson writes
 * the same fields in the fixed order of its RESPONSE_NAMES list.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.BallPottedSubscription

object BallPottedSubscription_ResponseAdapter {
  object Data : Adapter<BallPottedSubscription.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BallPottedSubscription.Data {
      var _ballPotted: BallPottedSubscription.BallPotted? = null
      while (true) {
        // selectName returns the position of the next field name in RESPONSE_NAMES, so the case
        // numbers below are tied to that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() steps into and out of the nested JSON object, and nullable() turns a JSON null
          // into a Kotlin null; a null or missing ballPotted leaves the field null.
          0 -> _ballPotted = BallPotted.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return BallPottedSubscription.Data(
        ballPotted = _ballPotted
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BallPottedSubscription.Data,
    ) {
      // This method does not open or close a JSON object itself; it writes into one the caller has
      // already begun.
      writer.name("ballPotted")
      BallPotted.obj().nullable().toJson(writer, customScalarAdapters,
          value.ballPotted)
    }

    val RESPONSE_NAMES: List<String> = listOf("ballPotted")
  }

  object BallPotted : Adapter<BallPottedSubscription.BallPotted> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BallPottedSubscription.BallPotted {
      var _actionId: String? = null
      var _colour: String? = null
      var _sequenceNumber: Int? = null
      var _matchId: String? = null
      var _playerIndex: BallPottedSubscription.PlayerIndex? = null
      var _shotTime: String? = null
      var _clockTime: String? = null
      // Fields may arrive in any order. For example, {"sequenceNumber":5,"colour":"red"} yields
      // index 2 and then index 1. The result has colour "red", sequenceNumber 5 and all other
      // fields null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // colour is the only field here read with the non-null StringAdapter, and it must be
          // present, because the !! below throws a NullPointerException when the JSON lacks it.
          1 -> _colour = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _matchId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _playerIndex = PlayerIndex.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _shotTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BallPottedSubscription.BallPotted(
        actionId = _actionId,
        colour = _colour!!,
        sequenceNumber = _sequenceNumber,
        matchId = _matchId,
        playerIndex = _playerIndex,
        shotTime = _shotTime,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BallPottedSubscription.BallPotted,
    ) {
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)

      writer.name("colour")
      StringAdapter.toJson(writer, customScalarAdapters, value.colour)

      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)

      writer.name("matchId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)

      writer.name("playerIndex")
      PlayerIndex.obj().nullable().toJson(writer, customScalarAdapters,
          value.playerIndex)

      writer.name("shotTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shotTime)

      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }

    /**
     * fromJson maps indices 0 to 6 to these names by position. Reordering or inserting a name here
     * without changing the when cases would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "actionId",
      "colour",
      "sequenceNumber",
      "matchId",
      "playerIndex",
      "shotTime",
      "clockTime"
    )
  }

  object PlayerIndex : Adapter<BallPottedSubscription.PlayerIndex> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BallPottedSubscription.PlayerIndex {
      var _homePlayer: Boolean? = null
      var _index: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both homePlayer and index are required. If either is absent from the JSON, !! throws and
      // the exception propagates out of the enclosing ballPotted parse.
      return BallPottedSubscription.PlayerIndex(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BallPottedSubscription.PlayerIndex,
    ) {
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)

      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "homePlayer",
      "index"
    )
  }
}
