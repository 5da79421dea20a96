/*
 * Binds one Videos2Data to a carousel card: hero-dependent text colours, title, date, optional
 * duration and category, a subtitles badge, an image loaded with Glide, the provider's entitlement
 * lock, and a click that reports the video to the carousel adapter's listener. heroMode is fixed
 * for each holder, so the colours it sets still fit when the holder is reused for another video of
 * the same carousel.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestCarouselItemBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestCarouselAdapter;

/**
 * One video of a carousel. On a "dark" or "club" hero the texts take that hero's colours.
 */
public class LatestCarouselItemViewHolder extends RecyclerView.ViewHolder {

    private Videos2LatestCarouselItemBinding binding;
    private Context context;
    private Videos2LatestCarouselAdapter.ClickListener callback;
    /**
     * A null mode, or any value other than "dark" or one containing "club", keeps the layout's own
     * colours.
     */
    private String heroMode;

    public LatestCarouselItemViewHolder(Videos2LatestCarouselItemBinding binding, Context context, Videos2LatestCarouselAdapter.ClickListener callback, String heroMode) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
        this.heroMode = heroMode;
    }

    public void bind(Videos2Data data) {
        if (heroMode != null) {
            // "dark" must match exactly and is tested first; any other mode that contains "club"
            // gets the club colours.
            if (heroMode.equals("dark")) {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title_dark));
                binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category_dark));
                binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date_dark));
            } else if (heroMode.contains("club")) {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title_club));
                binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category_club));
                binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date_club));
            }
        }

        binding.title.setText(data.getTitle());
        binding.date.setText(data.getFormattedDate(context));

        // Both branches set visibility, so a recycled card never keeps the duration or category of
        // its previous video.
        if (data.getDuration() != null) {
            binding.duration.setText(data.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        } else {
            binding.duration.setVisibility(View.GONE);
        }

        if (data.getCategory() != null) {
            binding.category.setText(data.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        } else {
            binding.category.setVisibility(View.GONE);
        }

        binding.closedCaptions.setVisibility(data.hasSubtitles() ? View.VISIBLE : View.GONE);

        // Asks the video for an image URL sized 400 by 200 and fits it inside the image view.
        Glide.with(context)
                .load(data.getImageUrl(400, 200))
                .fitCenter()
                .into(binding.image);

        // The provider decides, from the video's entitlement tag, how the lock view is shown.
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(data, binding.lock);

        // The listener captures this bind's data, so every rebind replaces it with the new video.
        binding.getRoot().setOnClickListener(v -> {
            if (callback != null) {
                callback.onVideoClicked(data);
            }
        });
    }
}
