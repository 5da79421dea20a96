/*
 * Serializable Gson model carrying a single environment key string read from
 * muxDataEnvironmentKey, exposed only through its getter.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UzStreamline implements Serializable {

    @SerializedName("muxDataEnvironmentKey")
    private String muxDataEnvironmentKey;

    public String getMuxDataEnvironmentKey() {
        return muxDataEnvironmentKey;
    }
}
