/*
 * Binds a full-size video card in the browse list. The video data fills the title, optional date,
 * duration, category and captions badge, Glide loads an 800 by 450 thumbnail, and the videos
 * provider sets the lock marker for entitlement. A tap passes the video to the adapter's callback
 * if one was given.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseItemBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2BrowseAdapter;

public class BrowseItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "BrowseItemViewHolder";
    Videos2BrowseItemBinding binding;
    Videos2BrowseAdapter.ClickListener callback;
    Context context;

    public BrowseItemViewHolder(Videos2BrowseItemBinding videos2BrowseItemBinding, Context context, Videos2BrowseAdapter.ClickListener callback) {
        super(videos2BrowseItemBinding.getRoot());
        this.binding = videos2BrowseItemBinding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2Data videos2Data){

        binding.title.setText(videos2Data.getTitle());
        // The date flag reads the same resource as the small card, so both card sizes show or hide
        // dates together.
        boolean showDate = context.getResources().getBoolean(R.bool.show_publish_date_small_video);
        if (showDate){
            binding.date.setText(videos2Data.getFormattedDate(context));
        }
        else{
            binding.date.setVisibility(View.GONE);
        }

        // Duration, category and captions are each set visible or gone in both branches, which
        // keeps a recycled card from showing an earlier video's values.
        if (videos2Data.getDuration() != null){
            binding.duration.setText(videos2Data.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        }
        else{
            binding.duration.setVisibility(View.GONE);
        }

        if (videos2Data.getCategory() != null){
            binding.category.setText(videos2Data.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        }
        else{
            binding.category.setVisibility(View.GONE);
        }

        if (videos2Data.hasSubtitles()){
            binding.closedCaptions.setVisibility(View.VISIBLE);
        }
        else{
            binding.closedCaptions.setVisibility(View.GONE);
        }

        Log.d(TAG, "bind: " + videos2Data.getImageUrl(800, 450));

        Glide.with(context).load(videos2Data.getImageUrl(800,450)).fitCenter().into(binding.image);

        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(videos2Data, binding.lock);

        // The listener is replaced on every bind, so the captured videos2Data is always the item
        // currently shown; a null callback makes taps do nothing.
        binding.getRoot().setOnClickListener((v) ->{
            if (callback != null){
                callback.onVideoClicked(videos2Data);
            }
        });

    }
}
