/*
 * Filter option read from JSON or built in code from a name and ID. Display text falls back from
 * displayName to name, and toString puts an optional label in front, so the object can be shown
 * directly wherever its string form is used.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

public class FilterItem {

    @SerializedName("name")
    private String name;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("teamID")
    private String teamID;

    @SerializedName("id")
    private String id;

    /**
     * Boxed Integer, so a missing key stays null rather than becoming 0; the same holds for the
     * maximum.
     */
    @SerializedName("videoDurationMin")
    private Integer videoDurationMin;

    @SerializedName("videoDurationMax")
    private Integer videoDurationMax;

    @SerializedName("label")
    private String label;

    //------------------------------------------------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------------------------------------------------

    public FilterItem(String name, String id) {
        // Only name and id are set; with no setters, displayName, teamID, label and both duration
        // bounds stay null for objects built this way.
        super();
        this.name = name;
        this.id = id;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Getters
    //------------------------------------------------------------------------------------------------------------------

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        // Prefers displayName and falls back to name, which can itself be null.
        if (displayName != null)
            return displayName;
        else
            return name;
    }

    public String getId() {
        return id;
    }

    public String getTeamID() {
        return teamID;
    }

    public Integer getVideoDurationMin() {
        return videoDurationMin;
    }

    public Integer getVideoDurationMax() {
        return videoDurationMax;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // Example: label "Top" with no displayName and name "Finals" gives "Top Finals"; without a
        // label the result is just the display name.
        if (label != null)
            return label + " " + getDisplayName();
        else
            return getDisplayName();
    }
}
