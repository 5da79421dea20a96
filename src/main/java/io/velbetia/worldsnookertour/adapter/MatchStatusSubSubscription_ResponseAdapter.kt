/*
 * Converts the JSON result of the match status subscription to and from its Kotlin model, with one
 * adapter object for each nested selection. Reading starts at Data, which passes the statistics
 * object to Statistics. Statistics passes match to Match and matchHistory to MatchHistory, and
 * MatchHistory reads each entry of frames with Frame. Each fromJson collects fields into local
 * variables in whatever order the keys arrive, then builds the model after the loop ends; each
 * toJson writes the same fields back in the order of RESPONSE_NAMES. The obj() and nullable()
 * wrappers let these field-level adapters be nested inside JSON objects and accept JSON null.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import io.velbetia.worldsnookertour.MatchStatusSubSubscription

object MatchStatusSubSubscription_ResponseAdapter {

  object Data : Adapter<MatchStatusSubSubscription.Data> {
    /**
     * Keys passed to selectName; a key's position in this list is the branch number used in
     * fromJson, so reordering the list without the when branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES = listOf("statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchStatusSubSubscription.Data {
      var _statistics: MatchStatusSubSubscription.Statistics? = null

      // selectName returns the index of the next key found in RESPONSE_NAMES, and any other result
      // ends the loop; a key that never arrives leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When statistics is JSON null, nullable() returns null without calling Statistics.
          0 -> _statistics = Statistics.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchStatusSubSubscription.Data(
        statistics = _statistics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchStatusSubSubscription.Data) {
      writer.name("statistics")
      // The key is written even when statistics is null, so the output carries an explicit null
      // instead of omitting the field.
      Statistics.obj().nullable().toJson(writer, customScalarAdapters, value.statistics)
    }
  }

  object Statistics : Adapter<MatchStatusSubSubscription.Statistics> {
    /**
     * Nine keys map to branches 0 through 8 in fromJson, in this order.
     */
    val RESPONSE_NAMES = listOf("match", "status", "statusMeta", "homePlayerFrames", "awayPlayerFrames", "clockTime", "currentFrameStartTime", "homePlayer", "matchHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchStatusSubSubscription.Statistics {
      var _match: MatchStatusSubSubscription.Match? = null
      var _status: String? = null
      var _statusMeta: String? = null
      var _homePlayerFrames: Int? = null
      var _awayPlayerFrames: Int? = null
      var _clockTime: String? = null
      var _currentFrameStartTime: String? = null
      var _homePlayer: Boolean? = null
      var _matchHistory: MatchStatusSubSubscription.MatchHistory? = null

      while (true) {
        // Example: for the key homePlayerFrames, selectName returns 3, so the integer is stored in
        // _homePlayerFrames.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _statusMeta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _homePlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _awayPlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _currentFrameStartTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _homePlayer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _matchHistory = MatchHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field of Statistics is nullable, so a partial object still builds, with absent keys
      // left null.
      return MatchStatusSubSubscription.Statistics(
        match = _match,
        status = _status,
        statusMeta = _statusMeta,
        homePlayerFrames = _homePlayerFrames,
        awayPlayerFrames = _awayPlayerFrames,
        clockTime = _clockTime,
        currentFrameStartTime = _currentFrameStartTime,
        homePlayer = _homePlayer,
        matchHistory = _matchHistory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchStatusSubSubscription.Statistics) {
      // All nine keys are written in the fixed list order, including those whose value is null.
      writer.name("match")
      Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("statusMeta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusMeta)
      writer.name("homePlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerFrames)
      writer.name("awayPlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerFrames)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
      writer.name("currentFrameStartTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentFrameStartTime)
      writer.name("homePlayer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("matchHistory")
      MatchHistory.obj().nullable().toJson(writer, customScalarAdapters, value.matchHistory)
    }
  }

  object Match : Adapter<MatchStatusSubSubscription.Match> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchStatusSubSubscription.Match {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept null, so a JSON null id fails here rather than being
          // stored.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is the only required field in this file: if the key never arrives, _id stays null and
      // the !! throws a NullPointerException.
      return MatchStatusSubSubscription.Match(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchStatusSubSubscription.Match) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object MatchHistory : Adapter<MatchStatusSubSubscription.MatchHistory> {
    val RESPONSE_NAMES = listOf("frames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchStatusSubSubscription.MatchHistory {
      var _frames: List<MatchStatusSubSubscription.Frame?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // frames is nullable at two levels: a JSON null gives a null list, while [ {…}, null ]
          // gives a two-element list whose second element is null.
          0 -> _frames = Frame.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchStatusSubSubscription.MatchHistory(
        frames = _frames
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchStatusSubSubscription.MatchHistory) {
      writer.name("frames")
      // Mirrors the reading chain, so null elements and a null list are both written back as JSON
      // null.
      Frame.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.frames)
    }
  }

  object Frame : Adapter<MatchStatusSubSubscription.Frame> {
    /**
     * Five optional integer keys map to branches 0 through 4 in fromJson, in this order.
     */
    val RESPONSE_NAMES = listOf("frameNumber", "homePlayerPoints", "awayPlayerPoints", "homePlayerFiftyPlusBreaks", "awayPlayerFiftyPlusBreaks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchStatusSubSubscription.Frame {
      var _frameNumber: Int? = null
      var _homePlayerPoints: Int? = null
      var _awayPlayerPoints: Int? = null
      var _homePlayerFiftyPlusBreaks: Int? = null
      var _awayPlayerFiftyPlusBreaks: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _frameNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _homePlayerPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _awayPlayerPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _homePlayerFiftyPlusBreaks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _awayPlayerFiftyPlusBreaks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A frame missing any of these keys still builds, with that field left null.
      return MatchStatusSubSubscription.Frame(
        frameNumber = _frameNumber,
        homePlayerPoints = _homePlayerPoints,
        awayPlayerPoints = _awayPlayerPoints,
        homePlayerFiftyPlusBreaks = _homePlayerFiftyPlusBreaks,
        awayPlayerFiftyPlusBreaks = _awayPlayerFiftyPlusBreaks
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchStatusSubSubscription.Frame) {
      writer.name("frameNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.frameNumber)
      writer.name("homePlayerPoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerPoints)
      writer.name("awayPlayerPoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerPoints)
      writer.name("homePlayerFiftyPlusBreaks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerFiftyPlusBreaks)
      writer.name("awayPlayerFiftyPlusBreaks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerFiftyPlusBreaks)
    }
  }
}
