/*
 * Shows a list of Videos2Filter rows, all of one view type, in a RecyclerView. addFilter appends a
 * filter and records its index, and getItemViewType maps recorded indices to TYPE_FILTER. Each
 * holder is built with the shared activeFilters map and the click callback, and bind then gives it
 * one filter.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.BrowseFilterViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class Videos2BrowseFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private static final String TAG = "Videos2BrowseFilterAdap";
    public static final int TYPE_FILTER = 0;

    private List<Videos2Filter> mData = new ArrayList<>();
    private Context mContext;
    private ClickListener mCallback;
    /**
     * Held by reference, not copied, and given to every holder, so the holders and the caller see
     * the same map of active filters.
     */
    private HashMap<String, Videos2Filter> activeFilters;

    private TreeSet<Integer> TYPE_FILTER_SET = new TreeSet<>();

    public Videos2BrowseFilterAdapter(Context mContext, ClickListener mCallback, HashMap<String,Videos2Filter> activeFilters) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.activeFilters = activeFilters;
    }

    /**
     * The recorded index is size minus one after the add, and a full data change is signalled on
     * every call.
     */
    public void addFilter(Videos2Filter videoFilter) {
        mData.add(videoFilter);
        TYPE_FILTER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        switch (viewType) {
            case Videos2BrowseFilterAdapter.TYPE_FILTER:
                view = inflater.inflate(R.layout.videos2_filter_item, parent, false);
                return new BrowseFilterViewHolder(mContext, view, activeFilters, mCallback);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case Videos2BrowseFilterAdapter.TYPE_FILTER:
                BrowseFilterViewHolder itemViewHolder = ((BrowseFilterViewHolder) holder);
                itemViewHolder.bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_FILTER_SET.contains(position)) {
            return Videos2BrowseFilterAdapter.TYPE_FILTER;
        }
        // Every index in mData was recorded by addFilter, so valid positions do not reach this
        // line.
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns a View.OnClickListener for the given filter rather than handling a click directly;
     * each holder receives this callback when it is created.
     */
    public interface ClickListener {
        View.OnClickListener onFilterCategorySelected(Videos2Filter videoFilter);
    }
}
