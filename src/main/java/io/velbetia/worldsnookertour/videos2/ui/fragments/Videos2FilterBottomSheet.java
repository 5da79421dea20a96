/*
 * Lets the user pick one option per filter label from the provider's filter list, in a sheet with
 * two screens: the list of filters and, once one is tapped, its options. Picks are written into
 * activeFilters, keyed by label, and that map is the one handed in through setActiveFilters. Apply
 * sends the map to the FilterSelectedCallback and closes the sheet; reset sends a new empty map
 * and keeps the sheet open. If no map has been set by the time the view is built, onViewCreated
 * makes an empty one.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseFilterBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.commons.BasePromptDialogFragment;
import io.velbetia.worldsnookertour.videos2.models.FilterItem;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2BrowseFilterAdapter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2FilterOptionsAdapter;

import java.util.HashMap;
import java.util.List;

public class Videos2FilterBottomSheet extends BasePromptDialogFragment implements
        Videos2BrowseFilterAdapter.ClickListener, Videos2FilterOptionsAdapter.ClickListener, View.OnClickListener {

    private static final String TAG = "Videos2FilterBottomShee";

    private Videos2BrowseFilterBinding binding;
    private View view;
    private Context mContext;

    /**
     * Same map object as the caller's until reset replaces it, so edits here show up in the
     * caller's map at once.
     */
    private HashMap<String, Videos2Filter> activeFilters;
    private FilterSelectedCallback mCallback;

    public static Videos2FilterBottomSheet newInstance() {
        Videos2FilterBottomSheet videos2FilterBottomSheet = new Videos2FilterBottomSheet();
        // 95 is only the default height; callers may set their own, as the browse screen does with
        // 80.
        videos2FilterBottomSheet.setScreenHeightPercent(95);
        Bundle args = new Bundle();
        videos2FilterBottomSheet.setArguments(args);
        return videos2FilterBottomSheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = Videos2BrowseFilterBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // Takes the whole screen's metrics from Resources.getSystem(), not this window's, to set
        // the root's minimum height.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        Rect rect = new Rect(0, 0, metrics.heightPixels, metrics.widthPixels);
        binding.getRoot().setMinimumHeight(rect.height());

        // Keeps the caller's map if setActiveFilters ran before the view was built.
        if (activeFilters == null) {
            activeFilters = new HashMap<>();
        }

        binding.closeButton.setOnClickListener(this);
        binding.filterButton.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        toggleResetButton();
        setFilters();
    }

    public void setOnFilterSelectedCallback(FilterSelectedCallback callback) {
        this.mCallback = callback;
    }

    public void setActiveFilters(HashMap<String, Videos2Filter> filters) {
        this.activeFilters = filters;
    }

    /**
     * Reset is shown only while at least one filter is active.
     */
    private void toggleResetButton() {
        if (activeFilters != null && activeFilters.size() > 0) {
            binding.resetButton.setVisibility(View.VISIBLE);
        } else {
            binding.resetButton.setVisibility(View.GONE);
        }
    }

    private void setFilters() {
        // The list is rebuilt from scratch each time so it shows what activeFilters holds; filters
        // with no items are left out, and with no provider list no adapter is set.
        Videos2BrowseFilterAdapter filterAdapter = new Videos2BrowseFilterAdapter(mContext, this, activeFilters);
        List<Videos2Filter> videoFilters = Videos2Manager.getInstance(mContext).getVideosProvider().getVideoFilters();
        if (videoFilters != null) {
            for (Videos2Filter filter : videoFilters) {
                if (filter.getFilterItemList() != null && filter.getFilterItemList().size() > 0) {
                    filterAdapter.addFilter(filter);
                }
            }
            binding.recycler.setAdapter(filterAdapter);
        }
    }

    private void reset() {
        // A new empty map is swapped in rather than clearing the old one, so the caller's map
        // keeps its entries until the callback hands over the new map.
        activeFilters = new HashMap<>();
        toggleResetButton();
        setFilters();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                dismiss();
                break;
            case R.id.filter_button:
                if (mCallback != null) {
                    // The callback gets the live map, not a copy.
                    mCallback.onFilterSelected(activeFilters);
                }
                dismiss();
                break;
            case R.id.reset_button:
                // Reset applies at once through the callback but leaves the sheet open.
                reset();
                if (mCallback != null) {
                    mCallback.onFilterSelected(activeFilters);
                }
                break;
            case R.id.back_button:
                // Back returns from the options screen to the filter list without changing any
                // filter.
                binding.filterOptionsRecycler.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.VISIBLE);
                binding.backButton.setVisibility(View.GONE);
                binding.filterButton.setVisibility(View.VISIBLE);
                binding.closeButton.setVisibility(View.VISIBLE);
                toggleResetButton();
                break;
        }
    }

    @Override
    public void onFilterSelected(Videos2Filter selectedFilter) {
        // An option with an id sets that label's filter, and one with a null id clears it;
        // afterwards the list is rebuilt and the list screen shown again.
        if (selectedFilter != null && selectedFilter.getSelectedItem().getId() != null) {
            activeFilters.put(selectedFilter.getLabel(), selectedFilter);
        } else if (selectedFilter.getSelectedItem().getId() == null) {
            activeFilters.remove(selectedFilter.getLabel());
        }
        toggleResetButton();
        setFilters();
        binding.filterOptionsRecycler.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
        binding.filterButton.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.VISIBLE);
        toggleResetButton();
    }

    @Override
    public View.OnClickListener onFilterCategorySelected(Videos2Filter filter) {
        // Switches to the options screen, hiding apply, close and reset until back or a choice
        // returns to the list.
        binding.recycler.setVisibility(View.GONE);
        binding.filterButton.setVisibility(View.GONE);
        binding.filterOptionsRecycler.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.GONE);
        binding.resetButton.setVisibility(View.GONE);
        Videos2FilterOptionsAdapter optionsAdapter = new Videos2FilterOptionsAdapter(this, filter, activeFilters);
        binding.filterOptionsRecycler.setAdapter(optionsAdapter);
        // An All row with a null id comes first, ahead of the filter's own items, so choosing it
        // clears this label.
        optionsAdapter.addFilterItem(new FilterItem("All", null));
        for (FilterItem filterItem : filter.getFilterItemList()) {
            Log.d(TAG, "onFilterCategorySelected: " + filterItem.getName());
            optionsAdapter.addFilterItem(filterItem);
        }
        return null;
    }

    /**
     * Receives the whole active map, which is empty after reset.
     */
    public interface FilterSelectedCallback {
        void onFilterSelected(HashMap<String, Videos2Filter> activeFilters);
    }
}
