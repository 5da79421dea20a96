/*
 * Fills an upcoming-event row with its title, a date formatted using the context, and a thumbnail
 * that Glide loads into the row's image view. It sets no click handling, so the row only displays.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.live;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.databinding.Videos2LiveItemBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;

/**
 * An upcoming live event: thumbnail, title and start time.
 */
public class LiveItemViewHolder extends RecyclerView.ViewHolder {

    private Videos2LiveItemBinding binding;
    private Context context;

    public LiveItemViewHolder(Videos2LiveItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void bind(Videos2Data data) {
        binding.title.setText(data.getTitle());
        binding.date.setText(data.getFormattedDate(context));
        // Glide is bound to the held context, so the load is tied to that context's lifecycle; 400
        // by 225 keeps a 16:9 ratio.
        Glide.with(context)
                .load(data.getImageUrl(400, 225))
                .centerCrop()
                .into(binding.thumbnail);
    }
}
