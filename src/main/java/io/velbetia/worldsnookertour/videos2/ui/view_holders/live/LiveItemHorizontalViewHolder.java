/*
 * Fills a card in the horizontal live schedule with an event's title, formatted date and
 * thumbnail, loaded by Glide into the card. It forwards any tap on the card to the row's events
 * listener. bind is called for each event placed in the card, and it replaces the card's click
 * listener on every call.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.live;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.databinding.Videos2LiveItemHorizontalBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LiveAdapter;

/**
 * A live event in the horizontal schedule row; a tap is handed to the row's listener.
 */
public class LiveItemHorizontalViewHolder extends RecyclerView.ViewHolder {

    private Videos2LiveItemHorizontalBinding binding;
    private Context context;
    private Videos2LiveAdapter.EventsListener listener;

    public LiveItemHorizontalViewHolder(Videos2LiveItemHorizontalBinding binding, Context context, Videos2LiveAdapter.EventsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    public void bind(Videos2Data data) {
        binding.title.setText(data.getTitle());
        binding.date.setText(data.getFormattedDate(context));
        // 480 and 270 keep the 16:9 ratio of the other live cards' image requests (800 by 450, 400
        // by 225). centerCrop fills the thumbnail view without distortion.
        Glide.with(context)
                .load(data.getImageUrl(480, 270))
                .centerCrop()
                .into(binding.thumbnail);
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                // onClick takes no argument, so the listener is not told which event was tapped.
                listener.onClick();
            }
        });
    }
}
