/*
 * Holds the section header of the browse screen and sets its title from the string passed to bind.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2BrowseHeaderBinding;

public class BrowseHeaderViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "BrowseHeaderViewHolder";

    Videos2BrowseHeaderBinding binding;

    public BrowseHeaderViewHolder(Videos2BrowseHeaderBinding videos2BrowseHeaderBinding) {
        super(videos2BrowseHeaderBinding.getRoot());
        this.binding = videos2BrowseHeaderBinding;
    }

    /**
     * A null title leaves the earlier text in place, which on a recycled holder is the last header
     * bound to it.
     */
    public void bind(String headerTitle){
        if (headerTitle != null){
            binding.title.setText(headerTitle);
        }
    }
}
