/*
 * Binds one card of the hero carousel. The hero mode fixed at construction recolours the texts,
 * and the title, date, optional duration and category, and caption badge are filled from
 * Videos2Data. The image comes from a custom thumbnail key on the image-handler URL when one is
 * set, otherwise from the video's 400 by 200 image. The provider sets the lock view for
 * entitlement, and a card tap passes the video to the carousel adapter's listener.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroCarouselItemBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestHeroCarouselAdapter;

public class LatestHeroCarouselItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestCarouselItemViewH";
    Videos2LatestHeroCarouselItemBinding binding;
    Context context;
    Videos2LatestHeroCarouselAdapter.ClickListener callback;
    /**
     * Colour mode given at construction; null skips recolouring and keeps the layout's own
     * colours.
     */
    String heroMode;


    public LatestHeroCarouselItemViewHolder(Videos2LatestHeroCarouselItemBinding b, Context ctx, Videos2LatestHeroCarouselAdapter.ClickListener callback, String heroMode) {
        super(b.getRoot());
        this.binding = b;
        this.context = ctx;
        this.callback = callback;
        this.heroMode = heroMode;
    }

    public void bind(Videos2Data data) {
        Log.d(TAG, "bind: ");

        // Re-applied on every bind. Since this holder's mode never changes, the colours it sets
        // stay consistent across recycling.
        if (this.heroMode != null){
            setHeroMode(this.heroMode);
        }

        binding.title.setText(data.getTitle());
        binding.date.setText(data.getFormattedDate(context));

        // Set duration
        if (data.getDuration() != null) {
            binding.duration.setText(data.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        } else {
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


        // A custom thumbnail takes priority over the video's default image.
        if(data.getStreamlineVideoData().getAttributes().getCustomThumbnail() != null){
            Glide.with(context)
                    .load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() +  data.getStreamlineVideoData().getAttributes().getCustomThumbnail().getKey())
                    .fitCenter()
                    .into(binding.image);
        }
        else {
            Glide.with(context)
                    .load(data.getImageUrl(400,200))
                    .fitCenter()
                    .into(binding.image);
        }


        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(data, binding.lock);

        // The lambda captures this bind's data, so a recycled holder always reports the video it
        // currently shows.
        binding.getRoot().setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onVideoClicked(data);
                    }
                }
        );
    }

    private void setHeroMode(String heroMode){
        // "dark" must match exactly, while any mode containing "club" gets the club colours. Any
        // other value leaves the title, category and date colours unchanged.
        if (heroMode.equals("dark")) {

            binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title_dark));
            binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category_dark));
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date_dark));

        }
        else if (heroMode.contains("club")) {

            binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title_club));
            binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category_club));
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date_club));

        }

    }
}
