/*
 * This class describes the player-break subscription of one match to the Apollo client, in the
 * same form as the other subscriptions. The operation's text, name and id come from the companion
 * constants, PlayerBreakSubscription_VariablesAdapter writes matchId, and
 * PlayerBreakSubscription_ResponseAdapter reads each event into Data. matchId defaults to
 * Optional.Absent, so a caller may build the operation without one.
 */
package io.velbetia.worldsnookertour

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.velbetia.worldsnookertour.adapter.PlayerBreakSubscription_ResponseAdapter
import io.velbetia.worldsnookertour.adapter.PlayerBreakSubscription_VariablesAdapter
import io.velbetia.worldsnookertour.selections.PlayerBreakSubscriptionSelections
import io.velbetia.worldsnookertour.type.Subscription

/**
 * Sent when a player breaks off at the start of a frame.
 */
data class PlayerBreakSubscription(
  val matchId: Optional<String> = Optional.Absent,
) : com.apollographql.apollo3.api.Subscription<PlayerBreakSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PlayerBreakSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PlayerBreakSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Subscription.type)
    .selections(PlayerBreakSubscriptionSelections.__root)
    .build()
  }

  data class Data(
    val playerBreak: PlayerBreak?,
  ) : com.apollographql.apollo3.api.Subscription.Data

  /**
   * Unlike FoulSubscription.Foul, this payload selects no actionId, shotTime or penalty: only
   * sequence number, match, player and clock time.
   */
  data class PlayerBreak(
    val sequenceNumber: Int?,
    val matchId: String?,
    val playerIndex: PlayerIndex?,
    val clockTime: String?,
  )

  /**
   * This has the same shape as FoulSubscription.PlayerIndex but is a separate type, so values must
   * be copied field by field to move between the two.
   */
  data class PlayerIndex(
    val homePlayer: Boolean,
    val index: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "7ec420d1a52234ea33940bd2328d927d1f21acd120dda57ae62e97d35bd0da70"

    val OPERATION_DOCUMENT: String
      get() = "subscription PlayerBreak(\$matchId: String) { playerBreak(matchId: \$matchId) { sequenceNumber matchId playerIndex { homePlayer index } clockTime } }"

    const val OPERATION_NAME: String = "PlayerBreak"
  }
}
