/*
 * Lists video type strings in a RecyclerView, one VideoTypeViewHolder per string, and passes a
 * callback into each holder so a row can report its type back through displayVideos.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2BrowseVideoTypeRecyclerItemBinding;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.VideoTypeViewHolder;

import java.util.ArrayList;

public class Videos2BrowserVideoTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<String> mData = new ArrayList<>();
    VideoTypesCallback callback;

    /**
     * Does not notify the adapter, so strings added after it is attached to a RecyclerView show up
     * only once the caller notifies it.
     */
    public void addVideoType(String videoType) {
        mData.add(videoType);
    }

    public Videos2BrowserVideoTypesAdapter(VideoTypesCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        Videos2BrowseVideoTypeRecyclerItemBinding videos2BrowseVideoTypeRecyclerItemBinding =
                Videos2BrowseVideoTypeRecyclerItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent, false
                );

        // Every row gets the same callback instance.
        return new VideoTypeViewHolder(
                videos2BrowseVideoTypeRecyclerItemBinding,
                callback
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoTypeViewHolder) holder).bind(mData.get(position));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface VideoTypesCallback {
        void displayVideos(String videoType);
    }

}
