/*
 * Inflates the layout that Videos2FilterBottomSheet uses and makes an empty filter map when none
 * has been set. Its filter button's click handler casts the parent fragment to
 * Videos2FilterBottomSheet, so this fragment must be nested in that sheet or the click throws a
 * ClassCastException.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.velbetia.worldsnookertour.databinding.Videos2BrowseFilterBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;

import java.util.HashMap;

public class Videos2FilterFragment extends Fragment {

    private static final String TAG = "Videos2FilterFragment";

    private Videos2BrowseFilterBinding binding;
    private View view;
    private Context mContext;
    private HashMap<String, Videos2Filter> activeFilters;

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
        // No setter exists here, so after the view is built this is always a new empty map.
        if (activeFilters == null) {
            activeFilters = new HashMap<>();
        }
        binding.filterButton.setOnClickListener(v -> {
            Videos2FilterBottomSheet parentFragment = (Videos2FilterBottomSheet) getParentFragment();
        });
    }
}
