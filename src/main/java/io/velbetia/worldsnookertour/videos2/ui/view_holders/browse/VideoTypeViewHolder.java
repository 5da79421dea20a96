/*
 * Binds one video type name in the browse type list and, on tap, passes that same string to the
 * callback's displayVideos.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2BrowseVideoTypeRecyclerItemBinding;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2BrowserVideoTypesAdapter;

public class VideoTypeViewHolder extends RecyclerView.ViewHolder {

    private Videos2BrowseVideoTypeRecyclerItemBinding binding;
    private Videos2BrowserVideoTypesAdapter.VideoTypesCallback callback;

    public VideoTypeViewHolder(Videos2BrowseVideoTypeRecyclerItemBinding binding, Videos2BrowserVideoTypesAdapter.VideoTypesCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }

    public void bind(String item){
        binding.typeName.setText(item);

        // The listener is set on every bind, so it always passes the item currently shown rather
        // than one from an earlier bind.
        binding.getRoot().setOnClickListener(v -> {
            callback.displayVideos(item);
        });
    }


}
