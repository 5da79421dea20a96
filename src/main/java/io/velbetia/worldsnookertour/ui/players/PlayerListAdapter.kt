/*
 * Shows PlayerData items in RecyclerView cards through a ListAdapter, which diffs each submitted
 * list with the nested DiffUtil. When selectable is true, a tap toggles a single highlighted
 * position held in selectedPosition. It then rebinds the old and new positions so bind reapplies
 * the tint, and reports the player, or null on deselect, to the ClickListener. Otherwise each tap
 * simply reports the tapped player.
 */
package io.velbetia.worldsnookertour.ui.players

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.databinding.ItemPlayerBinding

open class PlayerListAdapter(
    private val context: Context,
    private val callback: ClickListener?,
    private val selectable: Boolean
) : ListAdapter<PlayerData, PlayerListAdapter.PlayerViewHolder>(DiffUtil()) {
    /**
     * Adapter positions, with -1 meaning none; selection is tracked by position, not by player id.
     */
    private var selectedPosition = -1
    private var lastSelectedPosition = -1

    interface ClickListener {
        fun onPlayerClicked(player: PlayerData?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        return PlayerViewHolder(ItemPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PlayerViewHolder(val binding: ItemPlayerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(player: PlayerData?) = with(binding) {
            this.player = player

            root.setOnClickListener {
                (player).let {
                    if (selectable) {
                        // Example: with 2 selected, tapping 5 sets last to 2 and selected to 5;
                        // tapping 5 again sets selected to -1 and reports null.
                        if (bindingAdapterPosition == selectedPosition) {
                            lastSelectedPosition = selectedPosition
                            selectedPosition = -1
                        } else {
                            lastSelectedPosition = selectedPosition
                            selectedPosition = bindingAdapterPosition
                        }
                        notifyItemChanged(lastSelectedPosition)
                        notifyItemChanged(selectedPosition)

                        callback?.onPlayerClicked(if (selectedPosition == -1) null else it)
                    } else callback?.onPlayerClicked(it)
                }
            }

            // Every bind sets the tint explicitly because recycled holders keep the previous
            // item's color.
            if (selectedPosition == bindingAdapterPosition) {
                card.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.card_background_selected))
            } else {
                card.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
            }
        }
    }

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<PlayerData>() {
        override fun areItemsTheSame(oldItem: PlayerData, newItem: PlayerData) = oldItem.id == newItem.id

        /**
         * Contents are compared by id only, so a changed player with the same id is not rebound.
         */
        override fun areContentsTheSame(oldItem: PlayerData, newItem: PlayerData) = oldItem.id == newItem.id
    }
}
