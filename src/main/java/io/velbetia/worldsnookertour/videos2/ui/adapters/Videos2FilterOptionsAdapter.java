/*
 * Lists the values of one filter as rows, each inflated from videos2_filter_option and bound by a
 * FilterItemViewHolder. Callers fill the list through addFilterItem. Every holder gets the same
 * click callback, the adapter's filter and the activeFilters map, so choosing a value is handled
 * inside the holder against those shared objects.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.models.FilterItem;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.FilterItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The values of one filter, in the order added; picking one selects it on the filter and reports
 * the filter.
 */
public class Videos2FilterOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FilterItem> mData = new ArrayList<>();
    private ClickListener mCallback;
    private Videos2Filter filter;
    /**
     * The constructor stores this map by reference and hands the same instance to every holder, so
     * all rows of this adapter work on one map.
     */
    private HashMap<String, Videos2Filter> activeFilters;

    public Videos2FilterOptionsAdapter(ClickListener callback, Videos2Filter filter, HashMap<String, Videos2Filter> activeFilters) {
        this.mCallback = callback;
        this.filter = filter;
        this.activeFilters = activeFilters;
    }

    public void addFilterItem(FilterItem filterItem) {
        mData.add(filterItem);
        // Each add rebinds the whole list rather than inserting one row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videos2_filter_option, parent, false);
        // Every holder shares the same callback, filter and activeFilters; only the FilterItem
        // bound to it differs.
        return new FilterItemViewHolder(view, mCallback, filter, activeFilters, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FilterItemViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface ClickListener {
        /**
         * Receives the filter whose value was picked, not the single FilterItem.
         */
        void onFilterSelected(Videos2Filter filter);
    }
}
