/*
 * Holds the header row's binding and writes the given category string into its title view on each
 * bind.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2BrowseCategoryHeaderBinding;

/**
 * The name of the category the results belong to.
 */
public class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {

    private Videos2BrowseCategoryHeaderBinding binding;

    public CategoryHeaderViewHolder(Videos2BrowseCategoryHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(String category) {
        binding.title.setText(category);
    }
}
