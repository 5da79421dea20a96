/*
 * Reads and writes the revision subscription payload: Data holds one nullable revision object,
 * which Revision reads, and that object holds one nullable actionId. Each fromJson fills a local
 * as selectName reports its name and builds the result when the loop ends, so a missing field
 * stays null. Each toJson writes every field, nulls included, and obj() opens and closes the
 * nested revision object around Revision.
 */
package io.velbetia.worldsnookertour.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.RevisionSubscription

/**
 * Maps the revision payload, which names only the withdrawn actionId.
 */
object RevisionSubscription_ResponseAdapter {
  object Data : Adapter<RevisionSubscription.Data> {
    /**
     * Index 0 is the one when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("revision")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevisionSubscription.Data {
      var _revision: RevisionSubscription.Revision? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent revision leaves Data.revision null.
          0 -> _revision = Revision.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RevisionSubscription.Data(
        revision = _revision
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevisionSubscription.Data,
    ) {
      writer.name("revision")
      Revision.obj().nullable().toJson(writer, customScalarAdapters, value.revision)
    }
  }

  object Revision : Adapter<RevisionSubscription.Revision> {
    /**
     * The single name actionId maps to index 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("actionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevisionSubscription.Revision {
      var _actionId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // actionId is nullable, so {} and {"actionId": null} both give Revision(actionId =
          // null).
          0 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RevisionSubscription.Revision(
        actionId = _actionId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevisionSubscription.Revision,
    ) {
      // Written even when null, as an explicit JSON null.
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
    }
  }
}
