/*
 * Binds a compact video card in the browse list. The video data fills the title, optional publish
 * date, duration, category and captions badge; Glide loads the thumbnail, and the videos provider
 * handles the lock marker for entitlement. Passing the id of the video now playing highlights the
 * matching card and, when the user is entitled, shows a now-playing marker. Tapping the card sends
 * the video to the adapter's callback.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseItemSmallBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2BrowseAdapter;

public class BrowseItemSmallViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BrowseItemSmallViewHold";
    Videos2BrowseItemSmallBinding binding;
    Videos2BrowseAdapter.ClickListener callback;
    Context context;
    // The default colour of the card background, taken before any bind changes it
    private final int defaultCardColor;


    public BrowseItemSmallViewHolder(Videos2BrowseItemSmallBinding binding, Context context, Videos2BrowseAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
        this.defaultCardColor = binding.cardBackground.getCardBackgroundColor().getDefaultColor();
    }

    public void bind(Videos2Data videos2Data, String videoId){

        binding.title.setText(videos2Data.getTitle());
        boolean showDate = context.getResources().getBoolean(R.bool.show_publish_date_small_video);
        if (showDate){
            binding.date.setText(videos2Data.getFormattedDate(context));
        }
        else{
            binding.date.setVisibility(View.GONE);
        }

        // Each optional field is shown or hidden in both branches, so a recycled card never keeps
        // a value or badge from the video it showed before.
        if (videos2Data.getDuration() != null){
            Log.d(TAG, "bind: " + videos2Data.getDuration());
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

        // A null videoId means no card matches, so every card takes the default look. getId() is
        // expected to be non-null because equals is called on it.
        if (videoId != null && videos2Data.getId().equals(videoId)){
            int backgroundColor = ContextCompat.getColor(context, R.color.videos2_browse_item_background_selected);
            binding.cardBackground.setCardBackgroundColor(backgroundColor);

            boolean hasEntitlement = Videos2Manager.getInstance(context).getVideosProvider().checkUserEntitlement(videos2Data);

            if (hasEntitlement){
                binding.nowPlaying.setVisibility(View.VISIBLE);
            }
            else{
                binding.nowPlaying.setVisibility(View.GONE);
            }
        }
        else{
            // Restoring the captured colour matters because holders are reused: without it, a card
            // that once matched videoId would keep the selected background.
            binding.cardBackground.setCardBackgroundColor(defaultCardColor);
            binding.nowPlaying.setVisibility(View.GONE);
        }

        // The thumbnail is requested at 800 by 450, the same size the larger browse card uses.
        Glide.with(context).load(videos2Data.getImageUrl(800,450)).fitCenter().into(binding.image);
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(videos2Data, binding.lock);

        binding.getRoot().setOnClickListener((v) ->{
            if (callback != null){
                callback.onVideoClicked(videos2Data);
            }
        });

    }


}
