/*
 * Converts the shot history query result between JSON and ShotHistoryQuery types. Data reads two
 * parts: a match status with its frame scores, and a list of history items whose kind is given by
 * __typename. ShotHistory reads __typename first, then hands the same item to each fragment
 * adapter whose type matches, rewinding between passes; this depends on the buffered reader that
 * obj(true) supplies in Data. Each fragment has its own player-index adapter, and in every one of
 * them homePlayer and index are required. toJson writes fields back in RESPONSE_NAMES order, with
 * fragment fields written into the item's own object.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import io.velbetia.worldsnookertour.ShotHistoryQuery

/**
 * Maps the shot history result to and from JSON. Each history item is buffered so that every
 * inline fragment matching its __typename can read it.
 */
object ShotHistoryQuery_ResponseAdapter {
  object Data : Adapter<ShotHistoryQuery.Data> {
    /**
     * Indexes 0 and 1 are the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("matchStatus", "shotHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.Data {
      var _matchStatus: ShotHistoryQuery.MatchStatus? = null
      var _shotHistory: List<ShotHistoryQuery.ShotHistory?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // matchStatus is an ordinary nested object, read without buffering.
          0 -> _matchStatus = MatchStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each history item so that ShotHistory can call rewind on it, which a
          // streaming reader cannot do. The outer nullable() allows "shotHistory": null and the
          // inner one allows null items, so [null, {"__typename": "Foul"}] gives a list whose
          // first entry is null.
          1 -> _shotHistory = ShotHistory.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotHistoryQuery.Data(
        matchStatus = _matchStatus,
        shotHistory = _shotHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.Data,
    ) {
      writer.name("matchStatus")
      MatchStatus.obj().nullable().toJson(writer, customScalarAdapters, value.matchStatus)
      writer.name("shotHistory")
      // Written with the same wrapper chain, so a null list and null items go out as JSON nulls.
      ShotHistory.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.shotHistory)
    }
  }

  object MatchStatus : Adapter<ShotHistoryQuery.MatchStatus> {
    /**
     * Indexes 0 to 5 are the when branches in fromJson; all six fields are nullable here.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentFrameStartTime", "homePlayerFrames", "awayPlayerFrames", "currentBreak", "homePlayer", "matchHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.MatchStatus {
      var _currentFrameStartTime: String? = null
      var _homePlayerFrames: Int? = null
      var _awayPlayerFrames: Int? = null
      var _currentBreak: Int? = null
      var _homePlayer: Boolean? = null
      var _matchHistory: ShotHistoryQuery.MatchHistory? = null

      // Fields may arrive in any order, names not listed are skipped, and the loop ends when no
      // listed name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentFrameStartTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _homePlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _awayPlayerFrames = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A missing currentBreak stays null, not 0.
          3 -> _currentBreak = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This homePlayer is a nullable Boolean read with NullableBooleanAdapter, unlike the
          // required homePlayer inside the player-index objects.
          4 -> _homePlayer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _matchHistory = MatchHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotHistoryQuery.MatchStatus(
        currentFrameStartTime = _currentFrameStartTime,
        homePlayerFrames = _homePlayerFrames,
        awayPlayerFrames = _awayPlayerFrames,
        currentBreak = _currentBreak,
        homePlayer = _homePlayer,
        matchHistory = _matchHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.MatchStatus,
    ) {
      // All six fields are written, nulls included.
      writer.name("currentFrameStartTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentFrameStartTime)
      writer.name("homePlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerFrames)
      writer.name("awayPlayerFrames")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerFrames)
      writer.name("currentBreak")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentBreak)
      writer.name("homePlayer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("matchHistory")
      MatchHistory.obj().nullable().toJson(writer, customScalarAdapters, value.matchHistory)
    }
  }

  object MatchHistory : Adapter<ShotHistoryQuery.MatchHistory> {
    val RESPONSE_NAMES: List<String> = listOf("frames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.MatchHistory {
      var _frames: List<ShotHistoryQuery.Frame?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same nesting as in Data: null list, array, null items, objects. For example, "frames":
          // [] gives an empty list and "frames": null gives null.
          0 -> _frames = Frame.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotHistoryQuery.MatchHistory(
        frames = _frames
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.MatchHistory,
    ) {
      writer.name("frames")
      Frame.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.frames)
    }
  }

  object Frame : Adapter<ShotHistoryQuery.Frame> {
    /**
     * Unlike the frames in MatchStatusQuery, these also carry a frameNumber.
     */
    val RESPONSE_NAMES: List<String> = listOf("frameNumber", "homePlayerPoints", "awayPlayerPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.Frame {
      var _frameNumber: Int? = null
      var _homePlayerPoints: Int? = null
      var _awayPlayerPoints: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // frameNumber is nullable, so a frame without one is still read.
          0 -> _frameNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _homePlayerPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _awayPlayerPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotHistoryQuery.Frame(
        frameNumber = _frameNumber,
        homePlayerPoints = _homePlayerPoints,
        awayPlayerPoints = _awayPlayerPoints
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.Frame,
    ) {
      // All three fields are written, nulls included.
      writer.name("frameNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.frameNumber)
      writer.name("homePlayerPoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePlayerPoints)
      writer.name("awayPlayerPoints")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerPoints)
    }
  }

  object ShotHistory : Adapter<ShotHistoryQuery.ShotHistory> {
    /**
     * Only __typename is picked out here; the fragment adapters read the other fields after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then rewinds the buffered object once per inline fragment whose
     * type matches, so each matching fragment reads the same fields again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.ShotHistory {
      var __typename: String? = null
      // Every other name in the item is skipped in this pass, so those values have to be read
      // again after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename leaves the local null and check throws IllegalStateException, which
      // fails the parse, because no fragment can be chosen without it.
      check(__typename != null) { "__typename was not found" }

      var _onPlayerBreak: ShotHistoryQuery.OnPlayerBreak? = null
      // evaluate is true when __typename is among the listed possible types. Each fragment is
      // tested on its own, so an item with a __typename none of them lists, say "Other", still
      // yields a ShotHistory with all four fragments null.
      if (possibleTypes("PlayerBreak").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // rewind puts the buffered reader back at the start of the item, since the __typename pass
        // has already moved past its fields.
        reader.rewind()
        _onPlayerBreak = OnPlayerBreak.fromJson(reader, customScalarAdapters)
      }

      var _onShotTaken: ShotHistoryQuery.OnShotTaken? = null
      // For "__typename": "ShotTaken" only this test passes, so onPlayerBreak from the previous
      // step stays null.
      if (possibleTypes("ShotTaken").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onShotTaken = OnShotTaken.fromJson(reader, customScalarAdapters)
      }

      var _onBallPotted: ShotHistoryQuery.OnBallPotted? = null
      // Same rewind-then-read pattern for the BallPotted fragment.
      if (possibleTypes("BallPotted").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onBallPotted = OnBallPotted.fromJson(reader, customScalarAdapters)
      }

      var _onFoul: ShotHistoryQuery.OnFoul? = null
      // Same pattern for the Foul fragment, which is the last test made on the item.
      if (possibleTypes("Foul").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onFoul = OnFoul.fromJson(reader, customScalarAdapters)
      }

      // __typename is kept next to the fragments, so the item's kind is known even when no
      // fragment matched.
      return ShotHistoryQuery.ShotHistory(
        __typename = __typename,
        onPlayerBreak = _onPlayerBreak,
        onShotTaken = _onShotTaken,
        onBallPotted = _onBallPotted,
        onFoul = _onFoul
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.ShotHistory,
    ) {
      // __typename is written first, and the fragment adapters then write their fields straight
      // into the same object, since they open no object of their own. An item with onFoul set
      // gives {"__typename": "Foul", "sequenceNumber": ..., ...}.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null fragments are written; a null fragment adds no fields, not even nulls.
      if (value.onPlayerBreak != null) {
        OnPlayerBreak.toJson(writer, customScalarAdapters, value.onPlayerBreak)
      }

      if (value.onShotTaken != null) {
        OnShotTaken.toJson(writer, customScalarAdapters, value.onShotTaken)
      }

      if (value.onBallPotted != null) {
        OnBallPotted.toJson(writer, customScalarAdapters, value.onBallPotted)
      }

      if (value.onFoul != null) {
        OnFoul.toJson(writer, customScalarAdapters, value.onFoul)
      }
    }
  }

  object OnPlayerBreak : Adapter<ShotHistoryQuery.OnPlayerBreak> {
    /**
     * Indexes 0 to 2 are the when branches; these are the fields the PlayerBreak fragment selects.
     */
    val RESPONSE_NAMES: List<String> = listOf("sequenceNumber", "playerIndex", "clockTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.OnPlayerBreak {
      var _sequenceNumber: Int? = null
      var _playerIndex: ShotHistoryQuery.PlayerIndex? = null
      var _clockTime: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Reads the player-index object with PlayerIndex; the other fragments use PlayerIndex1
          // to PlayerIndex3, one each, with the same two fields.
          1 -> _playerIndex = PlayerIndex.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotHistoryQuery.OnPlayerBreak(
        sequenceNumber = _sequenceNumber,
        playerIndex = _playerIndex,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.OnPlayerBreak,
    ) {
      // Writes all three fields, nulls included, into the item's object that ShotHistory's caller
      // opened.
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("playerIndex")
      PlayerIndex.obj().nullable().toJson(writer, customScalarAdapters, value.playerIndex)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }
  }

  object PlayerIndex : Adapter<ShotHistoryQuery.PlayerIndex> {
    /**
     * Both names are required in every player-index adapter in this file.
     */
    val RESPONSE_NAMES: List<String> = listOf("homePlayer", "index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.PlayerIndex {
      var _homePlayer: Boolean? = null
      var _index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null adapters here need real values for homePlayer and index.
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws NullPointerException if either name was absent; for example {"index": 1} fails
      // at homePlayer, the first argument evaluated.
      return ShotHistoryQuery.PlayerIndex(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.PlayerIndex,
    ) {
      // Both fields are written as non-null values; the braces come from the obj() wrapper in
      // OnPlayerBreak.
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }
  }

  object OnShotTaken : Adapter<ShotHistoryQuery.OnShotTaken> {
    /**
     * Index order matches the when branches; here shotTime comes before playerIndex, unlike in
     * OnBallPotted.
     */
    val RESPONSE_NAMES: List<String> = listOf("sequenceNumber", "shotTime", "playerIndex", "clockTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.OnShotTaken {
      var _sequenceNumber: Int? = null
      var _shotTime: String? = null
      var _playerIndex: ShotHistoryQuery.PlayerIndex1? = null
      var _clockTime: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _shotTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // PlayerIndex1 is the player-index type used by this fragment alone.
          2 -> _playerIndex = PlayerIndex1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotHistoryQuery.OnShotTaken(
        sequenceNumber = _sequenceNumber,
        shotTime = _shotTime,
        playerIndex = _playerIndex,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.OnShotTaken,
    ) {
      // Written in RESPONSE_NAMES order, nulls included.
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("shotTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shotTime)
      writer.name("playerIndex")
      PlayerIndex1.obj().nullable().toJson(writer, customScalarAdapters, value.playerIndex)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }
  }

  object PlayerIndex1 : Adapter<ShotHistoryQuery.PlayerIndex1> {
    /**
     * A separate adapter because it produces ShotHistoryQuery.PlayerIndex1, a different type from
     * PlayerIndex, with the same two required fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("homePlayer", "index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.PlayerIndex1 {
      var _homePlayer: Boolean? = null
      var _index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing homePlayer or index throws NullPointerException through !!.
      return ShotHistoryQuery.PlayerIndex1(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.PlayerIndex1,
    ) {
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }
  }

  object OnBallPotted : Adapter<ShotHistoryQuery.OnBallPotted> {
    /**
     * colour comes first and is the only required field of this fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("colour", "sequenceNumber", "playerIndex", "shotTime", "clockTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.OnBallPotted {
      var _colour: String? = null
      var _sequenceNumber: Int? = null
      var _playerIndex: ShotHistoryQuery.PlayerIndex2? = null
      var _shotTime: String? = null
      var _clockTime: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads colour as a non-null string, unlike the nullable fields next to
          // it.
          0 -> _colour = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _playerIndex = PlayerIndex2.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _shotTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If colour never appeared, !! throws NullPointerException, so a BallPotted item cannot be
      // built without a colour; the other four fields may be null.
      return ShotHistoryQuery.OnBallPotted(
        colour = _colour!!,
        sequenceNumber = _sequenceNumber,
        playerIndex = _playerIndex,
        shotTime = _shotTime,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.OnBallPotted,
    ) {
      // colour is always written as a string, while the rest may be explicit nulls.
      writer.name("colour")
      StringAdapter.toJson(writer, customScalarAdapters, value.colour)
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("playerIndex")
      PlayerIndex2.obj().nullable().toJson(writer, customScalarAdapters, value.playerIndex)
      writer.name("shotTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shotTime)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }
  }

  object PlayerIndex2 : Adapter<ShotHistoryQuery.PlayerIndex2> {
    /**
     * Same two required fields, producing ShotHistoryQuery.PlayerIndex2 for the BallPotted
     * fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("homePlayer", "index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.PlayerIndex2 {
      var _homePlayer: Boolean? = null
      var _index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws NullPointerException when either field is missing.
      return ShotHistoryQuery.PlayerIndex2(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.PlayerIndex2,
    ) {
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }
  }

  object OnFoul : Adapter<ShotHistoryQuery.OnFoul> {
    /**
     * Index order matches the when branches. Like the subscription's Foul it reads penalty, but it
     * has no actionId or matchId.
     */
    val RESPONSE_NAMES: List<String> = listOf("sequenceNumber", "shotTime", "penalty", "playerIndex", "clockTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.OnFoul {
      var _sequenceNumber: Int? = null
      var _shotTime: String? = null
      var _penalty: Int? = null
      var _playerIndex: ShotHistoryQuery.PlayerIndex3? = null
      var _clockTime: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sequenceNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _shotTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // penalty is nullable, so a missing penalty gives null, not 0.
          2 -> _penalty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // PlayerIndex3 is this fragment's own player-index type.
          3 -> _playerIndex = PlayerIndex3.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _clockTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShotHistoryQuery.OnFoul(
        sequenceNumber = _sequenceNumber,
        shotTime = _shotTime,
        penalty = _penalty,
        playerIndex = _playerIndex,
        clockTime = _clockTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.OnFoul,
    ) {
      // All five fields are written, nulls included.
      writer.name("sequenceNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
      writer.name("shotTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shotTime)
      writer.name("penalty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.penalty)
      writer.name("playerIndex")
      PlayerIndex3.obj().nullable().toJson(writer, customScalarAdapters, value.playerIndex)
      writer.name("clockTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockTime)
    }
  }

  object PlayerIndex3 : Adapter<ShotHistoryQuery.PlayerIndex3> {
    /**
     * Same two required fields, producing ShotHistoryQuery.PlayerIndex3 for the Foul fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("homePlayer", "index")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ShotHistoryQuery.PlayerIndex3 {
      var _homePlayer: Boolean? = null
      var _index: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homePlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing homePlayer or index throws NullPointerException through !!, and the exception
      // propagates out of Data.fromJson.
      return ShotHistoryQuery.PlayerIndex3(
        homePlayer = _homePlayer!!,
        index = _index!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ShotHistoryQuery.PlayerIndex3,
    ) {
      // Writes both values as non-null JSON; the object braces come from the obj() wrapper in
      // OnFoul.
      writer.name("homePlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.homePlayer)
      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)
    }
  }
}
