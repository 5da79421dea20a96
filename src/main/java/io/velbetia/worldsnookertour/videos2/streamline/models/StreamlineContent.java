/*
 * Gson maps one content item into an id, an attributes block and relationships, with a nested
 * class for each JSON sub-object. hasLiveMedia walks the related content list and reads each
 * item's assetData status. hasSubtitles walks the asset's tracks looking for a text track. Gson
 * leaves any field null when its key is missing, so both checks test each level before reading it.
 * Attributes has two setters, for title and customThumbnail, so those two values can be replaced
 * after parsing.
 */
package io.velbetia.worldsnookertour.videos2.streamline.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData;

import java.io.Serializable;
import java.util.List;

/**
 * One Streamline video, live event or audio stream. Serializable, with everything it holds, because
 * Videos2Data carries it in Bundles.
 */
public class StreamlineContent implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private Attributes attributes;

    @SerializedName("relationships")
    private Relationships relationships;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    /**
     * A calendar event is live while one of its related streams is "active". The context is not
     * needed for this check.
     */
    public boolean hasLiveMedia(Context context) {
        // Either level can be missing from the JSON. Without this guard, an item with no
        // relationships would throw a NullPointerException.
        if (relationships != null && relationships.getContent() != null) {
            for (StreamlineContent content : relationships.getContent()) {
                // Related items are themselves StreamlineContent, so every level gets the same
                // null checks. Putting the constant first also lets a null status compare as
                // false. For example, statuses [null, "active"] return true on the second item.
                if (content.getAttributes() != null && content.getAttributes().getAssetData() != null
                        && "active".equals(content.getAttributes().getAssetData().getStatus())) {
                    return true;
                }
            }
        }
        // This is reached for null relationships, for a null or empty content list, or when no
        // related item is active.
        return false;
    }

    /**
     * Any key missing from the JSON stays null here, so callers check each getter's result before
     * using it.
     */
    public static class Attributes implements Serializable {

        @SerializedName("title")
        private String title;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("description")
        private String description;

        @SerializedName("mediaType")
        private String mediaType;

        @SerializedName("startAt")
        private String startAt;

        @SerializedName("tagData")
        private TagData tagData;

        @SerializedName("accessData")
        private AccessData accessData;

        @SerializedName("assetData")
        private AssetData assetData;

        @SerializedName("publicationData")
        private PublicationData publicationData;

        /**
         * This is an ImageData from the shared Gamechanger models. Unlike most fields, it has a
         * setter, so it can be swapped after parsing.
         */
        @SerializedName("customThumbnail")
        private ImageData customThumbnail;

        @SerializedName("imageHolder")
        private ImageHolder imageHolder;

        @SerializedName("streamingData")
        private StreamingData streamingData;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDescription() {
            return description;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getStartAt() {
            return startAt;
        }

        public TagData getTagData() {
            return tagData;
        }

        public AccessData getAccessData() {
            return accessData;
        }

        public AssetData getAssetData() {
            return assetData;
        }

        public PublicationData getPublicationData() {
            return publicationData;
        }

        public ImageData getCustomThumbnail() {
            return customThumbnail;
        }

        public void setCustomThumbnail(ImageData customThumbnail) {
            this.customThumbnail = customThumbnail;
        }

        public ImageHolder getImageHolder() {
            return imageHolder;
        }

        public StreamingData getStreamingData() {
            return streamingData;
        }

        /**
         * True when the asset carries a text (caption) track.
         */
        public boolean hasSubtitles() {
            // A missing asset or track list means no subtitles rather than an error. The first
            // text track ends the loop, so later tracks are not read.
            if (assetData != null && assetData.getTracks() != null) {
                for (Track track : assetData.getTracks()) {
                    if ("text".equals(track.getType())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Category names arrive as plain strings. A missing key gives a null list, not an empty one.
     */
    public static class TagData implements Serializable {

        @SerializedName("categories")
        private List<String> categories;

        public List<String> getCategories() {
            return categories;
        }
    }

    /**
     * This class only holds the entitlement tags and makes no access decision itself.
     */
    public static class AccessData implements Serializable {

        /**
         * Entitlement tags such as "free", "freemium", "member", or a paid package's tag.
         */
        @SerializedName("entitlements")
        private List<String> entitlements;

        public List<String> getEntitlements() {
            return entitlements;
        }
    }

    public static class AssetData implements Serializable {

        /**
         * This is a list, and each PlaybackId in it carries its own policy.
         */
        @SerializedName("playbackIds")
        private List<PlaybackId> playbackIds;

        @SerializedName("thumbnailToken")
        private String thumbnailToken;

        @SerializedName("storyboardToken")
        private String storyboardToken;

        /**
         * Seconds.
         */
        @SerializedName("duration")
        private Double duration;

        /**
         * "active" while a live stream is on air.
         */
        @SerializedName("status")
        private String status;

        @SerializedName("tracks")
        private List<Track> tracks;

        public List<PlaybackId> getPlaybackIds() {
            return playbackIds;
        }

        public String getThumbnailToken() {
            return thumbnailToken;
        }

        public String getStoryboardToken() {
            return storyboardToken;
        }

        /**
         * This returns the boxed value as it is, so it is null when the JSON has no duration.
         * Unboxing it unchecked would throw a NullPointerException.
         */
        public Double getDuration() {
            return duration;
        }

        public String getStatus() {
            return status;
        }

        public List<Track> getTracks() {
            return tracks;
        }
    }

    /**
     * This pairs one playback id with its access policy, read from one entry of playbackIds.
     */
    public static class PlaybackId implements Serializable {

        @SerializedName("id")
        private String id;

        /**
         * "public" or "signed"; a signed one needs a token from the session check.
         */
        @SerializedName("policy")
        private String policy;

        public String getId() {
            return id;
        }

        public String getPolicy() {
            return policy;
        }
    }

    /**
     * Only the type is mapped from each track, and hasSubtitles compares it with "text".
     */
    public static class Track implements Serializable {

        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }
    }

    /**
     * Both dates stay raw strings and are not parsed here, so an unexpected format only surfaces
     * where a caller formats them.
     */
    public static class PublicationData implements Serializable {

        @SerializedName("publishedAt")
        private String publishedAt;

        @SerializedName("createdAt")
        private String createdAt;

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }

    /**
     * Only the landscape image is mapped, and Gson ignores any other keys in this JSON object.
     */
    public static class ImageHolder implements Serializable {

        @SerializedName("landscape")
        private ImageData landscape;

        public ImageData getLandscape() {
            return landscape;
        }
    }

    /**
     * This holds nested StreamlineContent items, so each related stream has the same shape as the
     * event and stays Serializable with it.
     */
    public static class Relationships implements Serializable {

        /**
         * The streams of a calendar event, one per asset listed in its streamingData.
         */
        @SerializedName("content")
        private List<StreamlineContent> content;

        public List<StreamlineContent> getContent() {
            return content;
        }
    }
}
