/*
 * Parses and serializes the changeOfPlayer subscription payload for ChangeOfPlayerSubscription.
 * Data reads the lone top-level field and delegates its object to ChangeOfPlayer, which delegates
 * the nested playerIndex object to PlayerIndex. Readers gather values into locals in any arrival
 * order and construct the model once selectName reports no further listed field. Writers emit
 * fields in the order of each RESPONSE_NAMES list.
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

import io.velbetia.worldsnookertour.ChangeOfPlayerSubscription

object ChangeOfPlayerSubscription_ResponseAdapter {
  object Data : Adapter<ChangeOfPlayerSubscription.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangeOfPlayerSubscription.Data {
      var _changeOfPlayer: ChangeOfPlayerSubscription.ChangeOfPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent changeOfPlayer yields a Data whose changeOfPlayer is null, since
          // nullable() maps a JSON null and the local starts as null.
          0 -> _changeOfPlayer =
              ChangeOfPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChangeOfPlayerSubscription.Data(
        changeOfPlayer = _changeOfPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangeOfPlayerSubscription.Data,
    ) {
      writer.name("changeOfPlayer")
      ChangeOfPlayer.obj().nullable().toJson(writer, customScalarAdapters,
          value.changeOfPlayer)
    }

    val RESPONSE_NAMES: List<String> = listOf("changeOfPlayer")
  }

  object ChangeOfPlayer : Adapter<ChangeOfPlayerSubscription.ChangeOfPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangeOfPlayerSubscription.ChangeOfPlayer {
      var _actionId: String? = null
      var _sequenceNumber: Int? = null
      var _playerIndex: ChangeOfPlayerSubscription.PlayerIndex? = null
      var _clockTime: String? = null
      // Every field of this object is optional, so an empty JSON object produces a ChangeOfPlayer
      // with all four properties null and no exception.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // playerIndex may be null as a whole, but when the object is present, its homePlayer and
          // index must both be there.
          2 -> _playerIndex = PlayerIndex.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ChangeOfPlayerSubscription.ChangeOfPlayer(
        actionId = _actionId,
        sequenceNumber = _sequenceNumber,
        playerIndex = _playerIndex,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangeOfPlayerSubscription.ChangeOfPlayer,
    ) {
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)

      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)

      writer.name("playerIndex")
      PlayerIndex.obj().nullable().toJson(writer, customScalarAdapters,
          value.playerIndex)

      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }

    /**
     * The when cases in fromJson depend on this order: actionId is 0, sequenceNumber 1,
     * playerIndex 2 and clockTime 3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "actionId",
      "sequenceNumber",
      "playerIndex",
      "clockTime"
    )
  }

  object PlayerIndex : Adapter<ChangeOfPlayerSubscription.PlayerIndex> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangeOfPlayerSubscription.PlayerIndex {
      var _homePlayer: Boolean? = null
      var _index: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For {"index":1,"homePlayer":true}, selectName returns 1 and then 0, giving
      // PlayerIndex(homePlayer = true, index = 1). Without "index", the !! throws a
      // NullPointerException.
      return ChangeOfPlayerSubscription.PlayerIndex(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    /**
     * The enclosing JSON object is opened by the caller, here through obj() in the parent adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangeOfPlayerSubscription.PlayerIndex,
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
