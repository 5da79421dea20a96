/*
 * Holds one filter option: a label, the list of values to choose from, the search handler key read
 * from JSON through Gson, and the value the user currently has chosen.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videos2Filter {

    @SerializedName("label")
    private String label;

    @SerializedName("values")
    private List<FilterItem> filterItemList;

    @SerializedName("searchHandler")
    private String searchHandler;

    /**
     * Not set by the constructor and carries no serialized-name mapping; it stays null until
     * setSelectedItem is called.
     */
    private FilterItem selectedItem;

    public Videos2Filter(String label, String searchHandler, List<FilterItem> filterItemList) {
        this.label = label;
        this.searchHandler = searchHandler;
        this.filterItemList = filterItemList;
    }

    public String getLabel() {
        return label;
    }

    public List<FilterItem> getFilterItemList() {
        return filterItemList;
    }

    public String getSearchHandler() {
        return searchHandler;
    }

    public FilterItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(FilterItem filterItem) {
        this.selectedItem = filterItem;
    }
}
