/*
 * Converts the JSON result of the player break subscription to and from its Kotlin model. Data
 * reads the playerBreak object through PlayerBreak, which passes its playerIndex object to
 * PlayerIndex. Each fromJson gathers fields into local variables as keys arrive and builds the
 * model after the loop ends, and each toJson writes the fields back in list order. Unlike every
 * other field here, homePlayer and index inside PlayerIndex are required, so a playerIndex object
 * lacking either one fails to parse.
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
import io.velbetia.worldsnookertour.PlayerBreakSubscription

object PlayerBreakSubscription_ResponseAdapter {

  object Data : Adapter<PlayerBreakSubscription.Data> {
    val RESPONSE_NAMES = listOf("playerBreak")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBreakSubscription.Data {
      var _playerBreak: PlayerBreakSubscription.PlayerBreak? = null

      // selectName returns the position of the next key found in RESPONSE_NAMES, and any other
      // result ends the loop; without a playerBreak key the model gets null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _playerBreak = PlayerBreak.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PlayerBreakSubscription.Data(
        playerBreak = _playerBreak
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBreakSubscription.Data) {
      writer.name("playerBreak")
      PlayerBreak.obj().nullable().toJson(writer, customScalarAdapters, value.playerBreak)
    }
  }

  object PlayerBreak : Adapter<PlayerBreakSubscription.PlayerBreak> {
    /**
     * A key's position in this list is its branch number in fromJson, so the list and the when
     * branches must change together.
     */
    val RESPONSE_NAMES = listOf("sequenceNumber", "matchId", "playerIndex", "clockTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBreakSubscription.PlayerBreak {
      var _sequenceNumber: Int? = null
      var _matchId: String? = null
      var _playerIndex: PlayerBreakSubscription.PlayerIndex? = null
      var _clockTime: String? = null

      while (true) {
        // Example: for the key matchId, selectName returns 1, so the value is read as a nullable
        // string into _matchId.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _matchId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null playerIndex gives null here, so PlayerIndex's required fields are checked
          // only when the object is present.
          2 -> _playerIndex = PlayerIndex.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are optional, so any key absent from the response leaves its field null.
      return PlayerBreakSubscription.PlayerBreak(
        sequenceNumber = _sequenceNumber,
        matchId = _matchId,
        playerIndex = _playerIndex,
        clockTime = _clockTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBreakSubscription.PlayerBreak) {
      // All four keys are written in list order, including those whose value is null.
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("matchId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)
      writer.name("playerIndex")
      PlayerIndex.obj().nullable().toJson(writer, customScalarAdapters, value.playerIndex)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }
  }

  object PlayerIndex : Adapter<PlayerBreakSubscription.PlayerIndex> {
    val RESPONSE_NAMES = listOf("homePlayer", "index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBreakSubscription.PlayerIndex {
      var _homePlayer: Boolean? = null
      var _index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter and IntAdapter do not accept null, so a JSON null for either key fails
          // while reading.
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either key never arrives, its variable stays null and the !! throws a
      // NullPointerException.
      return PlayerBreakSubscription.PlayerIndex(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBreakSubscription.PlayerIndex) {
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }
  }
}
