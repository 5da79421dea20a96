/*
 * Turns a ShotHistoryQuery into the variables JSON sent with the request: the single key matchId
 * followed by its string value. No braces are written here, so the writer must already be inside
 * the enclosing object.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import io.velbetia.worldsnookertour.ShotHistoryQuery

/**
 * Writes the operation's variables; matchId is required and always written.
 */
object ShotHistoryQuery_VariablesAdapter : Adapter<ShotHistoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShotHistoryQuery {
    // Variables only go one way, so fromJson always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShotHistoryQuery,
  ) {
    writer.name("matchId")
    StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
  }
}
