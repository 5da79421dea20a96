/*
 * Holds one match's players, scores, round, status and start time, and is Serializable so the
 * whole object can be passed along intact. matchID is written by the wrapping Match at
 * construction, while roundIndex, tournament and history are mutable slots with null defaults.
 * getDate and getTime both parse startDateTime through DateUtil. The companion's binding adapter
 * loads flag images, using the exists helper to check the assets first.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import android.content.res.AssetManager
import android.view.View

import androidx.databinding.BindingAdapter

import com.caverock.androidsvg.SVGImageView

import io.velbetia.worldsnookertour.utils.DateUtil

import java.io.IOException
import java.io.Serializable

data class MatchData(
    val awayPlayer: MatchPlayer?,
    val awayPlayerID: String,
    val awayPlayerScore: Int,
    val featured: Any,
    val homePlayer: MatchPlayer?,
    val homePlayerID: String,
    val homePlayerScore: Int,
    val numberOfFrames: Int,
    var matchID: String? = null,
    val unallocatedHomePlayerFixtureNumber: Int? = null,
    val unallocatedAwayPlayerFixtureNumber: Int? = null,
    val published: Boolean,
    val startDateTime: String? = "",
    var status: String,
    val round: String,
    val tournamentID: String,
    var roundIndex : Int? = null,
    var tournament: TournamentAttributes? = null,
    var history: MatchHistory? = null
) : Serializable {
    /**
     * Parses startDateTime with the pattern yyyy-MM-dd HH:mm:ss, for example "2023-04-01
     * 19:00:00", then hands the result to DateUtil.formatZonedLocalDate.
     */
    fun getDate(): String {
        val zonedDateTime = DateUtil.getZonedLocalDate(startDateTime, "yyyy-MM-dd HH:mm:ss")
        return DateUtil.formatZonedLocalDate(zonedDateTime)
    }

    /**
     * Uses the same parse as getDate, but formats the result with DateUtil.formatZonedLocalTime.
     */
    fun getTime(): String {
        val zonedDateTime = DateUtil.getZonedLocalDate(startDateTime, "yyyy-MM-dd HH:mm:ss")
        return DateUtil.formatZonedLocalTime(zonedDateTime)
    }

    companion object {
        const val STATUS_COMPLETED = "Completed"
        const val STATUS_LIVE = "Live"
        const val STATUS_SUSPENDED = "Suspended"
        const val STATUS_SCHEDULED = "Scheduled"

        // Shows the country's flag SVG from the assets, or hides the view if no such flag exists

        @JvmStatic
        @BindingAdapter("mSetFlagSVG")
        fun mSetFlagSVG(image: SVGImageView, countryCode: String?) {
            // A null code returns without touching the view, so it keeps its current image and
            // visibility.
            countryCode?.let {
                // Lowercasing turns a code such as "GB" into the asset path flags/gb.svg.
                val code = it.lowercase()
                val fileName = "$code.svg"
                val assets = image.context.assets
                if (assets.exists("flags", fileName)) {
                    image.setImageAsset("flags/$fileName")
                    image.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE, so the view still takes up its space in the
                    // layout.
                    image.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Lists the directory's entries and looks for an exact name match; a null directory throws
         * through the !! operator.
         */
        @Throws(IOException::class)
        fun AssetManager.exists(directory: String?, fileName: String) =
            this.list(directory!!)!!.any { it == fileName }
    }
}
