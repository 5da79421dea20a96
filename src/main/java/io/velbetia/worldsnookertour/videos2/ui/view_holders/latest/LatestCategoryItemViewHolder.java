/*
 * Shows one video category's name on a tile of the categories row and reports a tap anywhere on
 * the tile to the listener, together with the category last bound. The binding, context and
 * listener arrive once through the constructor. bind is then called for each category the tile
 * shows.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LatestCategoryItemBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Category;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestCategoriesAdapter;

/**
 * One category tile of the categories row.
 */
public class LatestCategoryItemViewHolder extends RecyclerView.ViewHolder {

    private Videos2LatestCategoryItemBinding binding;
    private Context context;
    private Videos2LatestCategoriesAdapter.ClickListener callback;

    public LatestCategoryItemViewHolder(Videos2LatestCategoryItemBinding binding, Context context, Videos2LatestCategoriesAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2Category category) {
        binding.name.setText(category.getAttributes().getName());
        // The lambda captures this call's category, so a recycled tile reports the category it
        // shows now, not an earlier one.
        binding.getRoot().setOnClickListener(v -> {
            // A null listener is allowed; the tap is then ignored.
            if (callback != null) {
                callback.onCategoryClicked(category);
            }
        });
    }
}
