package io.velbetia.worldsnookertour.videos2.streamline.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stream of a live event: the id of its content and whether it is "video" or "audio".
 */
public class StreamingAssetData implements Serializable {

    @SerializedName("assetID")
    private String assetID;

    @SerializedName("mediaType")
    private String mediaType;

    public String getAssetID() {
        return assetID;
    }

    public String getMediaType() {
        return mediaType;
    }
}
