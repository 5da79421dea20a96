/*
 * Builds the Latest screen from rows of mixed kinds: callers append hero content or widget rows
 * through the typed add methods, getItemViewType maps a position back to its type through
 * typeSets, onCreateViewHolder picks the binding and holder for that type, and onBindViewHolder
 * casts the stored item to match. Live events are kept apart from mData in liveEvents, so
 * updateLiveSchedule can refresh just the live schedule and next-live-match rows. Carousel,
 * categories and content-widget rows use inner holders that read the row's widget JSON and query
 * the provider from Videos2Manager.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LatestCarouselBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestCategoriesBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestContentWidgetBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroCarouselBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroCinematicBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroGenericBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroMultipurposeBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroSingleBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestPromoBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LatestSpotlightBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LiveHeroLargeBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LiveScheduleHorizontalBinding;
import io.velbetia.worldsnookertour.ui.MainActivity;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.commons.WidgetContent;
import io.velbetia.worldsnookertour.videos2.models.Videos2Category;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent;
import io.velbetia.worldsnookertour.videos2.models.Videos2Link;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2MainFragment;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.LatestPromoViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.LatestSpotlightViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.Videos2LiveScheduleHorizontalViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroCarouselViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroCinematicViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroGenericViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroLiveViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroMultipurposeViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroSingleVideoViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;

/**
 * The Latest feed: one hero row followed by the feed's widget rows, in the order they are added.
 * Each add method appends to mData and records the new index in the set of its view type. Rows
 * that show live events read the list last given to addLiveSchedule or updateLiveSchedule.
 */
public class Videos2LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2LatestAdapter";

    /**
     * The type constants double as indices into typeSets, so they must stay contiguous from 0,
     * with TYPE_CONTENT_WIDGET as the highest; the constructor creates one set per value up to it.
     */
    public static final int TYPE_HERO_CINEMATIC = 0;
    public static final int TYPE_HERO_SINGLE_VIDEO = 1;
    public static final int TYPE_HERO_MULTIPURPOSE = 2;
    public static final int TYPE_HERO_GENERIC = 3;
    public static final int TYPE_HERO_CAROUSEL = 4;
    public static final int TYPE_NEXT_LIVE_MATCH = 5;
    public static final int TYPE_CAROUSEL = 6;
    public static final int TYPE_SPOTLIGHT = 7;
    public static final int TYPE_LIVE_SCHEDULE = 8;
    public static final int TYPE_CATEGORIES = 9;
    public static final int TYPE_PROMO = 10;
    public static final int TYPE_CONTENT_WIDGET = 11;

    public interface ClickListener {
        void onVideoClicked(Videos2Data video, List<Videos2Data> queue);
        void goToLiveTab();
        void onLinkClicked(Videos2Link link);
        void onWatchLive(Videos2Data data, String eventID, String videoType);
        void onListenLive(Videos2Data data, String eventId, String videoType);
        void showLogin();
        void onLiveError(JSONObject error);
        void onLiveCalendarEventsClicked();
    }

    /**
     * Rows in display order. Each entry is a Videos2HeroContent for the hero types or a
     * WidgetContent for the others, and onBindViewHolder casts it by the type recorded for its
     * index.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * For each type, the sorted positions in mData that hold that type. Every add appends exactly
     * one index to exactly one set, so each position belongs to a single set.
     */
    private List<TreeSet<Integer>> typeSets = new ArrayList<>();
    private Context mContext;
    private ClickListener mCallback;
    private FragmentActivity mActivity;
    /**
     * Shared by every live schedule and next-live-match row; it stays null until addLiveSchedule
     * gets a non-null list or updateLiveSchedule runs.
     */
    private List<Videos2Data> liveEvents;

    public Videos2LatestAdapter(Context context, ClickListener callback, FragmentActivity activity) {
        mContext = context;
        mCallback = callback;
        mActivity = activity;
        // Creates 12 empty sets, for types 0 to 11, before any add can call typeSets.get(type).
        for (int i = 0; i <= TYPE_CONTENT_WIDGET; i++) {
            typeSets.add(new TreeSet<>());
        }
    }

    private void add(Object item, int type) {
        mData.add(item);
        // The new item's index is the size minus one after the append. For example, with two rows
        // already present, a spotlight lands at index 2 and typeSets.get(7) gains 2.
        typeSets.get(type).add(mData.size() - 1);
        // Rows are never removed or reordered, so the recorded indices stay valid; every add still
        // triggers a full rebind.
        notifyDataSetChanged();
    }

    public void addHeroCinematic(Videos2HeroContent content) {
        add(content, TYPE_HERO_CINEMATIC);
    }

    public void addHeroSingleVideo(Videos2HeroContent content) {
        add(content, TYPE_HERO_SINGLE_VIDEO);
    }

    public void addHeroMultipurpose(Videos2HeroContent content) {
        add(content, TYPE_HERO_MULTIPURPOSE);
    }

    public void addHeroGeneric(Videos2HeroContent content) {
        add(content, TYPE_HERO_GENERIC);
    }

    public void addHeroCarousel(Videos2HeroContent content) {
        add(content, TYPE_HERO_CAROUSEL);
    }

    /**
     * Shows the first live event once live events are known.
     */
    public void addNextLiveMatch(Videos2HeroContent content) {
        add(content, TYPE_NEXT_LIVE_MATCH);
    }

    public void addCarousel(WidgetContent row) {
        add(row, TYPE_CAROUSEL);
    }

    /**
     * Match and player carousels are video carousels with their own query.
     */
    public void addMatchCarousel(WidgetContent row) {
        // The row is stored as TYPE_CAROUSEL, so CarouselViewHolder runs the search from the row's
        // own widget data.
        add(row, TYPE_CAROUSEL);
    }

    public void addPlayerCarousel(WidgetContent row) {
        add(row, TYPE_CAROUSEL);
    }

    public void addSpotlight(WidgetContent row) {
        add(row, TYPE_SPOTLIGHT);
    }

    /**
     * A null list keeps the events already known.
     */
    public void addLiveSchedule(WidgetContent row, List<Videos2Data> events) {
        if (events != null) {
            liveEvents = events;
        }
        add(row, TYPE_LIVE_SCHEDULE);
    }

    public void addCategories(WidgetContent row) {
        add(row, TYPE_CATEGORIES);
    }

    public void addPromo(WidgetContent row) {
        add(row, TYPE_PROMO);
    }

    public void addContentWidget(WidgetContent row) {
        add(row, TYPE_CONTENT_WIDGET);
    }

    /**
     * Rebinds only the rows that show live events.
     */
    public void updateLiveSchedule(List<Videos2Data> events) {
        // Unlike addLiveSchedule, this stores a null list too.
        liveEvents = events;
        // Only the recorded positions of the two live types are rebound. Those rows bind again and
        // read the new liveEvents, while all other rows are left untouched.
        for (int position : typeSets.get(TYPE_LIVE_SCHEDULE)) {
            notifyItemChanged(position);
        }
        for (int position : typeSets.get(TYPE_NEXT_LIVE_MATCH)) {
            notifyItemChanged(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType. Spotlight holders get the activity instead of the
        // context, and the three inner holders reach mContext and mCallback through the enclosing
        // adapter.
        switch (viewType) {
            case TYPE_HERO_CINEMATIC:
                return new LatestHeroCinematicViewHolder(Videos2LatestHeroCinematicBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_HERO_SINGLE_VIDEO:
                return new LatestHeroSingleVideoViewHolder(Videos2LatestHeroSingleBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_HERO_MULTIPURPOSE:
                return new LatestHeroMultipurposeViewHolder(Videos2LatestHeroMultipurposeBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_HERO_GENERIC:
                return new LatestHeroGenericViewHolder(Videos2LatestHeroGenericBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_HERO_CAROUSEL:
                return new LatestHeroCarouselViewHolder(Videos2LatestHeroCarouselBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_NEXT_LIVE_MATCH:
                return new LatestHeroLiveViewHolder(Videos2LiveHeroLargeBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_CAROUSEL:
                return new CarouselViewHolder(Videos2LatestCarouselBinding.inflate(inflater, parent, false));
            case TYPE_SPOTLIGHT:
                return new LatestSpotlightViewHolder(Videos2LatestSpotlightBinding.inflate(inflater, parent, false), mActivity, mCallback);
            case TYPE_LIVE_SCHEDULE:
                return new Videos2LiveScheduleHorizontalViewHolder(Videos2LiveScheduleHorizontalBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_CATEGORIES:
                return new CategoriesViewHolder(Videos2LatestCategoriesBinding.inflate(inflater, parent, false));
            case TYPE_PROMO:
                return new LatestPromoViewHolder(Videos2LatestPromoBinding.inflate(inflater, parent, false), mContext, mCallback);
            case TYPE_CONTENT_WIDGET:
                return new ContentWidgetViewHolder(Videos2LatestContentWidgetBinding.inflate(inflater, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mData.get(position);
        // The switch uses the holder's recorded type rather than recomputing it, so the cast of
        // item matches the holder created for that position.
        switch (holder.getItemViewType()) {
            case TYPE_HERO_CINEMATIC:
                ((LatestHeroCinematicViewHolder) holder).bind((Videos2HeroContent) item);
                break;
            case TYPE_HERO_SINGLE_VIDEO:
                ((LatestHeroSingleVideoViewHolder) holder).bind((Videos2HeroContent) item);
                break;
            case TYPE_HERO_MULTIPURPOSE:
                ((LatestHeroMultipurposeViewHolder) holder).bind((Videos2HeroContent) item);
                break;
            case TYPE_HERO_GENERIC:
                ((LatestHeroGenericViewHolder) holder).bind((Videos2HeroContent) item);
                break;
            case TYPE_HERO_CAROUSEL:
                ((LatestHeroCarouselViewHolder) holder).bind((Videos2HeroContent) item);
                break;
            case TYPE_NEXT_LIVE_MATCH:
                ((LatestHeroLiveViewHolder) holder).bind((Videos2HeroContent) item, liveEvents);
                break;
            case TYPE_CAROUSEL:
                ((CarouselViewHolder) holder).bind((WidgetContent) item);
                break;
            case TYPE_SPOTLIGHT:
                ((LatestSpotlightViewHolder) holder).bind((WidgetContent) item);
                break;
            case TYPE_LIVE_SCHEDULE:
                ((Videos2LiveScheduleHorizontalViewHolder) holder).bind(liveEvents);
                break;
            case TYPE_CATEGORIES:
                ((CategoriesViewHolder) holder).bind((WidgetContent) item);
                break;
            case TYPE_PROMO:
                ((LatestPromoViewHolder) holder).bind((WidgetContent) item);
                break;
            case TYPE_CONTENT_WIDGET:
                ((ContentWidgetViewHolder) holder).bind((WidgetContent) item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Scans the 12 sets in order and returns the first that contains the position. For
        // example, after addHeroCinematic then addCarousel, position 1 is found in set 6, which
        // gives TYPE_CAROUSEL. The result is -1 only for a position no add recorded.
        for (int type = 0; type < typeSets.size(); type++) {
            if (typeSets.get(type).contains(position)) return type;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A titled row of up to 12 videos found by the row's "query" ({"searchString", "category"}),
     * searched in the same fields as Browse.
     */
    class CarouselViewHolder extends RecyclerView.ViewHolder implements VideosProvider.VideoSearchCallback, Videos2LatestCarouselAdapter.ClickListener {

        private Videos2LatestCarouselBinding binding;
        /**
         * The last search results, kept so that a click can pass them as the queue.
         */
        private List<Videos2Data> videos;
        /**
         * The row most recently bound to this holder. Search callbacks compare against it, so
         * results for a row this recycled holder no longer shows are dropped.
         */
        private WidgetContent boundRow;

        CarouselViewHolder(Videos2LatestCarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(WidgetContent row) {
            boundRow = row;
            JSONObject widgetData = row.getRowData().getWidgetDataObject();
            // Uses the widget data's "title", and falls back to the widget name when there is no
            // widget data or no "title" key.
            binding.title.setText(widgetData != null ? widgetData.optString("title", row.getRowData().getWidgetName()) : row.getRowData().getWidgetName());
            binding.seeAll.setVisibility(View.GONE);

            JSONObject query = widgetData != null ? widgetData.optJSONObject("query") : null;
            String searchString = null;
            HashMap<String, Videos2Filter> filters = new HashMap<>();
            if (query != null) {
                // isNull is true for a missing key and for JSON null, so in both cases
                // searchString stays null and the search has no text term.
                if (!query.isNull("searchString")) searchString = query.optString("searchString", null);
                if (!query.isNull("category")) {
                    // The category value is resolved to a provider filter and stored under the key
                    // "Category"; an unknown value yields no filter, and the search runs without
                    // it.
                    Videos2Filter filter = Videos2Manager.getInstance(mContext).getVideosProvider()
                            .getFilterByNameAndValue("Category", query.optString("category"));
                    if (filter != null) filters.put("Category", filter);
                }
            }
            // Searches title and both tag fields. The anonymous callback captures row; by the time
            // it fires, the holder may have been rebound, and the identity check against boundRow
            // keeps a late response from overwriting the newer row.
            Videos2Manager.getInstance(mContext).getVideosProvider().videoSearch(mContext, searchString,
                    new String[]{"title", "tagData.searchTags", "tagData.tags"}, filters, new VideosProvider.VideoSearchCallback() {
                        @Override
                        public void VideoSearchSuccess(List<Videos2Data> results, int total) {
                            if (boundRow == row) {
                                CarouselViewHolder.this.VideoSearchSuccess(results, total);
                            }
                        }

                        @Override
                        public void VideoSearchError() {
                            if (boundRow == row) {
                                CarouselViewHolder.this.VideoSearchError();
                            }
                        }
                    }, 0, 12);
        }

        @Override
        public void VideoSearchSuccess(List<Videos2Data> results, int total) {
            videos = results;
            // A fresh layout manager and adapter are built for every result, so a rebind replaces
            // the previous list entirely; videos are added in the order the search returned them.
            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            Videos2LatestCarouselAdapter carouselAdapter = new Videos2LatestCarouselAdapter(mContext, this, null);
            for (Videos2Data video : results) {
                carouselAdapter.addVideo(video);
            }
            binding.recycler.setAdapter(carouselAdapter);
        }

        @Override
        public void VideoSearchError() {
        }

        @Override
        public void onVideoClicked(Videos2Data video) {
            // Passes the clicked video together with the whole result list as its queue.
            if (mCallback != null) {
                mCallback.onVideoClicked(video, videos);
            }
        }
    }

    /**
     * The video categories loaded with the config, under the row's "title".
     */
    class CategoriesViewHolder extends RecyclerView.ViewHolder implements Videos2LatestCategoriesAdapter.ClickListener {

        private Videos2LatestCategoriesBinding binding;

        CategoriesViewHolder(Videos2LatestCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(WidgetContent row) {
            JSONObject widgetData = row.getRowData().getWidgetDataObject();
            // The title is empty when the row has no widget data or no "title".
            binding.title.setText(widgetData != null ? widgetData.optString("title", "") : "");
            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            Videos2LatestCategoriesAdapter categoriesAdapter = new Videos2LatestCategoriesAdapter(mContext, this);
            // Categories come from the provider's loaded config, in its order. With no config, or
            // no category list, the row shows an empty carousel.
            Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
            if (config != null && config.getVideos2Categories() != null) {
                for (Videos2Category category : config.getVideos2Categories()) {
                    categoriesAdapter.addCategory(category);
                }
            }
            binding.recycler.setAdapter(categoriesAdapter);
        }

        @Override
        public void onCategoryClicked(Videos2Category category) {
            // The activity given to the constructor must be a MainActivity, or the cast below
            // throws ClassCastException. The click passes TAB_BROWSE and the clicked category to
            // goToVideosTab.
            Log.d(TAG, "onCategoryClicked: " + category.getAttributes().getName());
            ((MainActivity) mActivity).goToVideosTab(Videos2MainFragment.TAB_BROWSE, category);
        }
    }

    /**
     * A text block: the row's "title" and "description".
     */
    class ContentWidgetViewHolder extends RecyclerView.ViewHolder {

        private Videos2LatestContentWidgetBinding binding;

        ContentWidgetViewHolder(Videos2LatestContentWidgetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(WidgetContent row) {
            JSONObject widgetData = row.getRowData().getWidgetDataObject();
            // A missing title or description becomes an empty string, which clears any text left
            // from a previous bind of this holder.
            binding.title.setText(widgetData != null ? widgetData.optString("title", "") : "");
            binding.description.setText(widgetData != null ? widgetData.optString("description", "") : "");
        }
    }
}
