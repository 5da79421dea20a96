/*
 * Gson fills the id and the nested attributes from the JSON, so a missing key gives null. Callers
 * reach the name through getAttributes().getName(), and either step can return null.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of GET v2/categories. Serializable because it travels in a Bundle.
 */
public class Videos2Category implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The nested class must be Serializable too, or serializing the outer category would throw
     * NotSerializableException.
     */
    public static class Attributes implements Serializable {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
