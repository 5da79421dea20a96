/*
 * Holds the result counter row's binding and writes the count, followed by a singular or plural
 * word, into its title.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2BrowseResultCounterRecyclerItemBinding;

/**
 * How many videos the search or filters matched, e.g. "12 results".
 */
public class ResultCounterViewHolder extends RecyclerView.ViewHolder {

    private Videos2BrowseResultCounterRecyclerItemBinding binding;

    public ResultCounterViewHolder(Videos2BrowseResultCounterRecyclerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Integer count) {
        // Only exactly 1 takes "result", so 0 gives "0 results". count must not be null, because
        // the comparison unboxes it.
        binding.title.setText(count + (count == 1 ? " result" : " results"));
    }
}
