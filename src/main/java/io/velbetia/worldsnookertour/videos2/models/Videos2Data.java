/*
 * Wraps one StreamlineContent record with a type tag, either regular or live, and turns its nested
 * attributes into values ready for display: ids, text, categories, dates, durations, image URLs
 * and stream labels. Each getter switches on the type and walks the content's attribute tree.
 * Getters wrapped in try/catch return null when any link in that chain is missing. The rest let
 * such exceptions reach the caller. getImageUrl falls back to the private getStreamlineImage,
 * which builds a thumbnail URL from the first playback id. The start position is separate state
 * that callers set after construction.
 */
package io.velbetia.worldsnookertour.videos2.models;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import io.velbetia.worldsnookertour.videos2.commons.DateUtil;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamingAssetData;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Videos2Data implements Serializable {

    private static final String TAG = "Videos2Data";
    public static final String TYPE_STREAMLINE = "STREAMLINE";
    public static final String TYPE_STREAMLINE_LIVE = "STREAMLINE_LIVE";

    private StreamlineContent streamlineContent;

    /**
     * Boxed so that null can mean no position was ever set; the setter takes a primitive long,
     * which is autoboxed.
     */
    private Long startPosition;


    private String type;

    public Videos2Data(StreamlineContent content, String type){
        this.type = type;
        this.streamlineContent = content;

    }

    public String getType(){
        return type;
    }

    /**
     * Type must be non-null here and in the other getters without a try/catch, because a switch on
     * a null String throws NullPointerException; an unrecognised type yields null.
     */
    public String getId(){
        switch (type){
            case TYPE_STREAMLINE:
            case TYPE_STREAMLINE_LIVE:
                return streamlineContent.getId();
        }
        return null;
    }

    /**
     * Uses only the first playback id; a null link or an empty id list throws inside the try, and
     * the method returns null.
     */
    public String getPlaybackId() {
        try {
            switch (type) {
                case TYPE_STREAMLINE:
                case TYPE_STREAMLINE_LIVE:
                    return streamlineContent.getAttributes().getAssetData().getPlaybackIds().get(0).getId();
            }
        } catch (Exception e){

        }
        return null;
    }

    public String getTitle(){
        switch (type){
            case TYPE_STREAMLINE:
            case TYPE_STREAMLINE_LIVE:
                return streamlineContent.getAttributes().getTitle();
        }
        return "";
    }

    /**
     * Only live content has a subtitle; regular content and unknown types get an empty string.
     */
    public String getSubtitle(){
        switch (type){
            case TYPE_STREAMLINE_LIVE:
                return streamlineContent.getAttributes().getSubtitle();
        }
        return "";
    }

    public String getDescription(){
        switch (type){
            case TYPE_STREAMLINE:
            case TYPE_STREAMLINE_LIVE:
                return streamlineContent.getAttributes().getDescription();
        }
        return "";
    }

    /**
     * Regular content shows its first category with underscores turned into spaces, so "a_b"
     * becomes "a b"; live content always shows the fixed label instead.
     */
    public String getCategory(){
        try {
            switch (type) {
                case TYPE_STREAMLINE:
                    return streamlineContent.getAttributes().getTagData().getCategories().get(0).replace("_", " ");
                case TYPE_STREAMLINE_LIVE:
                    return "LIVE NOW";
            }
        } catch (Exception e){

        }
        return null;
    }

    /**
     * Joins every category with a comma and a space, so ["x", "y"] becomes "x, y"; a missing tag
     * chain gives null.
     */
    public String getCategories(){
        try {
            switch (type) {
                case TYPE_STREAMLINE:
                    return TextUtils.join(", ", streamlineContent.getAttributes().getTagData().getCategories());
                case TYPE_STREAMLINE_LIVE:
                    return "LIVE NOW";
            }
        } catch (Exception e){

        }
        return null;
    }

    public boolean hasSubtitles(){
        switch (type){
            case TYPE_STREAMLINE:
            case TYPE_STREAMLINE_LIVE:
                // The null check comes first so that a missing content object returns false rather
                // than throwing on getAttributes.
                return (streamlineContent != null) && streamlineContent.getAttributes().hasSubtitles();

        }
        return false;
    }

    public List<String> getEntitlements(){
        try {
            switch (type) {
                case TYPE_STREAMLINE:
                case TYPE_STREAMLINE_LIVE:
                    return streamlineContent.getAttributes().getAccessData().getEntitlements();
            }
        } catch (Exception e){

        }
        return null;
    }

    public String getPolicy(){
        try {
            switch (type) {
                case TYPE_STREAMLINE:
                case TYPE_STREAMLINE_LIVE:
                    return streamlineContent.getAttributes().getAssetData().getPlaybackIds().get(0).getPolicy();
            }
        } catch (Exception e){
        }
        return null;
    }

    /**
     * Regular content falls through to the live case, so both types return the same attribute
     * field.
     */
    public String getMediaType(){
        switch (type){
            case TYPE_STREAMLINE:

            case TYPE_STREAMLINE_LIVE:
                return streamlineContent.getAttributes().getMediaType();
        }
        return null;
    }

    /**
     * Regular content prefers the publish time and falls back to the creation time, formatted as a
     * day-month-year date. Live content formats its start time with weekday and clock time
     * instead. Any failure in the chain returns null.
     */
    public String getFormattedDate(Context context){
        try {
            switch (type) {
                case TYPE_STREAMLINE:
                    if (streamlineContent.getAttributes().getPublicationData().getPublishedAt() != null) {
                        Log.d(TAG, "getFormattedDate getPublishedAt: " + streamlineContent.getAttributes().getPublicationData().getPublishedAt());
                        return DateUtil.formatStreamlineDate(context, streamlineContent.getAttributes().getPublicationData().getPublishedAt(), "dd MMM yyyy");
                    } else {
                        Log.d(TAG, "getFormattedDate getCreatedAt: " + streamlineContent.getAttributes().getPublicationData().getCreatedAt());
                        return DateUtil.formatStreamlineDate(context, streamlineContent.getAttributes().getPublicationData().getCreatedAt(), "dd MMM yyyy");
                    }

                case TYPE_STREAMLINE_LIVE:
                    return DateUtil.formatStreamlineDate(context, streamlineContent.getAttributes().getStartAt(), "EEE dd MMM yyyy, h:mm a");
            }
        } catch (Exception e){

        }
        return null;
    }

    /**
     * Uses the same source choice as getFormattedDate: publish time, else creation time, for
     * regular content, and start time for live content.
     */
    public String getFormattedTime(Context context){
        try {
            switch (type) {
                case TYPE_STREAMLINE:
                    if(streamlineContent.getAttributes().getPublicationData().getPublishedAt() != null) {
                        return DateUtil.formatVideoTime(context, streamlineContent.getAttributes().getPublicationData().getPublishedAt());
                    } else {
                        return DateUtil.formatVideoTime(context, streamlineContent.getAttributes().getPublicationData().getCreatedAt());
                    }
                case TYPE_STREAMLINE_LIVE:
                    return DateUtil.formatVideoTime(context, streamlineContent.getAttributes().getStartAt());
            }
        } catch (Exception e){

        }
        return null;
    }

    /**
     * Does not check the type and, unlike the date getters, has no fallback to the creation time;
     * a null publish chain is caught and returns null.
     */
    public String getTimeSince() {
        try {
            if (streamlineContent != null) {
                return DateUtil.timeSince(streamlineContent.getAttributes().getPublicationData().getPublishedAt());
            }
        } catch(Exception e){ }
        return null;
    }


    /**
     * The duration is cut to an int before formatting, so any fraction of a second is dropped; a
     * missing duration throws inside the try and gives null.
     */
    public String getDuration() {
        try {
            if(streamlineContent != null) {
                return DateUtil.formatDuration(streamlineContent.getAttributes().getAssetData().getDuration().intValue());
            }
        } catch(Exception e){ }
        return null;
    }

    /**
     * Tries sources in order: the custom thumbnail key, then the landscape image key, then a
     * generated thumbnail. Width and height affect only the generated thumbnail. When no
     * regular-content source matches, control falls through to the live branch, which repeats the
     * landscape and generated checks before returning null.
     */
    public String getImageUrl(int width, int height){
        try{
            switch (type){
                case TYPE_STREAMLINE:
                    if(streamlineContent.getAttributes().getCustomThumbnail() != null){
                        return GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() +
                                streamlineContent.getAttributes().getCustomThumbnail().getKey();
                    } else if ((streamlineContent.getAttributes().getImageHolder() != null) &&
                            (streamlineContent.getAttributes().getImageHolder().getLandscape() != null) &&
                            (streamlineContent.getAttributes().getImageHolder().getLandscape().getKey() != null)){
                        return GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() +
                                streamlineContent.getAttributes().getImageHolder().getLandscape().getKey();
                    } else if(getStreamlineImage(streamlineContent, width, height) != null){
                        // getStreamlineImage is called a second time here, so the URL is built
                        // twice.
                        return getStreamlineImage(streamlineContent, width, height);
                    }

                case TYPE_STREAMLINE_LIVE:
                    if ((streamlineContent.getAttributes().getImageHolder() != null) &&
                            (streamlineContent.getAttributes().getImageHolder().getLandscape() != null) &&
                            (streamlineContent.getAttributes().getImageHolder().getLandscape().getKey() != null)){
                        return GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() +
                                streamlineContent.getAttributes().getImageHolder().getLandscape().getKey();
                    } else if(getStreamlineImage(streamlineContent, width, height) != null){
                        return getStreamlineImage(streamlineContent, width, height);
                    }
            }
        } catch (Exception e){

        }
        return null;
    }

    /**
     * Builds the host URL, then the playback id and "thumbnail.jpg" as path segments. The query
     * holds the thumbnail token, a fixed time of 5, and the size; width 640 and height 360 end in
     * "time=5&width=640&height=360". A missing playback id or asset chain returns null, and
     * getImageUrl then also returns null.
     */
    private String getStreamlineImage(StreamlineContent streamlineContent, int width, int height) {

        try {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath("https://image.mux.com/");
            builder.appendEncodedPath(streamlineContent.getAttributes()
                    .getAssetData().getPlaybackIds().get(0).getId());
            builder.appendEncodedPath("thumbnail.jpg");
            builder.appendQueryParameter("token", streamlineContent.getAttributes()
                    .getAssetData().getThumbnailToken());
            builder.appendQueryParameter("time", "5");
            builder.appendQueryParameter("width", String.valueOf(width));
            builder.appendQueryParameter("height", String.valueOf(height));
            Log.d(TAG, "getStreamlineImage: " + builder.build().toString());
            return builder.build().toString();
        }catch (Exception e){

        }
        return null;

    }

    /**
     * Only live content can be live now; the check itself is delegated to the content with the
     * given context.
     */
    public boolean isLiveNow(Context context){
        switch (type){
            case TYPE_STREAMLINE_LIVE:
                return (streamlineContent != null) && streamlineContent.hasLiveMedia(context);
        }
        return false;
    }

    /**
     * Collects the media type of each streaming asset that has an asset id, so two such assets of
     * types "video" and "audio" give "Live video & audio". Regular content, null content or no
     * asset with an id give an empty string. This method has no try/catch, so a null
     * streaming-data chain throws.
     */
    public String listAvailableStreams(){
        switch (type){
            case TYPE_STREAMLINE_LIVE:
                List<String> availableStreams = new ArrayList<>();
                if(streamlineContent != null){
                    for (StreamingAssetData data :streamlineContent.getAttributes().getStreamingData().getAssetData()) {
                        if(data.getAssetID() != null){
                            availableStreams.add(data.getMediaType());
                        }
                    }
                    if(availableStreams.size() > 0){
                        return "Live " + String.join(" & ", availableStreams);
                    }
                }
        }
        return "";
    }

    public StreamlineContent getStreamlineVideoData(){
        return streamlineContent;
    }

    public Long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }




}
