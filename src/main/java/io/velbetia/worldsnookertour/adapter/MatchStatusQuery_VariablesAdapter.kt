/*
 * Writes the MatchStatusQuery variables as name/value pairs inside a JSON object the caller opens;
 * reading variables back is not supported, and fromJson throws.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import io.velbetia.worldsnookertour.MatchStatusQuery

/**
 * Writes the operation's variables; a null matchId is sent as an explicit null.
 */
object MatchStatusQuery_VariablesAdapter : Adapter<MatchStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchStatusQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchStatusQuery,
  ) {
    // matchId is written on every call, unlike the Optional-based subscription adapters, which
    // leave out an absent value.
    writer.name("matchId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchId)
  }
}
