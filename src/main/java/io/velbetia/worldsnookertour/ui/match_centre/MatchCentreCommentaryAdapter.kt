/*
 * Keeps a newest-first list of commentary entries for one match and binds each one to a commentary
 * row. addCommentaryItem pushes a match event and its statistics snapshot onto the front of its
 * own data list. The RecyclerView then reads that same list through getItemCount, getItemViewType
 * and onBindViewHolder. Each row is bound with the match data given at construction plus its own
 * event and statistics.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreCommentaryBinding

class MatchCentreCommentaryAdapter(private val matchData: MatchData):
    ListAdapter<Any, MatchCentreCommentaryAdapter.ItemViewHolder>(DiffUtil()) {

    class DiffUtil : ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
    }

    companion object {
        private const val COMMENTARY_ITEM = 1
        private const val TAG = "MatchCentreCommentaryAdapter"
    }

    /**
     * Each entry pairs a view type with a payload; for COMMENTARY_ITEM the payload is Pair(event,
     * statistics), which CommentaryItemViewHolder.bind unpacks again.
     */
    val data = ArrayList<Pair<Int, Any>>()

    fun addCommentaryItem(item: Any, statistics: StatisticsSubscription.Statistics?) {
        // Inserting at index 0 keeps the latest event on top, so after adding A then B, position 0
        // holds B and position 1 holds A.
        data.add(0, Pair(COMMENTARY_ITEM, Pair(item, statistics)))
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            COMMENTARY_ITEM -> {
                val binding: ItemMatchCentreCommentaryBinding =
                    ItemMatchCentreCommentaryBinding.inflate(inflater, parent, false)
                CommentaryItemViewHolder(binding)
            }

            else -> {
                // A view type with no matching holder fails at once, since no holder here could
                // bind it.
                throw AssertionError("unhandled viewType: " + viewType)
            }
        }

    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (holder.itemViewType == COMMENTARY_ITEM) {
            (holder as CommentaryItemViewHolder).bind(data.get(position).second)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        return data.get(position).first
    }

    /**
     * we have to provide this abstract viewHolder for all view types
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Any)
    }


    inner class CommentaryItemViewHolder(private val binding: ItemMatchCentreCommentaryBinding) :
        ItemViewHolder(binding.root) {

        override fun bind(item: Any) {
            // The payload must be the Pair built in addCommentaryItem: its first element must be a
            // MatchEvent, while the statistics may be null.
            val pair = item as Pair<*, *>

            binding.matchData = matchData
            binding.matchEvent = pair.first as MatchEvent
            binding.statistics = pair.second as StatisticsSubscription.Statistics?
        }
    }


}
