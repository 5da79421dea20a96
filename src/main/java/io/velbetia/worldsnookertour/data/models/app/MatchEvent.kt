/*
 * MatchEvent holds one live-match payload out of six subscription kinds (pot, shot, foul, frame
 * end, break, change of player) in a single serializable object. Every accessor checks the
 * nullable payload fields in a fixed order and uses the first non-null one, so if several were set
 * the earlier one would win. From that field it derives a type tag, action id, clock time, whether
 * the acting player is the home player, and a commentary title. The title resolves player names
 * from MatchData and, for frame-level events, reads the last frame of the statistics history. The
 * companion binding adapter picks a drawable for the event kind.
 */
package io.velbetia.worldsnookertour.data.models.app

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import io.velbetia.worldsnookertour.BallPottedSubscription
import io.velbetia.worldsnookertour.ChangeOfPlayerSubscription
import io.velbetia.worldsnookertour.EndOfFrameSubscription
import io.velbetia.worldsnookertour.FoulSubscription
import io.velbetia.worldsnookertour.PlayerBreakSubscription
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.ShotTakenSubscription
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer
import java.io.Serializable
import java.util.Locale

/**
 * Being a data class, equality and hashCode cover the sequence number and all six payload fields,
 * so two events are equal only if every field matches.
 */
data class MatchEvent(
    var sequenceNumber: Int?,
    var ballPotted: BallPottedSubscription.BallPotted? = null,
    var shotTaken: ShotTakenSubscription.ShotTaken? = null,
    var foul: FoulSubscription.Foul? = null,
    var endOfFrame: EndOfFrameSubscription.EndOfFrame? = null,
    var playerBreak: PlayerBreakSubscription.PlayerBreak? = null,
    var changeOfPlayer: ChangeOfPlayerSubscription.ChangeOfPlayer? = null
) : Serializable {

    /**
     * A pot shows its ball colour, and other kinds show their kind name. An event with no payload
     * falls back to Any's class-and-hash string.
     */
    override fun toString(): String {
        when {
            ballPotted != null -> return ballPotted!!.colour
            shotTaken != null -> return "shotTaken"
            foul != null -> return "foul"
            endOfFrame != null -> return "endOfFrame"
            playerBreak != null -> return "playerBreak"
            changeOfPlayer != null -> return "changeOfPlayer"
        }
        return super.toString()
    }

    /**
     * Builds a one-line commentary sentence. Only pots, fouls, frame ends and breaks produce text;
     * shot taken and change of player reach the else branch and give "". Frame end and break also
     * give "" when stats, match history or frames are null.
     */
    fun getEventTitle(
        md: MatchData,
        stats: StatisticsSubscription.Statistics?
    ) : String {

        when {
            ballPotted != null -> {
                // The colour is lowercased with Locale.ROOT so the result does not depend on the
                // device locale. For example, the home player "A" potting "Red" gives "A pots the
                // red (+1 points)", since getPotPoints already supplies the plus sign.
                return "${getMatchPlayer(md)?.name} pots the ${ballPotted?.colour?.toLowerCase(
                    Locale.ROOT
                )} (${getPotPoints(ballPotted!!.colour)} points)"
            }
            foul != null -> {
                // The penalty is credited to the player returned by getOppositionPlayer, the side
                // opposite the one who fouled.
                return "Foul committed by ${getMatchPlayer(md)?.name}." +
                        " ${foul?.penalty} points awarded to ${
                            getOppositionPlayer(md)?.name}"
            }
            endOfFrame != null -> {

                // The last element of the frames list is taken as the frame that just ended.
                val currFrame = stats?.matchHistory?.frames?.let {
                    it[it.size - 1]
                }

                if (currFrame != null) {
                    var str: String

                    // The winner's score is printed first. With home 72 and away 40 in frame 3 the
                    // home branch gives "... wins frame 3 by  72-40", with a double space from the
                    // concatenation. Equal points take the else branch and credit the away player.
                    if (currFrame.homePlayerPoints!! > currFrame.awayPlayerPoints!!) {
                        str = "${md.homePlayer} wins frame ${currFrame.frameNumber} by " +
                                " ${currFrame.homePlayerPoints}-${currFrame.awayPlayerPoints}"
                    } else {
                        str = "${md.awayPlayer} wins frame ${currFrame.frameNumber} by " +
                                " ${currFrame.awayPlayerPoints}-${currFrame.homePlayerPoints}"
                    }

                    return str
                }
            }
            playerBreak != null -> {
                val currFrame = stats?.matchHistory?.frames?.let {
                    it[it.size - 1]
                }

                // The breaking player comes from playerBreak's playerIndex, and the frame number
                // comes from the last frame in the statistics.
                if (currFrame != null) {
                    var str = "Frame ${currFrame.frameNumber} is underway, "

                    str+= "${getMatchPlayer(md)?.name} has broken"

                    return str
                }
            }
            else -> {
                return ""
            }
        }
        return ""
    }

    /**
     * Only pots, changes of player, shots and fouls yield an action id. Frame ends and breaks give
     * null. The checks here run change of player before shot taken, unlike the order used by the
     * other accessors.
     */
    val actionId: String? get() {
        return when {
            ballPotted != null -> ballPotted?.actionId
            changeOfPlayer != null -> changeOfPlayer?.actionId
            shotTaken != null -> shotTaken?.actionId
            foul != null -> foul?.actionId
            else -> null
        }
    }

    /**
     * Returns the same kind names as toString, except that a pot yields "ballPotted" rather than
     * its colour, and an empty event yields "".
     */
    val type: String
        get() = when {
            ballPotted != null -> "ballPotted"
            shotTaken != null -> "shotTaken"
            foul != null -> "foul"
            endOfFrame != null -> "endOfFrame"
            playerBreak != null -> "playerBreak"
            changeOfPlayer != null -> "changeOfPlayer"
            else -> ""
        }

    /**
     * Each clockTime is turned into text with toString, so a null clock time becomes the text
     * "null". An event with no payload falls back to Any's identity string.
     */
    val clockTime: String
        get() {
            when {
                ballPotted != null -> return ballPotted!!.clockTime.toString()
                shotTaken != null -> return shotTaken!!.clockTime.toString()
                foul != null -> return foul!!.clockTime.toString()
                endOfFrame != null -> return endOfFrame!!.clockTime.toString()
                playerBreak != null -> return playerBreak!!.clockTime.toString()
                changeOfPlayer != null -> return changeOfPlayer!!.clockTime.toString()
            }
            return super.toString()
        }

    /**
     * True when the acting player's index marks the home player, and false when the index is
     * missing or marks the away player. A frame end, or an event with no payload, falls through to
     * true.
     */
    val currentPlayer: Boolean
        get() {
            when {
                ballPotted != null -> return ballPotted?.playerIndex != null && ballPotted?.playerIndex!!.homePlayer
                shotTaken != null -> return shotTaken?.playerIndex != null && shotTaken?.playerIndex!!.homePlayer
                foul != null -> return foul?.playerIndex != null && foul?.playerIndex!!.homePlayer
                playerBreak != null -> return playerBreak?.playerIndex != null && playerBreak?.playerIndex!!.homePlayer
                changeOfPlayer != null -> return changeOfPlayer?.playerIndex != null && changeOfPlayer?.playerIndex!!.homePlayer
            }

            return true
        }

    /**
     * When playerIndex is missing, the away player is returned, because the home branch needs a
     * non-null index whose homePlayer flag is true. A frame end has no acting player and gives
     * null.
     */
    private fun getMatchPlayer(md: MatchData): MatchPlayer?{
        when {
            ballPotted != null -> {
                return if(ballPotted!!.playerIndex != null && ballPotted!!.playerIndex!!.homePlayer){
                    md.homePlayer
                } else{
                    md.awayPlayer
                }
            }
            shotTaken != null -> {
                return if(shotTaken!!.playerIndex != null && shotTaken!!.playerIndex!!.homePlayer){
                    md.homePlayer
                } else{
                    md.awayPlayer
                }
            }
            foul != null -> {
                return if(foul!!.playerIndex != null && foul!!.playerIndex!!.homePlayer){
                    md.homePlayer
                } else{
                    md.awayPlayer
                }
            }
            endOfFrame != null -> return null
            playerBreak != null -> {
                return if(playerBreak!!.playerIndex != null && playerBreak!!.playerIndex!!.homePlayer){
                    md.homePlayer
                } else{
                    md.awayPlayer
                }
            }
            changeOfPlayer != null -> {
                return if(changeOfPlayer!!.playerIndex != null && changeOfPlayer!!.playerIndex!!.homePlayer){
                    md.homePlayer
                } else{
                    md.awayPlayer
                }
            }
        }
        return null
    }

    /**
     * This mirrors getMatchPlayer with the sides swapped, so a missing playerIndex resolves to the
     * home player here.
     */
    private fun getOppositionPlayer(md: MatchData): MatchPlayer?{
        when {
            ballPotted != null -> {
                return if(ballPotted!!.playerIndex != null && ballPotted!!.playerIndex!!.homePlayer){
                    md.awayPlayer
                } else{
                    md.homePlayer
                }
            }
            shotTaken != null -> {
                return if(shotTaken!!.playerIndex != null && shotTaken!!.playerIndex!!.homePlayer){
                    md.awayPlayer
                } else{
                    md.homePlayer
                }
            }
            foul != null -> {
                return if(foul!!.playerIndex != null && foul!!.playerIndex!!.homePlayer){
                    md.awayPlayer
                } else{
                    md.homePlayer
                }
            }
            endOfFrame != null -> return null
            playerBreak != null -> {
                return if(playerBreak!!.playerIndex != null && playerBreak!!.playerIndex!!.homePlayer){
                    md.awayPlayer
                } else{
                    md.homePlayer
                }
            }
            changeOfPlayer != null -> {
                return if(changeOfPlayer!!.playerIndex != null && changeOfPlayer!!.playerIndex!!.homePlayer){
                    md.awayPlayer
                } else{
                    md.homePlayer
                }
            }
        }
        return null
    }

    /**
     * Matches only the capitalised colour names, case-sensitively. A string such as "red" or an
     * unknown colour gives "", which leaves "( points)" in the pot title.
     */
    fun getPotPoints(colour: String): String{
        return when(colour){
            "Red" -> "+1"
            "Yellow" -> "+2"
            "Green" -> "+3"
            "Brown" -> "+4"
            "Blue" -> "+5"
            "Pink" -> "+6"
            "Black" -> "+7"
            else -> ""
        }
    }

    companion object {

        @BindingAdapter("setEventIcon")
        @JvmStatic
        fun setEventIcon(
            image: ImageView,
            me: MatchEvent
        ){
            image.setImageResource(getEventIcon(me))
        }

        /**
         * Determine the icon resource to show for the passed event, or 0 if none
         */
        private fun getEventIcon(
            me: MatchEvent
        ): Int {
            // Uses the same priority order as the instance accessors. Change of player, and an
            // event with no payload, have no icon, so 0 is returned.
            when {
                me.ballPotted != null -> {
                    return R.drawable.ic_match_event_pot
                }
                me.shotTaken != null -> {
                    return R.drawable.ic_commentary_shot_taken
                }
                me.foul != null -> {
                    return R.drawable.ic_match_event_foul
                }
                me.endOfFrame != null -> {
                    return R.drawable.ic_commentary_frame_end
                }
                me.playerBreak != null -> {
                    return R.drawable.ic_match_event_break
                }
            }
            return 0
        }
    }
}
