package io.velbetia.worldsnookertour.videos2.streamline.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of Streamline content (search results or calendar events) with its total count.
 */
public class StreamLineData {

    @SerializedName("data")
    private List<StreamlineContent> data;

    @SerializedName("meta")
    private Meta meta;

    public List<StreamlineContent> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {

        /**
         * Boxed, so a response without a count gives null.
         */
        @SerializedName("totalCount")
        private Integer totalCount;

        public Integer getTotalCount() {
            return totalCount;
        }
    }
}
