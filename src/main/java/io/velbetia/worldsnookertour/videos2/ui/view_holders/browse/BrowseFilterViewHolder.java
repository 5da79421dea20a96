/*
 * Binds one filter category row in the browse filter list. It shows the category label and, beside
 * it, the option currently chosen for that category, and passes the category to the adapter's
 * callback when the row is tapped. The activeFilters map is shared with whoever built the holder
 * and is keyed by filter label.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2BrowseFilterAdapter;

import java.util.HashMap;

public class BrowseFilterViewHolder extends RecyclerView.ViewHolder {

    Context mContext;
    View view;
    AppCompatTextView filterName, selectedFilter;
    Videos2BrowseFilterAdapter.ClickListener mCallback;
    HashMap<String, Videos2Filter> activeFilters;

    public BrowseFilterViewHolder(Context mContext, View itemView, HashMap<String, Videos2Filter> activeFilters, Videos2BrowseFilterAdapter.ClickListener mCallback) {
        super(itemView);
        this.mContext = mContext;
        this.view = itemView;
        this.mCallback = mCallback;
        this.activeFilters = activeFilters;
       this.filterName = itemView.findViewById(R.id.videos2_filter_item_name);
       this.selectedFilter = itemView.findViewById(R.id.videos2_selected_filter);
    }



    public void bind(Videos2Filter filter){
        filterName.setText(filter.getLabel());

        view.setOnClickListener(view ->{
            mCallback.onFilterCategorySelected(filter);
        });

        // The chosen option is looked up by label. If the map is null, has no entry for the label,
        // or the entry has no selected item, the row reads "All".
        if (activeFilters != null && activeFilters.get(filter.getLabel()) != null && activeFilters.get(filter.getLabel()).getSelectedItem() != null){
            selectedFilter.setText(activeFilters.get(filter.getLabel()).getSelectedItem().toString());
        }
        else{
            selectedFilter.setText("All");
        }

    }

}
