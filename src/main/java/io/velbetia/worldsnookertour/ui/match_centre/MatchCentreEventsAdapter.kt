/*
 * Shows a match's events as rows in a RecyclerView, where each row has a home half and an away
 * half and only the half of the player named in the event gets filled. A ListAdapter holds the
 * current list of MatchEvent objects, and the nested DiffUtil callback decides which rows changed
 * when a new list is submitted. For each row, onBindViewHolder hands the event to
 * EventViewHolder.bind. bind checks the pot, shot, foul and break parts of the event in that fixed
 * order, so a later part overwrites the type label and icon set by an earlier one. For pots, the
 * card is tinted with the ball's colour and setTextColour then picks a dark or light text colour
 * to suit it.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreEventBinding

/**
 * The context passed in supplies the strings, drawables and colours used while binding; the inner
 * holder reads it from the adapter, while inflation uses the parent's own context.
 */
class MatchCentreEventsAdapter(private val context: Context) :
    ListAdapter<MatchEvent, MatchCentreEventsAdapter.EventViewHolder>(DiffUtil()) {
    /**
     * attachToRoot is false because the RecyclerView adds the row view itself; attaching it here
     * as well would give the view two parents.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = ItemMatchCentreEventBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position))
        // bind only writes fields and never clears them, so a reused holder would keep text, tints
        // and icons from an earlier event. Marking each bound holder as not recyclable keeps it
        // out of the shared pool, so rows are not reused for other events.
        holder.setIsRecyclable(false)
    }

    /**
     * An inner class so bind and its helpers can reach the adapter's context without taking it as
     * a parameter.
     */
    inner class EventViewHolder(val binding: ItemMatchCentreEventBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills one side of the row from whichever event parts are non-null. Example: a home pot
         * of "Pink" sets the home type to the pot label, potColour to "Pink", tints the home card
         * pink, and leaves the away half as inflated. If both ballPotted and shotTaken are set for
         * the same side, the shot label and icon replace the pot ones, but the pot colour, points
         * and card tint stay.
         */
        fun bind(matchEvent: MatchEvent?) {
            // ListAdapter's getItem gives a non-null item here, but the nullable parameter is
            // guarded anyway; on null the row keeps its inflated defaults.
            if (matchEvent == null) return
            if (matchEvent.ballPotted != null) {
                // Only an explicit true selects the home half; a false or null homePlayer, or a
                // null playerIndex, sends the event to the away half.
                if (matchEvent.ballPotted!!.playerIndex?.homePlayer == true) {
                    binding.home.type.text = context.getString(R.string.label_pot)
                    binding.home.potColour.text = matchEvent.ballPotted!!.colour
                    binding.home.potPoints.text =
                        matchEvent.getPotPoints(matchEvent.ballPotted!!.colour)
                    // The shot-time label and value are both written only for a real time. A null
                    // time or the exact string "Unknown" leaves both views at whatever the layout
                    // gives them, so the label never shows without a value.
                    if (matchEvent.ballPotted!!.shotTime != null && !matchEvent.ballPotted!!.shotTime.equals(
                            "Unknown"
                        )
                    ) {
                        binding.home.shotTimeLabel.text = context.getString(R.string.label_shot_time)
                        binding.home.shotTime.text = matchEvent.ballPotted!!.shotTime
                    }
                    // The card is tinted with the ball colour from getBallColour; a colour string
                    // it does not know gives the transparent colour, so the card then shows no
                    // tint.
                    binding.home.card.backgroundTintList =
                        ColorStateList.valueOf(getBallColour(matchEvent.ballPotted!!.colour))
                    binding.home.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_pot
                        )
                    )
                } else {
                    binding.away.type.text = context.getString(R.string.label_pot)
                    binding.away.potColour.text = matchEvent.ballPotted!!.colour
                    binding.away.potPoints.text =
                        matchEvent.getPotPoints(matchEvent.ballPotted!!.colour)
                    if (matchEvent.ballPotted!!.shotTime != null && !matchEvent.ballPotted!!.shotTime.equals(
                            "Unknown"
                        )
                    ) {
                        binding.away.shotTimeLabel.text = context.getString(R.string.label_shot_time)
                        binding.away.shotTime.text = matchEvent.ballPotted!!.shotTime
                    }
                    binding.away.card.backgroundTintList =
                        ColorStateList.valueOf(getBallColour(matchEvent.ballPotted!!.colour))
                    binding.away.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_pot
                        )
                    )
                }
                // Runs after either side has been filled, and recolours the text and icons of both
                // halves, not only the side that was just written.
                setTextColour(matchEvent.ballPotted!!.colour)
            }
            // Checked even when a pot was already bound, so a shot-taken part overwrites the type
            // text, the icon and, when known, the shot time on that side.
            if (matchEvent.shotTaken != null) {
                if (matchEvent.shotTaken!!.playerIndex?.homePlayer == true) {
                    binding.home.type.text = context.getString(R.string.label_shot_taken)
                    binding.home.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_shot
                        )
                    )
                    if (matchEvent.shotTaken!!.shotTime != null && !matchEvent.shotTaken!!.shotTime.equals(
                            "Unknown"
                        )
                    ) {
                        binding.home.shotTimeLabel.text = context.getString(R.string.label_shot_time)
                        binding.home.shotTime.text = matchEvent.shotTaken!!.shotTime
                    }
                } else {
                    binding.away.type.text = context.getString(R.string.label_shot_taken)
                    binding.away.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_shot
                        )
                    )
                    if (matchEvent.shotTaken!!.shotTime != null && !matchEvent.shotTaken!!.shotTime.equals(
                            "Unknown"
                        )
                    ) {
                        binding.away.shotTimeLabel.text = context.getString(R.string.label_shot_time)
                        binding.away.shotTime.text = matchEvent.shotTaken!!.shotTime
                    }
                }
            }
            // A foul reuses the pot views: potColour holds the penalty label and potPoints the
            // penalty amount. Example: an away foul with penalty 4 shows the foul label, the
            // penalty label and "4" on the away half.
            if (matchEvent.foul != null) {
                if (matchEvent.foul!!.playerIndex?.homePlayer == true) {
                    binding.home.type.text = context.getString(R.string.label_foul)
                    binding.home.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_foul
                        )
                    )
                    binding.home.potColour.text = context.getString(R.string.label_penalty)
                    // The penalty goes through toString, so its text is exactly what that value's
                    // string form gives.
                    binding.home.potPoints.text = matchEvent.foul!!.penalty.toString()
                    if (matchEvent.foul!!.shotTime != null && !matchEvent.foul!!.shotTime.equals(
                            "Unknown"
                        )
                    ) {
                        binding.home.shotTimeLabel.text = context.getString(R.string.label_shot_time)
                        binding.home.shotTime.text = matchEvent.foul!!.shotTime
                    }
                } else {
                    binding.away.type.text = context.getString(R.string.label_foul)
                    binding.away.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_foul
                        )
                    )
                    binding.away.potColour.text = context.getString(R.string.label_penalty)
                    binding.away.potPoints.text = matchEvent.foul!!.penalty.toString()
                    if (matchEvent.foul!!.shotTime != null && !matchEvent.foul!!.shotTime.equals(
                            "Unknown"
                        )
                    ) {
                        binding.away.shotTimeLabel.text = context.getString(R.string.label_shot_time)
                        binding.away.shotTime.text = matchEvent.foul!!.shotTime
                    }
                }
            }
            // A break sets only the type label and break icon. Any colour, points or time fields
            // keep what earlier parts or the layout put there.
            if (matchEvent.playerBreak != null) {
                if (matchEvent.playerBreak!!.playerIndex?.homePlayer == true) {
                    binding.home.type.text = context.getString(R.string.label_break)
                    binding.home.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_break
                        )
                    )
                } else {
                    binding.away.type.text = context.getString(R.string.label_break)
                    binding.away.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_match_event_break
                        )
                    )
                }
            }
        }

        // Red, blue and black balls take the dark text colour, every other colour the light one
        private fun setTextColour(colour: String) {
            // The match is on exact, case-sensitive strings, so "red" or "RED" falls to the else
            // branch. Both branches set the same twelve targets, five per half covering the four
            // texts and the time label, plus both icon tints, so the two halves always share one
            // colour.
            when (colour) {
                "Red", "Blue", "Black" -> {
                    binding.home.type.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.home.potColour.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.home.potPoints.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.home.shotTime.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.away.type.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.away.potColour.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.away.potPoints.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.away.shotTime.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    // The icon tint follows the text colour, so both the pot icon and any icon
                    // later placed on the other half use it.
                    binding.home.icon.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_colour_dark))
                    binding.away.icon.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_colour_dark))
                    binding.home.shotTimeLabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                    binding.away.shotTimeLabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_dark
                        )
                    )
                }

                else -> {
                    binding.home.type.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.home.potColour.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.home.potPoints.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.home.shotTime.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.away.type.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.away.potColour.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.away.potPoints.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.away.shotTime.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.home.icon.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_colour_light))
                    binding.away.icon.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_colour_light))
                    binding.home.shotTimeLabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                    binding.away.shotTimeLabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_colour_light
                        )
                    )
                }
            }
        }

        /**
         * Maps a ball name to a colour int for the card tint, and logs each lookup under TAG.
         */
        private fun getBallColour(colour: String): Int {
            Log.d(TAG, "getBallColour: $colour")
            // Exact, case-sensitive matches for seven ball names. Anything else, including an
            // empty string, gives the transparent colour resource, so the card keeps no visible
            // tint. Example: "Yellow" gives ball_color_yellow, while "yellow" gives transparent.
            return when (colour) {
                "Red" -> ContextCompat.getColor(context, R.color.ball_color_red)
                "Pink" -> ContextCompat.getColor(context, R.color.ball_color_pink)
                "Blue" -> ContextCompat.getColor(context, R.color.ball_color_blue)
                "Green" -> ContextCompat.getColor(context, R.color.ball_color_green)
                "Brown" -> ContextCompat.getColor(context, R.color.ball_color_brown)
                "Black" -> ContextCompat.getColor(context, R.color.ball_color_black)
                "Yellow" -> ContextCompat.getColor(context, R.color.ball_color_yellow)
                else -> ContextCompat.getColor(context, R.color.transparent)
            }
        }
    }

    /**
     * The supertype is written in full because inside this class the simple name DiffUtil refers
     * to the nested class itself.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<MatchEvent>() {
        override fun areItemsTheSame(oldItem: MatchEvent, newItem: MatchEvent): Boolean {
            // Items match by sequenceNumber. If the old item's sequenceNumber is null the safe
            // call yields null and the elvis gives false, so such an event never matches and is
            // shown as a removal plus an insertion rather than an update.
            return oldItem.sequenceNumber?.equals(newItem.sequenceNumber) ?: false
        }

        override fun areContentsTheSame(oldItem: MatchEvent, newItem: MatchEvent): Boolean {
            // Uses MatchEvent's equals; it is only asked about pairs that areItemsTheSame already
            // matched, and a false result rebinds that row.
            return oldItem == newItem
        }

    }

    companion object {
        /**
         * Log tag used by the debug line in getBallColour.
         */
        private const val TAG: String = "MatchCentreEventsAdapter"
    }
}
