/*
 * Holds one streaming record read from JSON by Gson. Each field maps to the JSON key named in its
 * @SerializedName, and callers read or replace values through the paired getters and setters. The
 * class has no logic and no checks, so any field may be null when its key is absent. Implementing
 * Serializable lets an instance be passed whole wherever Java serialisation is used.
 */
package io.velbetia.worldsnookertour.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StreamingData implements Serializable
{

    /**
     * Starts as null, not an empty list, so callers must check for null before iterating when the
     * JSON has no assetData key.
     */
    @SerializedName("assetData")
    @Expose
    private List<StreamingAssetData> assetData = null;
    @SerializedName("competition")
    @Expose
    private String competition;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("matchID")
    @Expose
    private String matchID;
    /**
     * Boxed Integer rather than int, so a missing seasonID stays null instead of becoming 0.
     */
    @SerializedName("seasonID")
    @Expose
    private Integer seasonID;
    @SerializedName("stadium")
    @Expose
    private String stadium;
    @SerializedName("streamType")
    @Expose
    private String streamType;
    @SerializedName("teamID")
    @Expose
    private String teamID;
    /**
     * Static, so Gson skips it; it only fixes the version that Java serialisation checks.
     */
    private final static long serialVersionUID = -6726045510888956831L;

    public List<StreamingAssetData> getAssetData() {
        return assetData;
    }

    public void setAssetData(List<StreamingAssetData> assetData) {
        this.assetData = assetData;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public Integer getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(Integer seasonID) {
        this.seasonID = seasonID;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

}
