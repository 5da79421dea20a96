/*
 * Binds one option row inside a filter's option list. The chosen option is marked with the accent
 * colour, a font loaded from assets and a visible tick. Each holder is built for a single
 * Videos2Filter, and the shared activeFilters map, keyed by filter label, tells it which option is
 * selected. With no selection, the row at adapter position 0 is marked instead. Tapping a row
 * stores the option on the filter and reports the filter to the callback.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.browse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.models.FilterItem;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2FilterOptionsAdapter;

import java.util.HashMap;

public class FilterItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "FilterItemViewHolder";
    Videos2FilterOptionsAdapter.ClickListener mCallback;
    Videos2Filter filter;
    TextView filterName;
    ImageView tick;
    HashMap<String, Videos2Filter> activeFilters;
    Context context;
    private final Typeface defaultTypeface;
    private final ColorStateList defaultTextColors;
    private final int defaultTickVisibility;


    public FilterItemViewHolder(View itemView, Videos2FilterOptionsAdapter.ClickListener callback, Videos2Filter filter, HashMap<String, Videos2Filter> activeFilters, Context context) {
        super(itemView);

        filterName = itemView.findViewById(R.id.filter_name);
        tick = itemView.findViewById(R.id.tick);
        // The layout's typeface, text colours and tick visibility are saved before any bind, so
        // each bind can reset the row first; otherwise a recycled row could keep the selected
        // styling.
        defaultTypeface = filterName.getTypeface();
        defaultTextColors = filterName.getTextColors();
        defaultTickVisibility = tick.getVisibility();

        this.mCallback = callback;
        this.filter = filter;
        this.activeFilters = activeFilters;
        this.context = context;
    }

    public void bind(FilterItem filterItem){

        // With a label the text is the label, a space and the display name, so "Round" and "1"
        // give "Round 1"; a null label gives the display name alone.
        String filterText = filterItem.getLabel() != null ? (filterItem.getLabel() + " " + filterItem.getDisplayName()) : filterItem.getDisplayName();

        filterName.setText(filterText);
        Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.primary_font));
        filterName.setTypeface(defaultTypeface);
        filterName.setTextColor(defaultTextColors);
        tick.setVisibility(defaultTickVisibility);

        if (activeFilters != null && activeFilters.get(filter.getLabel()) != null && activeFilters.get(filter.getLabel()).getSelectedItem() != null){
            Log.d(TAG, "bind: " + activeFilters.get(filter.getLabel()).getSelectedItem().toString());

            // An option counts as selected when the stored selection's toString() equals this
            // item's toString().
            if (activeFilters.get(filter.getLabel()).getSelectedItem().toString().equals(filterItem.toString())){
                filterName.setTextColor(context.getResources().getColor(R.color.videos2_filter_item_name));
                filterName.setTypeface(font);
                tick.setVisibility(View.VISIBLE);
            }
        }
        else{
            if (getAbsoluteAdapterPosition() == 0){
                filterName.setTypeface(font);
                filterName.setTextColor(context.getResources().getColor(R.color.videos2_filter_item_name));
                tick.setVisibility(View.VISIBLE);
            }
        }


        itemView.setOnClickListener((v -> {

            filter.setSelectedItem(filterItem);
            mCallback.onFilterSelected(filter);
        }));


    }
}
