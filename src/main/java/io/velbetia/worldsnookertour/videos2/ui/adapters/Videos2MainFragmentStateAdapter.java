/*
 * Supplies ViewPager2 pages from a list of tab type strings, mapping "Latest", "Browse" and "Live"
 * to three fragments that are created once with the adapter. createFragment returns those same
 * instances whenever the pager asks for a position. The page count comes from the size of the list
 * at construction, and onTabReselected uses the same position-to-type lookup to forward a
 * reselection to the matching fragment.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2BrowseFragment;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2LatestFragment;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2LiveFragment;

import java.util.List;

public class Videos2MainFragmentStateAdapter extends FragmentStateAdapter {

    /**
     * These are public and reused, so outside callers and onTabReselected reach the same objects
     * that createFragment returns.
     */
    public Videos2LatestFragment latestFragment = new Videos2LatestFragment();
    public Videos2BrowseFragment videos2BrowseFragment = new Videos2BrowseFragment();
    public Videos2LiveFragment liveFragment = new Videos2LiveFragment();

    private List<String> tabTypes;
    /**
     * Read from tabTypes.size() only once, so later changes to the list do not change
     * getItemCount.
     */
    private int tabCount;

    public Videos2MainFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<String> tabTypes) {
        super(fragmentManager, lifecycle);
        this.tabTypes = tabTypes;
        tabCount = tabTypes.size();
    }

    @Override
    public Fragment createFragment(int position) {
        String type = tabTypes.get(position);
        switch (type) {
            case "Latest":
                return latestFragment;
            case "Browse":
                return videos2BrowseFragment;
            case "Live":
                return liveFragment;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }

    /**
     * A type string outside the three cases is ignored.
     */
    public void onTabReselected(int position) {
        String type = tabTypes.get(position);
        switch (type) {
            case "Latest":
                latestFragment.onTabReselected();
                break;
            case "Browse":
                videos2BrowseFragment.onTabReselected();
                break;
            case "Live":
                liveFragment.onTabReselected();
                break;
        }
    }
}
