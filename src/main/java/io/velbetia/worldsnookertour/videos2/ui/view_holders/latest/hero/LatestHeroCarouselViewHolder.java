/*
 * Builds the hero carousel row. Bind colours the container and headings by hero mode, sets the
 * header, subheader and background image, then turns the widget's "query" object into a video
 * search. The provider answers through VideoSearchSuccess, which keeps the whole result list and
 * fills a horizontal snapping carousel with the first five results. A tap on a carousel item is
 * forwarded along with that list. Search errors are ignored, so the carousel keeps whatever it
 * showed before.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroCarouselBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestCarouselAdapter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestHeroCarouselViewHolder extends RecyclerView.ViewHolder implements VideosProvider.VideoSearchCallback, Videos2LatestCarouselAdapter.ClickListener {

    private static final String TAG = "LatestHeroCarouselViewH";

    private Context context;
    private Videos2LatestHeroCarouselBinding binding;
    private Videos2LatestAdapter.ClickListener callback;
    /**
     * The full result list from the last successful search, not just the five items shown; it is
     * sent with every click.
     */
    private List<Videos2Data> relatedVids;
    /**
     * Kept because addVideosToCarousel runs later from the search callback and needs the hero mode
     * for the item adapter.
     */
    private Videos2HeroContent heroContent;

    public LatestHeroCarouselViewHolder(Videos2LatestHeroCarouselBinding b, Context ctx, Videos2LatestAdapter.ClickListener callback) {
        super(b.getRoot());
        this.binding = b;
        this.context = ctx;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent content) {

        this.heroContent = content;
        if (content.getHeroMode() != null) {
            // "club" gets its own background but reuses the dark header and subheader colours. Any
            // other mode, or null, leaves the colours from the layout or from an earlier bind.
            if (content.getHeroMode().equals("dark")) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_dark));
                binding.header.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_header_dark));
                binding.subheader.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_subheader_dark));
            } else if (content.getHeroMode().equals("club")) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_club));
                binding.header.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_header_dark));
                binding.subheader.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_subheader_dark));
            }
        }

        // A null header or subheader leaves whatever a previous bind of this holder set; a null
        // image key clears the background.
        if (content.getHeader() != null) {
            binding.header.setText(content.getHeader());
        }
        if (content.getSubheader() != null) {
            binding.subheader.setText(content.getSubheader());
        }
        if (content.getBackgroundImageKey() != null) {
            Glide.with(context)
                    .load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() + content.getBackgroundImageKey())
                    .centerCrop()
                    .into(binding.background);
        } else {
            // Clearing cancels any pending Glide load for this view, so an earlier row's image
            // cannot land after the view is emptied.
            Glide.with(context).clear(binding.background);
            binding.background.setImageDrawable(null);
        }

        try {
            // A missing or non-object "query" throws and is caught, so no search runs and the
            // carousel is emptied.
            JSONObject query = content.getWidgetDataObject().getJSONObject("query");
            if (query != null) {
                handleQuery(query);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Removing the adapter keeps an earlier bind's carousel from staying on screen under
            // this hero.
            binding.recycler.setAdapter(null);
        }

    }

    private void handleQuery(JSONObject query) throws JSONException {
        if (query != null) {
            String searchString = null;
            String category = null;

            // isNull is true both for a missing key and for a JSON null, so either case leaves the
            // variable null rather than the text "null".
            if (!query.isNull("searchString")) {
                searchString = query.optString("searchString", null);
            }
            if (!query.isNull("category")) {
                category = query.optString("category", null);
            }

            // Stays empty when no category is given or the provider has no matching filter, and
            // the search then runs on the search string alone.
            HashMap<String, Videos2Filter> filterMap = new HashMap<>();

            if (category != null) {
                // The category is matched against the provider's "Category" filters by name and
                // value; only a filter that is found is added, under that same key.
                Videos2Filter filter = Videos2Manager.getInstance(context).getVideosProvider().getFilterByNameAndValue("Category", category);
                if (filter != null) {
                    filterMap.put("Category", filter);
                }
            }

            // Searches the title and both tag fields; the results come back to VideoSearchSuccess
            // or VideoSearchError on this holder.
            Videos2Manager.getInstance(context).getVideosProvider().videoSearch(context,
                    searchString,
                    new String[]{"title", "tagData.searchTags", "tagData.tags"},
                    filterMap,
                    this,
                    0,
                    12
            );


        }
    }

    private void addVideosToCarousel(List<Videos2Data> searchResults) {
        this.relatedVids = searchResults;
        LinearLayoutManager layoutManager = new LinearLayoutManager
                (context, LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(layoutManager);

        Videos2LatestCarouselAdapter carouselAdapter = new Videos2LatestCarouselAdapter(context, this, heroContent.getHeroMode());
        // Caps the carousel at five items. For example, 3 results add 3 items, and 12 results add
        // only the first 5.
        for (int i = 0; i < 5; i++) { // Add 5
            if (searchResults.size() > i) carouselAdapter.addVideo(searchResults.get(i));
        }
        binding.recycler.setAdapter(carouselAdapter);

        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView fails if a fling listener is already set, and a previous snap
        // helper leaves one, so it is cleared first.
        binding.recycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recycler);

    }

    @Override
    public void onVideoClicked(Videos2Data video) {
        if (callback != null) {
            // Sends the full list kept by addVideosToCarousel, which can hold more videos than the
            // five shown.
            callback.onVideoClicked(video, this.relatedVids);
        }
    }

    @Override
    public void VideoSearchSuccess(List<Videos2Data> searchResults, int total) {
        addVideosToCarousel(searchResults);
    }

    @Override
    public void VideoSearchError() {

    }
}
