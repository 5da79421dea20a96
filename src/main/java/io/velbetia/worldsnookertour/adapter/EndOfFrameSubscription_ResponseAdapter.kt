/*
 * This converts the end-of-frame subscription's reply between JSON and EndOfFrameSubscription
 * objects. Data handles the top-level object and hands its endOfFrame value to EndOfFrame. That
 * value is wrapped by obj() for the surrounding JSON object, and by nullable() so that a JSON null
 * gives a null endOfFrame. Both fromJson methods keep one local per field, start it at null, and
 * fill it in as the matching key arrives.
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

import io.velbetia.worldsnookertour.EndOfFrameSubscription

/**
 * Maps the endOfFrame payload to and from JSON; every field may be missing or null.
 */
object EndOfFrameSubscription_ResponseAdapter {
  object Data : Adapter<EndOfFrameSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("endOfFrame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EndOfFrameSubscription.Data {
      var _endOfFrame: EndOfFrameSubscription.EndOfFrame? = null

      while (true) {
        // selectName gives the index of the next key within RESPONSE_NAMES. Any other result ends
        // the loop, and the object is built from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _endOfFrame = EndOfFrame.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EndOfFrameSubscription.Data(
        endOfFrame = _endOfFrame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EndOfFrameSubscription.Data,
    ) {
      writer.name("endOfFrame")
      EndOfFrame.obj().nullable().toJson(writer, customScalarAdapters, value.endOfFrame)
    }
  }

  object EndOfFrame : Adapter<EndOfFrameSubscription.EndOfFrame> {
    /**
     * The order of these names fixes the indices 0 to 4 used in fromJson below. Reordering one
     * without the other puts values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("sequenceNumber", "matchId", "clockTime", "homePlayerFrames", "awayPlayerFrames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EndOfFrameSubscription.EndOfFrame {
      var _sequenceNumber: Int? = null
      var _matchId: String? = null
      var _clockTime: String? = null
      var _homePlayerFrames: Int? = null
      var _awayPlayerFrames: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _matchId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _homePlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _awayPlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key that never arrived leaves its local null, so a missing field and an explicit null
      // give the same result. For example, {"sequenceNumber": 42, "homePlayerFrames": 3} builds
      // EndOfFrame(42, null, null, 3, null).
      return EndOfFrameSubscription.EndOfFrame(
        sequenceNumber = _sequenceNumber,
        matchId = _matchId,
        clockTime = _clockTime,
        homePlayerFrames = _homePlayerFrames,
        awayPlayerFrames = _awayPlayerFrames
      )
    }

    /**
     * All five keys are written every time, null values included, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EndOfFrameSubscription.EndOfFrame,
    ) {
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("matchId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
      writer.name("homePlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerFrames)
      writer.name("awayPlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerFrames)
    }
  }
}
