package io.velbetia.worldsnookertour.videos2.streamline.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mux storyboard.json: one image of tiles and where each tile starts in the video.
 */
public class Storyboard {

    @SerializedName("url")
    private String url;

    @SerializedName("tile_width")
    private int tileWidth;

    @SerializedName("tile_height")
    private int tileHeight;

    @SerializedName("tiles")
    private List<TilesItem> tiles;

    public String getUrl() {
        return url;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public List<TilesItem> getTiles() {
        return tiles;
    }
}
