/*
 * Converts the statistics subscription payload between JSON and the StatisticsSubscription model.
 * Data hands the single statistics object to Statistics, which reads scalar fields itself and
 * passes three nested objects to MatchHistory, BallsRemaining and MatchPlayerStatistics. The first
 * and last of those each hold a list that is read element by element by Frame or Player. Nesting
 * always goes through obj() for the object braces and nullable() for JSON null, with list() added
 * for arrays. Every adapter reads keys in any order into locals before building its model, and
 * writes all keys back in RESPONSE_NAMES order.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.StatisticsSubscription

/**
 * Maps the statistics payload to and from JSON. Every field may be null, and list entries may be
 * null too.
 */
object StatisticsSubscription_ResponseAdapter {
  /**
   * fromJson expects the reader to be positioned inside the data object already, since it calls
   * selectName without opening one.
   */
  object Data : Adapter<StatisticsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsSubscription.Data {
      var _statistics: StatisticsSubscription.Statistics? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing statistics value yields Data(statistics = null) instead of failing.
          0 -> _statistics = Statistics.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The model is built only after the loop, so a partly read object never comes back as a Data
      // value.
      return StatisticsSubscription.Data(
        statistics = _statistics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatisticsSubscription.Data,
    ) {
      // This method writes no braces of its own, so the writer must already be inside an object.
      writer.name("statistics")
      Statistics.obj().nullable().toJson(writer, customScalarAdapters, value.statistics)
    }
  }

  object Statistics : Adapter<StatisticsSubscription.Statistics> {
    /**
     * Position in this list is the branch number in fromJson: homePlayerFrames is 0 and
     * matchPlayerStatistics is 7, so the list and the when branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("homePlayerFrames", "awayPlayerFrames", "currentFrameStartTime", "homePlayer", "currentBreak", "matchHistory", "ballsRemaining", "matchPlayerStatistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsSubscription.Statistics {
      var _homePlayerFrames: Int? = null
      var _awayPlayerFrames: Int? = null
      var _currentFrameStartTime: String? = null
      var _homePlayer: Boolean? = null
      var _currentBreak: Int? = null
      var _matchHistory: StatisticsSubscription.MatchHistory? = null
      var _ballsRemaining: StatisticsSubscription.BallsRemaining? = null
      var _matchPlayerStatistics: StatisticsSubscription.MatchPlayerStatistics? = null

      // Each key read is matched against RESPONSE_NAMES and stored in its local, and keys that
      // never appear stay null. For example, {"currentBreak":42} builds a Statistics with
      // currentBreak 42 and seven null fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homePlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _awayPlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _currentFrameStartTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // homePlayer is nullable here, unlike the required Boolean inside the shot payload's
          // playerIndex.
          3 -> _homePlayer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _currentBreak = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The three nested objects are parsed by the sibling adapters below, and each may be
          // null or absent independently.
          5 -> _matchHistory = MatchHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _ballsRemaining = BallsRemaining.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _matchPlayerStatistics = MatchPlayerStatistics.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Construction happens once all keys have been consumed; since every parameter accepts null,
      // no key is required.
      return StatisticsSubscription.Statistics(
        homePlayerFrames = _homePlayerFrames,
        awayPlayerFrames = _awayPlayerFrames,
        currentFrameStartTime = _currentFrameStartTime,
        homePlayer = _homePlayer,
        currentBreak = _currentBreak,
        matchHistory = _matchHistory,
        ballsRemaining = _ballsRemaining,
        matchPlayerStatistics = _matchPlayerStatistics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatisticsSubscription.Statistics,
    ) {
      // All eight keys are written unconditionally, with nulls emitted as JSON null. Across a read
      // and write, an absent key and a null value therefore both come back as an explicit null.
      writer.name("homePlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerFrames)
      writer.name("awayPlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerFrames)
      writer.name("currentFrameStartTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentFrameStartTime)
      writer.name("homePlayer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("currentBreak")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentBreak)
      writer.name("matchHistory")
      MatchHistory.obj().nullable().toJson(writer, customScalarAdapters, value.matchHistory)
      writer.name("ballsRemaining")
      BallsRemaining.obj().nullable().toJson(writer, customScalarAdapters, value.ballsRemaining)
      writer.name("matchPlayerStatistics")
      MatchPlayerStatistics.obj().nullable().toJson(writer, customScalarAdapters, value.matchPlayerStatistics)
    }
  }

  /**
   * Wraps the frames array. The field is List<Frame?>?, so both the list itself and each element
   * may be null.
   */
  object MatchHistory : Adapter<StatisticsSubscription.MatchHistory> {
    val RESPONSE_NAMES: List<String> = listOf("frames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsSubscription.MatchHistory {
      var _frames: List<StatisticsSubscription.Frame?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose inside out: Frame.obj() reads one frame object, nullable() allows
          // a null element, list() reads the JSON array, and the outer nullable() allows the whole
          // array to be null. For example, [{"frameNumber":1}, null] becomes a two-element list
          // whose second entry is null.
          0 -> _frames = Frame.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatisticsSubscription.MatchHistory(
        frames = _frames
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatisticsSubscription.MatchHistory,
    ) {
      // Writing uses the same chain, so null elements are written as JSON null entries and an
      // empty list as an empty array.
      writer.name("frames")
      Frame.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.frames)
    }
  }

  /**
   * Maps one entry of the frames array; a null entry never reaches this adapter because the
   * surrounding nullable() handles it first.
   */
  object Frame : Adapter<StatisticsSubscription.Frame> {
    /**
     * Five per-frame integers, matched to branches 0 to 4 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("frameNumber", "homePlayerPoints", "awayPlayerPoints", "homePlayerFiftyPlusBreaks", "awayPlayerFiftyPlusBreaks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsSubscription.Frame {
      var _frameNumber: Int? = null
      var _homePlayerPoints: Int? = null
      var _awayPlayerPoints: Int? = null
      var _homePlayerFiftyPlusBreaks: Int? = null
      var _awayPlayerFiftyPlusBreaks: Int? = null

      // Every frame field is nullable, so an empty frame object {} yields a Frame with all five
      // values null.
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

      return StatisticsSubscription.Frame(
        frameNumber = _frameNumber,
        homePlayerPoints = _homePlayerPoints,
        awayPlayerPoints = _awayPlayerPoints,
        homePlayerFiftyPlusBreaks = _homePlayerFiftyPlusBreaks,
        awayPlayerFiftyPlusBreaks = _awayPlayerFiftyPlusBreaks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatisticsSubscription.Frame,
    ) {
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

  object BallsRemaining : Adapter<StatisticsSubscription.BallsRemaining> {
    /**
     * Eight counters, possiblePoints and then one per ball colour; list positions 0 to 7 match the
     * when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("possiblePoints", "red", "yellow", "green", "brown", "blue", "pink", "black")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsSubscription.BallsRemaining {
      var _possiblePoints: Int? = null
      var _red: Int? = null
      var _yellow: Int? = null
      var _green: Int? = null
      var _brown: Int? = null
      var _blue: Int? = null
      var _pink: Int? = null
      var _black: Int? = null

      // Each count is read on its own, and no relation between possiblePoints and the ball counts
      // is checked, so the values are stored exactly as received.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _possiblePoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _red = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _yellow = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _green = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _brown = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _blue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _pink = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _black = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatisticsSubscription.BallsRemaining(
        possiblePoints = _possiblePoints,
        red = _red,
        yellow = _yellow,
        green = _green,
        brown = _brown,
        blue = _blue,
        pink = _pink,
        black = _black
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatisticsSubscription.BallsRemaining,
    ) {
      // The eight counts are emitted in the same order, with null written as JSON null.
      writer.name("possiblePoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.possiblePoints)
      writer.name("red")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.red)
      writer.name("yellow")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellow)
      writer.name("green")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.green)
      writer.name("brown")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.brown)
      writer.name("blue")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.blue)
      writer.name("pink")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pink)
      writer.name("black")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.black)
    }
  }

  /**
   * Holds the players array, which is built the same way as MatchHistory.frames: a nullable list
   * of nullable Player objects.
   */
  object MatchPlayerStatistics : Adapter<StatisticsSubscription.MatchPlayerStatistics> {
    val RESPONSE_NAMES: List<String> = listOf("players")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsSubscription.MatchPlayerStatistics {
      var _players: List<StatisticsSubscription.Player?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, "players": null gives players = null, while "players": [] gives an empty
          // list; the model keeps the two cases distinct.
          0 -> _players = Player.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatisticsSubscription.MatchPlayerStatistics(
        players = _players
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatisticsSubscription.MatchPlayerStatistics,
    ) {
      writer.name("players")
      Player.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.players)
    }
  }

  /**
   * Maps one entry of the players array; a null entry is handled by the surrounding nullable() and
   * never reaches this adapter.
   */
  object Player : Adapter<StatisticsSubscription.Player> {
    /**
     * Positions 0 to 6 drive the when branches; averageShotTime is the one String among otherwise
     * Int fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("totalPoints", "averageShotTime", "potRate", "hundredPlusBreaks", "highestBreak", "shotsTaken", "timeOnTable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsSubscription.Player {
      var _totalPoints: Int? = null
      // averageShotTime is kept as the raw JSON string, with no parsing into a number or duration
      // here.
      var _averageShotTime: String? = null
      var _potRate: Int? = null
      var _hundredPlusBreaks: Int? = null
      var _highestBreak: Int? = null
      var _shotsTaken: Int? = null
      var _timeOnTable: Int? = null

      // Missing keys leave their locals null, and each key that is present fills exactly one
      // local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _averageShotTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _potRate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hundredPlusBreaks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _highestBreak = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _shotsTaken = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _timeOnTable = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is forced with !!, so unlike PlayerIndex in the shot payload, a sparse player
      // object never throws here.
      return StatisticsSubscription.Player(
        totalPoints = _totalPoints,
        averageShotTime = _averageShotTime,
        potRate = _potRate,
        hundredPlusBreaks = _hundredPlusBreaks,
        highestBreak = _highestBreak,
        shotsTaken = _shotsTaken,
        timeOnTable = _timeOnTable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatisticsSubscription.Player,
    ) {
      // All seven keys are always written: averageShotTime goes out as a JSON string and the rest
      // as numbers, each of which may be null.
      writer.name("totalPoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPoints)
      writer.name("averageShotTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.averageShotTime)
      writer.name("potRate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.potRate)
      writer.name("hundredPlusBreaks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.hundredPlusBreaks)
      writer.name("highestBreak")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.highestBreak)
      writer.name("shotsTaken")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsTaken)
      writer.name("timeOnTable")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.timeOnTable)
    }
  }
}
