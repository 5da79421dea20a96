/*
 * Read-only record filled by Gson from the JSON keys start, x and y; with no setters its values
 * come only from deserialisation, and they stay 0 when a key is missing.
 */
package io.velbetia.worldsnookertour.videos2.streamline.models;

import com.google.gson.annotations.SerializedName;

public class TilesItem {

    @SerializedName("start")
    private double start;

    @SerializedName("x")
    private int X;

    @SerializedName("y")
    private int Y;

    public double getStart() {
        return start;
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }
}
