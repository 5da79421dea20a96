/*
 * Builds a tournament list from three row kinds, past, next and upcoming, each with its own layout
 * and buttons. Callers append rows through addEventPast, addEventNext and addEventUpcoming. Each
 * row is stored as its view-type constant paired with a label and TournamentData pair.
 * getItemViewType returns that constant, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder binds the row, while every button press goes to ClickListener. Rows are only
 * appended, in call order, and never removed.
 */
package io.velbetia.worldsnookertour.ui.tournaments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.databinding.ItemTournamentEventNextBinding
import io.velbetia.worldsnookertour.databinding.ItemTournamentEventPastBinding
import io.velbetia.worldsnookertour.databinding.ItemTournamentEventUpcomingBinding

class TournamentListAdapter(private val context: Context, private val callback: ClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "TournamentEventAdapter"
        /**
         * These values serve both as the stored row kind and as the RecyclerView view type, so
         * they must stay distinct and match the when branches below.
         */
        const val EVENT_PAST = 0
        const val EVENT_NEXT = 1
        const val EVENT_UPCOMING = 2
    }

    /**
     * The outer first value is the view type. The inner first value is a label that only
     * next-event rows display.
     */
    private val data: ArrayList<Pair<Int, Pair<String?, TournamentData>>> = ArrayList()

    interface ClickListener {
        fun openInformationLink(informationPage: String)
        fun openTicketingLink(link: String)
        fun viewMatchList(tournament: TournamentData)
        fun addEventToCalendar(tournament: TournamentData)
        fun viewDraw(tournament: TournamentData)
    }

    inner class EventPastViewHolder(private val binding: ItemTournamentEventPastBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tournament: Pair<String?, TournamentData>) {
            // Animate layout changes of the winner container
            binding.winnerContainer.layoutTransition?.setDuration(1000)

            binding.tournament = tournament.second

            binding.buttonViewEvent.setOnClickListener {
                callback.viewMatchList(tournament.second)
            }

            binding.buttonInformation.setOnClickListener {
                callback.openInformationLink(tournament.second.attributes.informationPage)
            }
        }
    }

    inner class EventNextViewHolder(private val binding: ItemTournamentEventNextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tournament: Pair<String?, TournamentData>) {
            // Only the next-event layout shows the label, which may be null because the caller
            // supplies it.
            binding.labelNextEvent.text = tournament.first
            binding.tournament = tournament.second

            binding.buttonViewEvent.setOnClickListener {
                callback.viewMatchList(tournament.second)
            }

            binding.buttonBuyTickets.setOnClickListener {
                callback.openTicketingLink(tournament.second.attributes.ticketingLink)
            }

            binding.buttonInformation.setOnClickListener {
                callback.openInformationLink(tournament.second.attributes.informationPage)
            }
        }
    }

    inner class EventUpcomingViewHolder(private val binding: ItemTournamentEventUpcomingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tournament: Pair<String?, TournamentData>) {
            binding.tournament = tournament.second

            binding.buttonAddToCalendar.setOnClickListener {
                callback.addEventToCalendar(tournament.second)
            }

            binding.buttonViewEvent.setOnClickListener {
                callback.viewMatchList(tournament.second)
            }

            binding.buttonBuyTickets.setOnClickListener {
                callback.openTicketingLink(tournament.second.attributes.ticketingLink)
            }

            binding.buttonInformation.setOnClickListener {
                callback.openInformationLink(tournament.second.attributes.informationPage)
            }
        }
    }

    /**
     * Unlike the other add methods, this one does not notify the adapter, so the new row appears
     * only after a later notify, such as the next addEventNext or addEventUpcoming call. Its "Past
     * Event" label is stored, but the past layout never reads it.
     */
    fun addEventPast(item: TournamentData) {
        data.add(Pair(EVENT_PAST, Pair("Past Event", item)))
    }

    fun addEventNext(item: Pair<String?, TournamentData>) {
        data.add(Pair(EVENT_NEXT, item))
        // notifyDataSetChanged rebinds every row, not just the appended one.
        notifyDataSetChanged()
    }

    fun addEventUpcoming(item: TournamentData) {
        data.add(Pair(EVENT_UPCOMING, Pair("Upcoming Event", item)))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EVENT_PAST -> EventPastViewHolder(ItemTournamentEventPastBinding.inflate(inflater, parent, false))
            EVENT_NEXT -> EventNextViewHolder(ItemTournamentEventNextBinding.inflate(inflater, parent, false))
            EVENT_UPCOMING -> EventUpcomingViewHolder(ItemTournamentEventUpcomingBinding.inflate(inflater, parent, false))
            else -> throw AssertionError("unhandled viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type was fixed by getItemViewType when the holder was created, so each cast
        // matches the holder's class.
        when (holder.itemViewType) {
            EVENT_PAST -> (holder as EventPastViewHolder).bind(data[position].second)
            EVENT_NEXT -> (holder as EventNextViewHolder).bind(data[position].second)
            EVENT_UPCOMING -> (holder as EventUpcomingViewHolder).bind(data[position].second)
        }
    }

    override fun getItemCount() = data.size

    /**
     * For example, after addEventNext and then addEventUpcoming, position 0 gives 1 and position 1
     * gives 2.
     */
    override fun getItemViewType(position: Int) = data[position].first
}
