/*
 * Binds one video card of the spotlight carousel. Text fields come from Videos2Data, duration and
 * category show only when present, and the caption badge follows hasSubtitles. A 400 by 200 image
 * is loaded, the provider sets the lock view for entitlement, and tapping the card passes the
 * video to the adapter's listener.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.databinding.Videos2LatestSpotlightItemBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestSpotlightAdapter;

public class LatestSpotlightItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestSpotlightItemView";
    Videos2LatestSpotlightItemBinding binding;
    Context context;
    Videos2LatestSpotlightAdapter.ClickListener callback;

    public LatestSpotlightItemViewHolder(Videos2LatestSpotlightItemBinding b, Context ctx, Videos2LatestSpotlightAdapter.ClickListener callback) {
        super(b.getRoot());
        this.binding = b;
        this.context = ctx;
        this.callback = callback;
    }

    public void bind(Videos2Data data) {
        Log.d(TAG, "bind: ");

        binding.title.setText(data.getTitle());
        binding.description.setText(data.getDescription());
        binding.date.setText(data.getFormattedDate(context));

        // Set duration
        if (data.getDuration() != null) {
            binding.duration.setText(data.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        } else {
            // Each optional view is set in both branches on every bind because holders are
            // recycled; setting only one branch would carry an earlier item's visibility over to
            // this one.
            binding.duration.setVisibility(View.GONE);
        }

        // Set category
        if (data.getCategory() != null) {
            binding.category.setText(data.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        } else {
            binding.category.setVisibility(View.GONE);
        }

        // Set closed captions
        if (data.hasSubtitles()) {
            binding.closedCaptions.setVisibility(View.VISIBLE);
        } else {
            binding.closedCaptions.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(data.getImageUrl(400, 200))
                .fitCenter()
                .into(binding.image);

        // Entitlement tag
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(data, binding.lock);

        // The listener is checked at tap time, so a holder built with a null listener still binds
        // and simply ignores taps.
        binding.getRoot().setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onVideoClicked(data);
                    }
                }
        );
    }
}
