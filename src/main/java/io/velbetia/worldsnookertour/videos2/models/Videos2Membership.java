/*
 * Gson fills one membership level's five strings by their JSON names, and each getter returns the
 * raw field. A key missing from the JSON leaves its getter returning null. Nothing here parses or
 * checks the colour strings, so a malformed value only fails where a caller converts it.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

/**
 * One membership level's badge and locked-video texts. The colours are "#RRGGBB" or "#AARRGGBB"
 * strings.
 */
public class Videos2Membership {

    @SerializedName("title")
    private String title;

    /**
     * This is kept as the raw string, like textColour, with no format check.
     */
    @SerializedName("backgroundColour")
    private String backgroundColour;

    @SerializedName("textColour")
    private String textColour;

    @SerializedName("lockedVideoTitle")
    private String lockedVideoTitle;

    @SerializedName("lockedVideoMessage")
    private String lockedVideoMessage;

    public String getTitle() {
        return title;
    }

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public String getTextColour() {
        return textColour;
    }

    public String getLockedVideoTitle() {
        return lockedVideoTitle;
    }

    public String getLockedVideoMessage() {
        return lockedVideoMessage;
    }
}
