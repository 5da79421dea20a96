/*
 * Shows a paged grid of videos for a collection, a category or everything, fetched through the
 * shared Videos2Manager's VideosProvider. Every request goes to videoSearch with the one
 * videoSearchCallback, which hands results to displaySearchResponse. Requests come from the first
 * load, a submitted query, the close button, a filter change from Videos2FilterBottomSheet, or a
 * scroll to the end. setNewList runs before each of these requests: it decides whether the reply
 * replaces the adapter or is appended to it, and for a new list it resets pageIndex and loading.
 * The layout manager is rebuilt on each configuration change, with its column count chosen by
 * device type and orientation.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseFragmentBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.models.Videos2Category;
import io.velbetia.worldsnookertour.videos2.models.Videos2Collection;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2BrowseAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as the swipe-refresh listener and as the click listener passed to each new
 * Videos2BrowseAdapter.
 */
public class Videos2BrowseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        Videos2BrowseAdapter.ClickListener {

    private static final String TAG = "Videos2BrowseFragment";

    private Context mContext;
    private View view;
    private Videos2BrowseFragmentBinding binding;
    private Videos2BrowseAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;
    private Videos2Collection collection;
    private Videos2Category category;

    private boolean isTablet;
    private int orientation, scrollLocation;
    /**
     * pageIndex is zero-based and goes up by one per scroll-triggered page; with pageSize 12,
     * reaching index 2 means 36 items have been asked for in all.
     */
    private int pageIndex = 0;
    private int pageSize = 12;
    /**
     * Holds the last submitted text, and becomes null after the close button;
     * displaySearchResponse treats null and empty alike as no query.
     */
    private String searchQuery = "";

    /**
     * These three hold values from the last downward scroll and are read only inside onScrolled.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;

    /**
     * Starts true so scrolling asks for no extra page before the first response arrives. A new
     * list sets it to true, VideoSearchSuccess clears it unless the page came back empty, and
     * VideoSearchError clears it after a failed further page.
     */
    private boolean loading = true;
    /**
     * True while the next reply should start a fresh adapter, false while it is a further page to
     * append; VideoSearchError also reads it to decide whether to roll back pageIndex.
     */
    private boolean newList;

    /**
     * Filters keyed by label; the bottom sheet is handed this same map and edits it in place, and
     * a category screen seeds it with its Category filter.
     */
    private HashMap<String, Videos2Filter> activeFilters;

    public Videos2BrowseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = Videos2BrowseFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context is read here because it exists only once the fragment is attached; setupUI
        // and every search call use it.
        mContext = getContext();
        // The is_tablet resource picks the grid: several columns with only large cards on tablets,
        // one column on phones.
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        Bundle args = getArguments();
        if (args != null) {
            // A collection takes priority over a category for the search hint; with neither
            // argument the layout's own hint stays.
            collection = (Videos2Collection) args.getSerializable("VIDEO_COLLECTION");
            category = (Videos2Category) args.getSerializable("VIDEO_CATEGORY");
            if (collection != null) {
                setupCollectionStyle(collection.getTitle());
            } else if (category != null) {
                setupCollectionStyle(category.getAttributes().getName());
            }
        }
        // setupUI runs before the first request so the layout manager, scroll listener and spinner
        // exist before any results can be shown.
        setupUI();
        activeFilters = new HashMap<>();
        if (category != null) {
            // Load videos using category preset filters
            if (category != null) {
                // Looks up the provider's filter named Category with this category's name as its
                // value; if none matches, the category screen loads unfiltered.
                Videos2Filter categoryFilter = Videos2Manager.getInstance(mContext).getVideosProvider()
                        .getFilterByNameAndValue("Category",category.getAttributes().getName());
                if (categoryFilter != null) {
                    activeFilters.put("Category", categoryFilter);
                }
            }
        }
        // Marks the first load as a new list so the reply builds the adapter at page 0; this first
        // request passes no query and no search fields, only the filters.
        setNewList(true);
        // Default load videos
        Videos2Manager.getInstance(mContext).getVideosProvider()
                .videoSearch(mContext, null, null, activeFilters,
                        videoSearchCallback, pageIndex, pageSize);
    }

    private void setupCollectionStyle(String name) {
        binding.searchView.setQueryHint("Search in: " + name);
    }

    private void setupUI() {

        // The layout manager is set first because the scroll listener reads mGridLayoutManager on
        // every scroll.
        setGridLayoutManager();
        binding.swipeRefresh.setOnRefreshListener(this);
        // The spinner stays on until the first reply or error turns it off.
        binding.swipeRefresh.setRefreshing(true);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a further page.
                if(dy > 0){
                    visibleItemCount = mGridLayoutManager.getChildCount();
                    totalItemCount = mGridLayoutManager.getItemCount();
                    pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();
                    scrollLocation = visibleItemCount + pastVisibleItems;
                    // A further page is asked for once the visible items reach the end: with 24
                    // items, 6 visible and the first visible at 18, 6 + 18 = 24 ≥ 24, so the next
                    // page is requested, and loading then blocks repeats until a reply.
                    if(!loading && (visibleItemCount + pastVisibleItems) >= totalItemCount){
                        loading = true;
                        // setNewList(false) keeps pageIndex and marks the reply as a page to
                        // append.
                        setNewList(false);
                        pageIndex++;
                        // Further pages reuse the current query, the same three search fields and
                        // the current filters.
                        Videos2Manager.getInstance(mContext).getVideosProvider()
                                .videoSearch(mContext, searchQuery, new String[]{"title", "tagData.searchTags","tagData.tags"},
                                        activeFilters, videoSearchCallback, pageIndex, pageSize);
                    }
                }
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts at page 0, because setNewList(true) resets pageIndex
                // before the request is sent.
                searchQuery = query;
                setNewList(true);
                Videos2Manager.getInstance(mContext).getVideosProvider()
                        .videoSearch(mContext, searchQuery, new String[]{"title", "tagData.searchTags","tagData.tags"},
                                activeFilters, videoSearchCallback, pageIndex, pageSize);
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends no request; only submit does.
                return false;
            }
        });
        // A view holds one click listener, so this replaces the close button's own handler, and
        // the field is emptied here with setQuery instead.
        binding.searchView.findViewById(com.connectsdk.R.id.search_close_btn).setOnClickListener(v -> {
            searchQuery = null;
            setNewList(true);
            // This reload passes no search fields and no filters, while activeFilters is left as
            // it was for later requests.
            Videos2Manager.getInstance(mContext).getVideosProvider()
                    .videoSearch(mContext, searchQuery, null, null,
                            videoSearchCallback, pageIndex, pageSize);
            // setQuery with submit false empties the field without calling onQueryTextSubmit.
            binding.searchView.setQuery(null,false);
        });

        // The filter icon appears only if the provider already has a filter list when the view is
        // set up.
        if (Videos2Manager.getInstance(mContext).getVideosProvider().getVideoFilters() != null) {
            binding.filterIcon.setOnClickListener(v -> showFilter());
            binding.filterIcon.setVisibility(View.VISIBLE);
        } else {
            binding.filterIcon.setVisibility(View.GONE);
        }
    }

    public void showFilter() {
        // setScreenHeightPercent(80) overrides the 95 that newInstance sets; the callback and
        // filters are plain setters, so they can follow show.
        Videos2FilterBottomSheet captionBottomSheetDialog = Videos2FilterBottomSheet.newInstance();
        captionBottomSheetDialog.setScreenHeightPercent(80);
        captionBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "Videos2FilterBottomSheet");
        captionBottomSheetDialog.setOnFilterSelectedCallback(filterSelectedCallback);
        // The sheet receives this same map, so its picks change activeFilters here before any
        // callback arrives.
        captionBottomSheetDialog.setActiveFilters(activeFilters);
    }

    private Videos2FilterBottomSheet.FilterSelectedCallback filterSelectedCallback = new Videos2FilterBottomSheet.FilterSelectedCallback() {
        @Override
        public void onFilterSelected(HashMap<String, Videos2Filter> filters) {
            // The map from the sheet replaces the current one; a non-empty map switches the icon
            // to its active colour and background, an empty or null one back to inactive.
            activeFilters = filters;
            if (activeFilters != null && activeFilters.size() > 0) {
                binding.filterIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.videos2_browse_filter_icon_active), PorterDuff.Mode.SRC_IN);
                binding.filterIcon.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.videos2_filter_background_active));
            } else {
                binding.filterIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.videos2_browse_filter_icon), PorterDuff.Mode.SRC_IN);
                binding.filterIcon.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.videos2_filter_background_inactive));
            }
            // Any filter change restarts at page 0 and uses the text now in the search box rather
            // than the stored searchQuery.
            setNewList(true);
            Videos2Manager.getInstance(mContext).getVideosProvider()
                    .videoSearch(mContext, binding.searchView.getQuery().toString(),
                            new String[]{"title", "tagData.searchTags","tagData.tags"},
                            activeFilters, videoSearchCallback, pageIndex, pageSize);
        }
    };

    private VideosProvider.VideoSearchCallback videoSearchCallback = new VideosProvider.VideoSearchCallback() {
        @Override
        public void VideoSearchSuccess(List<Videos2Data> videos, int count) {
            // Display first, then clear loading, so the scroll listener sees the new item count
            // before it may request another page. An empty page means there are no further pages.
            displaySearchResponse(videos, count);
            loading = videos.isEmpty();
        }

        @Override
        public void VideoSearchError() {
            // A failed page is asked for again on the next scroll; after a failed new list the old
            // one stays on screen, so paging stays off until the next search or refresh.
            if (!newList) {
                pageIndex--;
                loading = false;
            }
            binding.swipeRefresh.setRefreshing(false);
        }
    };

    /**
     * true starts over at page 0 with paging blocked until the reply; false only marks the next
     * reply as a page to append and leaves pageIndex and loading alone.
     */
    private void setNewList(boolean value) {
        this.newList = value;
        if (value) {
            pageIndex = 0;
            loading = true;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setGridLayoutManager();
    }

    /**
     * Builds a fresh layout manager each call: one column on phones; on tablets two columns in
     * portrait and three in landscape.
     */
    private void setGridLayoutManager() {
        Log.d(TAG, "setGridLayoutManager: ");
        if (isTablet) {
            // Orientation is read from the current resources, so the call from
            // onConfigurationChanged sees the new value.
            orientation = mContext.getResources().getConfiguration().orientation;
            int columns = 2;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                columns = 3;
            }
            // The anonymous span lookup can only capture an effectively final local, hence the
            // copy of columns.
            int finalColumns = columns;
            mGridLayoutManager = new GridLayoutManager(requireContext(), columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In landscape a type 4 or 6 row takes all 3 spans while any other item takes
                    // 1, so three video cards share a row; the lookup reads mAdapter whenever the
                    // grid lays out items.
                    Integer viewType = mAdapter.getItemViewType(position);
                    // View types 4 and 6 span the full row
                    if (viewType == 4 || viewType == 6) {
                        return finalColumns;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            mGridLayoutManager = new GridLayoutManager(requireContext(), 1);
        }
        // The scroll listener reads the field, so it follows the newly set manager.
        binding.recycler.setLayoutManager(mGridLayoutManager);
    }

    private void displaySearchResponse(List<Videos2Data> searchResponse, Integer resultCount) {
        // A new list always gets a new adapter, which drops the earlier items; later pages are
        // appended to the existing adapter.
        if (mAdapter == null || newList) {
            mAdapter = new Videos2BrowseAdapter(mContext, this);
            binding.recycler.setAdapter(mAdapter);
        }
        // A result counter row is added at the top of a new list, only while a query or filter is active.
        if (newList && (searchQuery != null && !searchQuery.isEmpty() || ((activeFilters != null && !activeFilters.isEmpty())))) {
            Log.d(TAG, "displaySearchResponse: " + searchQuery);
            Log.d(TAG, "displaySearchResponse: " + activeFilters);
            mAdapter.addResultCounter(resultCount);
        }
        for (Videos2Data data : searchResponse) {
            if (isTablet) {
                mAdapter.addVideoLarge(data);
            } else {
                // On phones items are large while the adapter holds fewer than five items and
                // small after that; a result counter row counts too, so with one only four videos
                // are large.
                if (mAdapter.getItemCount() < 5) {
                    mAdapter.addVideoLarge(data);
                } else {
                    mAdapter.addVideoSmall(data);
                }
            }
        }
        // The no-result row appears only for an empty first page; an empty later page adds
        // nothing.
        if (searchResponse.isEmpty() && newList) {
            mAdapter.addNoResult();
        }
        binding.swipeRefresh.setRefreshing(false);
    }

    public void onTabReselected() {
        binding.recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; no request is sent.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onVideoClicked(Videos2Data data) {
        // Opening the video is left to the provider, which is given the hosting activity.
        Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), data,null);
    }
}
