/*
 * Binds the hero block: colors from the hero mode, header texts, background image, and a
 * horizontal snapping carousel of up to five featured videos. The carousel videos are parsed from
 * the hero's widget JSON. bind stores the hero before building the carousel, because
 * addVideosToCarousel reads its mode for the carousel adapter. The full parsed list is kept so
 * that a tapped carousel item reaches the outer adapter callback together with all related videos.
 * As a video search callback, a successful search rebuilds the carousel the same way.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroMultipurposeBinding;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestCarouselAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder for the Hero item with its horizontal video carousel
 */
public class LatestHeroMultipurposeViewHolder extends RecyclerView.ViewHolder implements VideosProvider.VideoSearchCallback, Videos2LatestCarouselAdapter.ClickListener {
    private Videos2LatestHeroMultipurposeBinding binding;
    private Context context;
    private Videos2LatestAdapter.ClickListener callback;
    /**
     * Set by bind and read by addVideosToCarousel. Any carousel rebuild, including a search
     * result, needs bind to have run first.
     */
    private Videos2HeroContent heroContent;
    /**
     * Holds every parsed video, not just the first five shown, and is passed on with each click.
     */
    private List<Videos2Data> relatedVids;

    private static final String TAG = "LatestHeroCarouselViewH";

    public LatestHeroMultipurposeViewHolder(Videos2LatestHeroMultipurposeBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }



    public void bind(Videos2HeroContent heroContent) {
        this.heroContent = heroContent;

        //Sometimes hero mode isn't set
        if(heroContent.getHeroMode()==null){
            // Writing the default into the model also gives the carousel adapter "dark" later in
            // this bind.
            heroContent.setHeroMode("dark");
        }

        Log.d(TAG, "bind HERO: " + heroContent.getHeroMode());

        // After the default above this is never null. A mode other than "dark" or "club" leaves
        // the colors the recycled view already had.
        if(heroContent.getHeroMode()!=null){
            if (heroContent.getHeroMode().equals("dark")) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_dark));
                binding.header.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_header_dark));
                binding.subheader.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_subheader_dark));
            } else if (heroContent.getHeroMode().equals("club")){
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_club));
                //Same text colors as dark mode
                binding.header.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_header_dark));
                binding.subheader.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_subheader_dark));

            }
        }

        //Header & Sub-header
        if(heroContent.getTitle()!=null){
            // A null title or subtitle leaves the text from the holder's previous bind in place.
            binding.header.setText(heroContent.getTitle());
        }
        if(heroContent.getSubtitle()!=null){
            binding.subheader.setText(heroContent.getSubtitle());
        }

        //Image
        if (heroContent.getBackgroundImageKey() != null) {
            // The image URL is the image handler base URL with the background key appended.
            Glide.with(context)
                    .load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() + heroContent.getBackgroundImageKey())
                    .centerCrop()
                    .into(binding.background);
        } else {
            // Clearing cancels any pending Glide load into the recycled view, so an earlier hero's
            // image cannot arrive later.
            Glide.with(context).clear(binding.background);
            binding.background.setImageDrawable(null);
        }
        //Carousel items
        try {
            // getJSONArray throws JSONException when the key is missing or is not an array, and
            // that ends in the catch below.
            JSONArray vidsArray = heroContent.getWidgetDataObject().getJSONArray("selectedFeaturedVideos");
            if(vidsArray!=null){
                Gson gson = new Gson();
                List<Videos2Data> vids = new ArrayList<>();
                for (int i=0 ; i<vidsArray.length() ; i++){
                    JSONObject vidObject = vidsArray.getJSONObject(i);
                    // Each entry's "data" field holds a JSON string, which Gson turns into a
                    // StreamlineContent.
                    StreamlineContent data = gson.fromJson(vidObject.getString("data"), StreamlineContent.class);
                    // getBoolean throws when "customThumbnail" is absent, so one malformed entry
                    // drops the whole carousel.
                    boolean customThumb = vidObject.getBoolean("customThumbnail");
                    if(customThumb){
                        ImageData imageData = gson.fromJson(vidObject.getString("image"),ImageData.class);
                        // The custom image is stored on the attributes, where
                        // LatestHeroSingleItemViewHolder looks for it before using the default
                        // thumbnail URL.
                        data.getAttributes().setCustomThumbnail(imageData);
                    }
                    Videos2Data video = new Videos2Data(data,"STREAMLINE");
                    vids.add(video);
                }
                addVideosToCarousel(vids);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Removing the adapter stops the carousel from showing a previous hero's items after a
            // parse failure.
            binding.recycler.setAdapter(null);
        }
    }

    private void addVideosToCarousel(List<Videos2Data> relatedVidsT){
        relatedVids = relatedVidsT;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        binding.recycler.setLayoutManager(layoutManager);
        Videos2LatestCarouselAdapter adapter = new Videos2LatestCarouselAdapter(context,this, heroContent.getHeroMode());
        // The carousel shows at most five videos. With 8 videos it gets items 0 to 4; with 3 it
        // gets all 3.
        for (int i=0 ; i<5 ; i++){
            if(relatedVidsT.size()>i){
                adapter.addVideo(relatedVidsT.get(i));
            }
        }
        binding.recycler.setAdapter(adapter);
        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws IllegalStateException if the RecyclerView already has a
        // fling listener. A rebind finds the previous snap helper's listener, so it is cleared
        // first.
        binding.recycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recycler);
    }

    @Override
    public void onVideoClicked(Videos2Data video) {
        if(callback!=null){
            // Passes the full related list, not only the five items the carousel shows.
            callback.onVideoClicked(video,relatedVids);
        }
    }

    @Override
    public void VideoSearchSuccess(List<Videos2Data> vids, int totalCount) {
        // Rebuilds the carousel from the search result, using the heroContent stored by the last
        // bind.
        addVideosToCarousel(vids);
    }

    /**
     * A failed search leaves the current carousel as it is.
     */
    @Override
    public void VideoSearchError() {

    }
}
