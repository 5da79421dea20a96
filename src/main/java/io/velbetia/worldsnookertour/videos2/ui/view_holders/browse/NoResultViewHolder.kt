/*
 * Holds the browse list's no-result row; bind sets nothing, so the inflated layout is shown as it
 * is.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse

import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.databinding.Videos2NoResultRecyclerItemBinding

class NoResultViewHolder(binding : Videos2NoResultRecyclerItemBinding)
    : RecyclerView.ViewHolder(binding.root){

    fun bind(){

    }
}
