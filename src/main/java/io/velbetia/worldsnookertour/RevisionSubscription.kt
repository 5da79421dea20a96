/*
 * This class describes the revision subscription of one match to the Apollo client. The companion
 * supplies the operation's text, name and id, RevisionSubscription_VariablesAdapter writes
 * matchId, and RevisionSubscription_ResponseAdapter reads each pushed message into Data. Its
 * payload is the smallest of these subscriptions, a single field.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.RevisionSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.RevisionSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.RevisionSubscriptionSelections
import io.velbetia.worldsnookertour.type.Subscription

/**
 * Sent when an earlier action is withdrawn: events carrying the same actionId are removed.
 */
data class RevisionSubscription(
  val matchId: Optional<String> = Optional.Absent,
) : com.apollographql.apollo3.api.Subscription<RevisionSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RevisionSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RevisionSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Subscription.type)
    .selections(RevisionSubscriptionSelections.__root)
    .build()
  }

  data class Data(
    val revision: Revision?,
  ) : com.apollographql.apollo3.api.Subscription.Data

  /**
   * actionId is the only field selected, and it may be null, so a message can arrive naming no
   * action.
   */
  data class Revision(
    val actionId: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "690e4396c099409ea2937cae9098de79d17a8f9084d46c3e2b58b01898cf9d15"

    val OPERATION_DOCUMENT: String
      get() = "subscription Revision(\$matchId: String) { revision(matchId: \$matchId) { actionId } }"

    const val OPERATION_NAME: String = "Revision"
  }
}
