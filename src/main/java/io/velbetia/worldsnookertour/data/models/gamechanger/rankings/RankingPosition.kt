/*
 * Holds one player's place in a ranking and binds one of its metrics to a text view. The binding
 * adapter shows the first non-null value among prize money, centuries count and playerAst, so each
 * row shows a single value.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.rankings

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes
import java.io.Serializable
import java.text.NumberFormat
import java.util.Currency

data class RankingPosition(
    val player: PlayerAttributes,
    val playerID: String,
    val position: Int,
    val prizeMoney: Int?,
    val centuriesCount: Int?,
    val playerAst: Float?,
    val rankingsID: String,
    val top4Additional: Boolean = false,
    val twoYearCardSafe : Boolean = false
) : Serializable {

    companion object {
        /**
         * Layouts set this attribute to a RankingPosition, and each call overwrites the view's
         * text.
         */
        @BindingAdapter("formatRankingValue")
        @JvmStatic
        fun formatRankingValue(
            view: AppCompatTextView,
            rankingPos: RankingPosition
        ) {
            // If both prize money and centuries are set, only the money shows; if none is set, the
            // text is empty.
            val text = when {
                rankingPos.prizeMoney != null -> {
                    NumberFormat.getCurrencyInstance().apply {
                        maximumFractionDigits = 0
                        // Prize money is shown in pounds rounded to whole units, so 1234 shows
                        // with no pence.
                        currency = Currency.getInstance("GBP")
                    }.format(rankingPos.prizeMoney)
                }
                rankingPos.centuriesCount != null -> {
                    "${rankingPos.centuriesCount}"
                }
                rankingPos.playerAst != null -> {
                    // Formats to one decimal place in the default locale, so 87.46 becomes 87.5.
                    String.format("%.1f", rankingPos.playerAst)
                }
                else -> ""
            }
            view.text = text
        }
    }
}
