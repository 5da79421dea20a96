package io.velbetia.worldsnookertour.videos2.ui.view_holders.live;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LiveEmptyBinding;

/**
 * The "no live events" row; its text comes from the layout.
 */
public class LiveEmptyViewHolder extends RecyclerView.ViewHolder {

    public LiveEmptyViewHolder(Videos2LiveEmptyBinding binding) {
        super(binding.getRoot());
    }
}
