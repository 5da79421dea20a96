/*
 * Shows a spotlight row holding a single video. Bind reads an optional subtitle and the "videoID"
 * from the widget JSON and asks the videos provider for that video. When the video arrives, bind
 * builds a one-item horizontal snapping carousel whose adapter reports clicks back here, and those
 * clicks go on to the latest-page listener. The pending field ties each request to the bind that
 * made it, so a reply meant for an earlier bind is dropped.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.worldsnookertour.databinding.Videos2LatestSpotlightBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.commons.WidgetContent;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestSpotlightAdapter;

import org.json.JSONException;

public class LatestSpotlightViewHolder extends RecyclerView.ViewHolder implements Videos2LatestSpotlightAdapter.ClickListener, VideosProvider.GetVideoSingleCallback {

    private static final String TAG = "LatestSpotlightViewHold";
    Videos2LatestSpotlightBinding binding;
    FragmentActivity activity;
    Videos2LatestAdapter.ClickListener callback;
    /**
     * Holds the callback of the most recent bind; a reply is accepted only while its callback is
     * still this field's value.
     */
    private VideosProvider.GetVideoSingleCallback pending;

    public LatestSpotlightViewHolder(Videos2LatestSpotlightBinding b, FragmentActivity activity, Videos2LatestAdapter.ClickListener callback) {
        super(b.getRoot());
        this.binding = b;
        this.activity = activity;
        this.callback = callback;
    }

    public void bind(WidgetContent data) {
        try {
            // Cleared first so that if this bind throws before making a new request, a reply still
            // owed to the previous bind no longer matches and is ignored.
            pending = null;
            String title = data.getRowData().getWidgetDataObject().optString("customSubtitle", null);
            // A missing key, an empty string or the literal text "null" all hide the title; any
            // other text is shown.
            if (title == null || title.isEmpty() || title.equals("null")) binding.title.setVisibility(View.GONE);
            else {
                binding.title.setText(title);
                binding.title.setVisibility(View.VISIBLE);
            }

            String videoId = data.getRowData().getWidgetDataObject().getString("videoID");
            if (videoId != null) {
                // The video arrives through a per-bind callback, which builds the carousel only if
                // this holder has not been bound again since.
                pending = new VideosProvider.GetVideoSingleCallback() {
                    @Override
                    public void getVideoSingleSuccess(Videos2Data video) {
                        if (pending == this) addSingleVideo(video);
                    }

                    @Override
                    public void getVideoSingleError() {
                    }
                };
                // The pending callback is passed rather than this, so replies go through the guard
                // in the anonymous callback.
                Videos2Manager.getInstance(activity).getVideosProvider().getVideoSingle(activity, videoId, pending);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onVideoClicked(Videos2Data data) {
        if (callback != null) {
            // The related list is null because this carousel is only ever given one video.
            callback.onVideoClicked(data, null);
        }
    }

    @Override
    public void getVideoSingleSuccess(Videos2Data data) {
        addSingleVideo(data);
    }

    @Override
    public void getVideoSingleError() {

    }

    /**
     * Builds a fresh layout manager and adapter on each reply, so the recycler shows exactly this
     * one video instead of adding to an earlier list.
     */
    private void addSingleVideo(Videos2Data single) {
        LinearLayoutManager layoutManager = new LinearLayoutManager
                (activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(layoutManager);

        Videos2LatestSpotlightAdapter carouselAdapter = new Videos2LatestSpotlightAdapter(activity, this);
        carouselAdapter.addVideo(single);
        binding.recycler.setAdapter(carouselAdapter);

        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView fails if a fling listener is already set, and an earlier bind's
        // snap helper leaves one behind, so it is cleared first.
        binding.recycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recycler);

    }

}
