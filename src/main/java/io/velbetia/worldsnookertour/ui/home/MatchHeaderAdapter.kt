/*
 * Shows matches as header rows in a RecyclerView. Each submitted list is diffed against the
 * previous one, matching items by id and comparing whole matches. Each row binds the match's
 * attributes together with a TournamentData built from that match's tournament. A click on a row
 * passes its match to the ClickListener.
 */
package io.velbetia.worldsnookertour.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.databinding.ItemHomeMatchHeaderFixtureBinding

class MatchHeaderAdapter(private val callback: ClickListener)
    : ListAdapter<Match, MatchHeaderAdapter.ItemViewHolder>(DiffUtil()){


    /**
     * Implemented by the owner of the list to react when a row is tapped.
     */
    interface ClickListener{
        fun openMatch(match: Match)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int ): ItemViewHolder {
        val binding = ItemHomeMatchHeaderFixtureBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ItemViewHolder(val binding: ItemHomeMatchHeaderFixtureBinding) :RecyclerView.ViewHolder(binding.root){
        fun bind(m: Match){
            binding.match = m.attributes
            // The match must have attributes and a tournament with a tournamentID, or these
            // non-null assertions throw during binding.
            binding.tournament = TournamentData(
                m.attributes?.tournament!!,
                m.attributes?.tournament?.tournamentID!!,
                null,
                null
            )

            // The listener is set again on every bind, so a recycled holder reports the match it
            // currently shows.
            binding.root.setOnClickListener {
                callback.openMatch(m)
            }
        }
    }


    /**
     * This nested class is named DiffUtil, so its parent has to be referred to by its full package
     * name.
     */
    class DiffUtil: androidx.recyclerview.widget.DiffUtil.ItemCallback<Match>() {
        override fun areItemsTheSame(oldItem: Match, newItem: Match): Boolean {
            // Items are matched by id, so the same match with new data is treated as a change, not
            // as a removal and an insertion.
            return oldItem.id == newItem.id
        }

        /**
         * This compares the whole match, so a match with changed data is rebound.
         */
        override fun areContentsTheSame(oldItem: Match, newItem: Match): Boolean {
            return oldItem == newItem
        }

    }
}
