/*
 * Holds direct references to the three text views of a stats row (away value, home value and
 * label) under a LinearLayoutCompat root, with no variables and no rebinding. Both inflate
 * overloads inflate without attaching and then add the root themselves. Every path ends in bind,
 * which looks up each view by id and throws as soon as one is absent.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * A {@link ViewBinding} that handles the data binding for layout item_match_centre_stats_stat.xml
 */

public final class ItemMatchCentreStatsStatBinding implements ViewBinding {
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statAway;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statLabel;

    private ItemMatchCentreStatsStatBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
            @NonNull androidx.appcompat.widget.AppCompatTextView statAway,
            @NonNull androidx.appcompat.widget.AppCompatTextView statHome,
            @NonNull androidx.appcompat.widget.AppCompatTextView statLabel) {
        this.rootView = rootView;
        this.statAway = statAway;
        this.statHome = statHome;
        this.statLabel = statLabel;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchCentreStatsStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchCentreStatsStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to supply layout params. When attachToParent is true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_match_centre_stats_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchCentreStatsStatBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break out of this block reports the id that
        // failed. Lookups run in the order away, home, label, and only the first missing one is
        // reported.
        missingId: {
            id = R.id.stat_away;
            androidx.appcompat.widget.AppCompatTextView statAway = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statAway == null) {
                break missingId;
            }

            id = R.id.stat_home;
            androidx.appcompat.widget.AppCompatTextView statHome = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statHome == null) {
                break missingId;
            }

            id = R.id.stat_label;
            androidx.appcompat.widget.AppCompatTextView statLabel = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statLabel == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ItemMatchCentreStatsStatBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, statAway,
                    statHome, statLabel);
        }
        // getResourceName turns the int id into a readable name such as
        // io.velbetia.worldsnookertour:id/stat_home for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
