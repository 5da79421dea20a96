/*
 * Converts the matchStatus query result between JSON and MatchStatusQuery types, from Data down to
 * MatchStatus, its Match, and MatchHistory with its list of Frame scores. Each fromJson collects
 * fields through selectName into locals that start null, in any order, and builds the result after
 * the loop. Each toJson writes every field back in RESPONSE_NAMES order, nulls included. obj()
 * opens and closes each nested object, so the inner adapter only sees that object's fields. Only
 * Match.id is required; every other field may be missing or null.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.MatchStatusQuery

/**
 * Maps the matchStatus result to and from JSON.
 */
object MatchStatusQuery_ResponseAdapter {
  object Data : Adapter<MatchStatusQuery.Data> {
    /**
     * Index 0 here is the single when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("matchStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchStatusQuery.Data {
      var _matchStatus: MatchStatusQuery.MatchStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent matchStatus leaves Data.matchStatus null.
          0 -> _matchStatus = MatchStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchStatusQuery.Data(
        matchStatus = _matchStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MatchStatusQuery.Data,
    ) {
      writer.name("matchStatus")
      MatchStatus.obj().nullable().toJson(writer, customScalarAdapters, value.matchStatus)
    }
  }

  object MatchStatus : Adapter<MatchStatusQuery.MatchStatus> {
    /**
     * Indexes 0 to 5 in this list are the when branches in fromJson, so the two must be reordered
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("match", "status", "statusMeta", "homePlayerFrames", "awayPlayerFrames", "matchHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchStatusQuery.MatchStatus {
      var _match: MatchStatusQuery.Match? = null
      var _status: String? = null
      var _statusMeta: String? = null
      var _homePlayerFrames: Int? = null
      var _awayPlayerFrames: Int? = null
      var _matchHistory: MatchStatusQuery.MatchHistory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Match and MatchHistory are nested objects, and each is null when the JSON holds null
          // or omits it.
          0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _statusMeta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The frame counts are read as nullable Ints, so a missing or null count stays null
          // rather than becoming 0.
          3 -> _homePlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _awayPlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _matchHistory = MatchHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchStatusQuery.MatchStatus(
        match = _match,
        status = _status,
        statusMeta = _statusMeta,
        homePlayerFrames = _homePlayerFrames,
        awayPlayerFrames = _awayPlayerFrames,
        matchHistory = _matchHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MatchStatusQuery.MatchStatus,
    ) {
      // All six fields are written, so a null status or frame count appears as an explicit JSON
      // null.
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
      writer.name("matchHistory")
      MatchHistory.obj().nullable().toJson(writer, customScalarAdapters, value.matchHistory)
    }
  }

  object Match : Adapter<MatchStatusQuery.Match> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchStatusQuery.Match {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string here, unlike the nullable fields elsewhere in
          // this file.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the match object has no id, _id stays null and !! throws NullPointerException, so a
      // Match is never built without an id.
      return MatchStatusQuery.Match(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MatchStatusQuery.Match,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object MatchHistory : Adapter<MatchStatusQuery.MatchHistory> {
    /**
     * The single name frames maps to index 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("frames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchStatusQuery.MatchHistory {
      var _frames: List<MatchStatusQuery.Frame?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: the outer nullable() allows "frames": null, list() reads the
          // array, the inner nullable() allows null items, and obj() reads each item. Example:
          // [null, {"homePlayerPoints": 45}] becomes [null, Frame(homePlayerPoints = 45,
          // awayPlayerPoints = null)].
          0 -> _frames = Frame.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchStatusQuery.MatchHistory(
        frames = _frames
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MatchStatusQuery.MatchHistory,
    ) {
      writer.name("frames")
      // The same chain writes null for a null list, or an array in which null items stay null.
      Frame.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.frames)
    }
  }

  object Frame : Adapter<MatchStatusQuery.Frame> {
    /**
     * Only the points for each side are read; unlike the Frame in ShotHistoryQuery, this one has
     * no frame number.
     */
    val RESPONSE_NAMES: List<String> = listOf("homePlayerPoints", "awayPlayerPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchStatusQuery.Frame {
      var _homePlayerPoints: Int? = null
      var _awayPlayerPoints: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both points are nullable, so a frame that lacks one keeps it null.
          0 -> _homePlayerPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _awayPlayerPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchStatusQuery.Frame(
        homePlayerPoints = _homePlayerPoints,
        awayPlayerPoints = _awayPlayerPoints
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MatchStatusQuery.Frame,
    ) {
      // Both points are written even when null.
      writer.name("homePlayerPoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerPoints)
      writer.name("awayPlayerPoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerPoints)
    }
  }
}
