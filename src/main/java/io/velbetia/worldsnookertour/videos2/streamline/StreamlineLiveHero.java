/*
 * Fills a live hero card from a calendar entry's streaming data and wires its two buttons to
 * playback. handleData walks the asset list, and each of the first two entries with an asset ID
 * gets a button whose content is looked up among the entry's related content items. A video click
 * asks the callback to watch at once. An audio click goes through an entitlement check and, for
 * signed playback, an asynchronous token request whose success or error comes back through this
 * class's token callbacks. sendActions then routes to onWatch or onListen by comparing the content
 * ID with the stored audio and video content.
 */
package io.velbetia.worldsnookertour.videos2.streamline;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamingAssetData;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LiveAdapter;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.live.LiveHeroViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class StreamlineLiveHero extends LiveHeroViewHolder implements VideosProvider.VideoTokenCallback {
    private static final String TAG = "StreamlineLiveHero";

    /**
     * Set when an audio button is clicked; sendActions and VideoTokenError compare incoming IDs
     * against it.
     */
    StreamlineContent audioContent;
    StreamlineContent videoContent;
    /**
     * Kept from handleData so the content lookup and the audio title can read it later.
     */
    Videos2Data calendarData;

    ArrayList<StreamlineContent> contentArray = new ArrayList<>();

    public StreamlineLiveHero(ViewBinding binding, Context context, Videos2LiveAdapter.ClickListener callback) {
        super(binding, context, callback);
    }

    @Override
    public void handleData(Videos2Data data) {

        calendarData = data;

        // A null anywhere along the getter chain ends the loop through the catch, leaving any
        // later buttons unset.
        try {
            for (int i = 0; i < data.getStreamlineVideoData().getAttributes().getStreamingData().getAssetData().size(); i++) {

                StreamingAssetData assetData = data.getStreamlineVideoData().getAttributes().getStreamingData().getAssetData().get(i);

                if (assetData.getAssetID() != null) {
                    // Only indexes 0 and 1 map to buttons, so with three assets the third is
                    // skipped; an entry with a null asset ID leaves its button untouched.
                    switch (i) {
                        case 0:
                            setupButton(liveButton1, assetData);
                            break;
                        case 1:
                            setupButton(liveButton2, assetData);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (NullPointerException e) {
            Log.w(TAG, e);
        }
    }

    @Override
    public void setupButton(RelativeLayout button, StreamingAssetData assetData) {

        // Resolved once at setup, so the click uses the content found when the button was wired;
        // null when no active match exists.
        StreamlineContent content = getStreamlineContentByAssetId(assetData.getAssetID());

        {
            // The button is shown even when content is null, in which case clicks do nothing.
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                if (content != null) {
                    if (assetData.getMediaType().equals("video")) {


                        Videos2Data videos2Data = new Videos2Data(content, "STREAMLINE_LIVE");
                        // Video skips the entitlement check and passes null as the playback ID.
                        mCallback.onWatch(videos2Data, videos2Data.getId(), null);

                    } else if (assetData.getMediaType().equals("audio")) {

                        audioContent = content;
                        checkEntitlements(audioContent);
                    }
                }
            });
        }
    }

    private void checkEntitlements(StreamlineContent streamlineContent) {

        Log.d(TAG, "checkEntitlements: ");

        if (streamlineContent != null) {
            // Only the first playback ID's policy is read; "signed" means a token is fetched
            // before playback.
            String policy = streamlineContent.getAttributes().getAssetData().getPlaybackIds().get(0).getPolicy();
            String playbackID = streamlineContent.getId();
            String mediaType = streamlineContent.getAttributes().getMediaType();

            Log.d(TAG, "checkEntitlements: " + mediaType);

            Videos2Data videos2Data = new Videos2Data(streamlineContent, "STREAMLINE_LIVE");
            // The provider decides entitlement from the wrapped content; a false result reports an
            // error with null details.
            boolean entitled = Videos2Manager.getInstance(mContext).getVideosProvider().checkUserEntitlement(videos2Data);

            if (entitled) {
                //Play the media

                if (policy.equals("signed")) {
                    //get token then
                    Videos2Manager.getInstance(mContext).getVideosProvider().getVideoToken(playbackID, this, mediaType);

                } else {
                    //Play
                    sendActions(streamlineContent.getId(), streamlineContent.getId());
                }
            } else {
                //not entitled: report the error
                mCallback.onError(videos2Data, null);
            }
        }
    }

    private void sendActions(String playbackId, String contentId) {
        // Both checks can match on their own. The first argument is the token when called from
        // VideoTokenSuccess and the content ID for unsigned playback.
        if (videoContent != null && contentId.equals(videoContent.getId())) {
            Videos2Data videos2Data = new Videos2Data(videoContent, "STREAMLINE_LIVE");
            mCallback.onWatch(videos2Data, contentId, playbackId);
        }

        if (audioContent != null && contentId.equals(audioContent.getId())) {

            // Replaces the audio content's title with the calendar entry's title before passing it
            // on.
            audioContent.getAttributes().setTitle(calendarData.getTitle());

            Videos2Data videos2Data = new Videos2Data(audioContent, "STREAMLINE_LIVE");
            mCallback.onListen(videos2Data, contentId, playbackId);
        }
    }

    private StreamlineContent getStreamlineContentByAssetId(String assetID) {
        try {
            // Returns the first related content item whose ID equals the asset ID and whose status
            // is "active"; null if none match.
            for (StreamlineContent content : calendarData.getStreamlineVideoData().getRelationships().getContent()) {

                if (content.getId().equals(assetID) && content.getAttributes().getAssetData().getStatus().equals("active")) {
                    return content;
                }
            }
        } catch (NullPointerException e) {
            Log.w(TAG, e);
            return null;
        }
        return null;
    }

    @Override
    public void VideoTokenSuccess(String token, String assetID, String mediaType) {
        Log.d(TAG, "videoTokenResponse: " + assetID + ": " + token);
        // The token is passed as the playback ID, while the asset ID selects which stored content
        // is played.
        sendActions(token, assetID);
    }

    @Override
    public void VideoTokenError(String assetID, JSONObject errorResult) {
        Log.e(TAG, "videoTokenError: ");

        Videos2Data videos2Data;

        // Checks audioContent first; an asset ID that matches neither stored item reports nothing.
        if (assetID.equals(audioContent.getId())) {
            videos2Data = new Videos2Data(audioContent, "STREAMLINE_LIVE");
            mCallback.onError(videos2Data, errorResult);
        } else if (videoContent != null && assetID.equals(videoContent.getId())) {
            videos2Data = new Videos2Data(videoContent, "STREAMLINE_LIVE");
            mCallback.onError(videos2Data, errorResult);
        }
    }
}
