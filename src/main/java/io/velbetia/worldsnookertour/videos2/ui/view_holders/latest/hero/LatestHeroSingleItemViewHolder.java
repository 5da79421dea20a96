/*
 * Binds one card of the hero carousel. It sets text colors from the hero mode and fills in title
 * and date. Duration, category and a closed-caption badge appear only when present. It loads a
 * custom or default thumbnail, lets the videos provider show the entitlement lock, and forwards
 * taps to the carousel callback.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroSingleItemBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestHeroCarouselAdapter;

/**
 * The holder for the individual video items of the horizontal video carousel that's in the Hero item
 */
public class LatestHeroSingleItemViewHolder extends RecyclerView.ViewHolder {

    Videos2LatestHeroSingleItemBinding binding;
    Context context;
    Videos2LatestHeroCarouselAdapter.ClickListener callback;
    /**
     * Fixed when the holder is created, so every video bound here uses the same colors.
     */
    String heroMode;

    private static final String TAG = "LatestHeroSingleItemVie";

    public LatestHeroSingleItemViewHolder(Videos2LatestHeroSingleItemBinding binding, Context context, Videos2LatestHeroCarouselAdapter.ClickListener callback, String heroMode){
        super(binding.getRoot());
        this.binding=binding;
        this.context=context;
        this.callback=callback;
        this.heroMode = heroMode;
    }

    public void bind(Videos2Data video) {
        Log.d(TAG, "bind: ");

        // With a null mode no colors are changed, and the layout defaults remain.
        if (heroMode != null) {
            setHeroMode(heroMode);
        }
        binding.title.setText(video.getTitle());
        binding.date.setText(video.getFormattedDate(context));

        // Each optional badge has its visibility set in both branches. A recycled holder must hide
        // a badge that a previous video showed.
        if (video.getDuration() != null) {
            binding.duration.setText(video.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        } else {
            binding.duration.setVisibility(View.GONE);
        }
        if (video.getCategory() != null) {
            binding.category.setText(video.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        } else {
            binding.category.setVisibility(View.GONE);
        }
        if(video.hasSubtitles()){
            binding.closedCaptions.setVisibility(View.VISIBLE);
        }else{
            binding.closedCaptions.setVisibility(View.GONE);
        }
        // Expects streamline data on the video, as the multipurpose holder builds it. A custom
        // thumbnail key is appended to the image handler base URL; otherwise the default image is
        // requested at 400 by 200.
        if(video.getStreamlineVideoData().getAttributes().getCustomThumbnail()!=null){
            Glide.with(context)
                    .load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() +video.getStreamlineVideoData().getAttributes().getCustomThumbnail().getKey())
                    .fitCenter()
                    .into(binding.image);
        }else{
            Glide.with(context)
                    .load(video.getImageUrl(400,200))
                    .fitCenter()
                    .into(binding.image);
        }


        //Handle Entitlements
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(video, binding.lock);

        binding.getRoot().setOnClickListener(view->{
            if(callback!=null){callback.onVideoClicked(video);}
        });
    }

    /**
     * "dark" must match exactly, while club colors apply to any mode containing "club", such as
     * "club". Any other mode leaves the current colors.
     */
    private void setHeroMode(String heroMode) {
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

}
