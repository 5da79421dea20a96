package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A named group of videos; Serializable because it travels in a Bundle.
 */
public class Videos2Collection implements Serializable {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
