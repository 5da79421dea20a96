package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Videos configuration, the attributes of GET v2/config. VideosProvider keeps it as Gson JSON, so
 * the categories set after loading travel with it.
 */
public class Videos2Config {

    @SerializedName("appFeedID")
    private String appFeedID;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("logoDarkKey")
    private String logoDarkKey;

    @SerializedName("logoLightKey")
    private String logoLightKey;

    /**
     * A mutable list, so the category filter can be put in front of the configured ones.
     */
    @SerializedName("videoFilters")
    private List<Videos2Filter> videoFilters;

    @SerializedName("uzStreamline")
    private UzStreamline uzStreamline;

    @SerializedName("videos2Categories")
    private List<Videos2Category> videos2Categories;

    public String getAppFeedID() {
        return appFeedID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogoDarkKey() {
        return logoDarkKey;
    }

    public String getLogoLightKey() {
        return logoLightKey;
    }

    public List<Videos2Filter> getVideoFilters() {
        return videoFilters;
    }

    public UzStreamline getUzStreamline() {
        return uzStreamline;
    }

    public List<Videos2Category> getVideos2Categories() {
        return videos2Categories;
    }

    public void setVideos2Categories(List<Videos2Category> videos2Categories) {
        this.videos2Categories = videos2Categories;
    }
}
