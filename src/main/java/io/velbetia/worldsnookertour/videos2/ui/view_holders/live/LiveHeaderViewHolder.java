package io.velbetia.worldsnookertour.videos2.ui.view_holders.live;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LiveHeaderBinding;

/**
 * The "upcoming" header of the live list; its text comes from the layout.
 */
public class LiveHeaderViewHolder extends RecyclerView.ViewHolder {

    public LiveHeaderViewHolder(Videos2LiveHeaderBinding binding) {
        super(binding.getRoot());
    }
}
