/*
 * Shows a list of Videos2Data as image-and-title rows through an inner view holder. The adapter
 * keeps the list it was given, so row count and content follow that list. Each bind loads the
 * video's image URL for 800 by 450 with Glide and sets the title text.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.databinding.Videos2AggregatedLiveNowItemBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;

import java.util.List;

public class Videos2EventNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<Videos2Data> mData;

    public Videos2EventNameAdapter(Context mContext, List<Videos2Data> mData) {
        this.mContext = mContext;
        // Keeps the caller's list reference; changes to it show only after the caller notifies the
        // adapter, and a null list would fail in getItemCount.
        this.mData = mData;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        Videos2AggregatedLiveNowItemBinding itemBinding =
                Videos2AggregatedLiveNowItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent, false
                );
        return new AggregatedLiveNowItemViewHolder(itemBinding, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AggregatedLiveNowItemViewHolder) holder).bind(mData.get(position));
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Declared as an inner, non-static class, so each holder also keeps a reference to its adapter
     * instance.
     */
    public class AggregatedLiveNowItemViewHolder extends RecyclerView.ViewHolder {

        Videos2AggregatedLiveNowItemBinding binding;
        Context context;

        public AggregatedLiveNowItemViewHolder(@NonNull Videos2AggregatedLiveNowItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(Videos2Data videoItem) {
            Log.d("LIVEEVENTNAME", "bind: "+videoItem.getImageUrl(800, 450));
            // Glide is tied to the row view's context; fitCenter scales the image to fit inside
            // the view while keeping its aspect ratio.
            Glide.with(binding.getRoot().getContext())
                    .load(videoItem.getImageUrl(800, 450))
                    .fitCenter()
                    .into(binding.image);

            binding.name.setText(videoItem.getTitle());
        }
    }
}
