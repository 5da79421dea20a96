/*
 * Shows live and upcoming videos in a list with swipe-to-refresh. When the view is created, the
 * list is set up, a local receiver is registered for "LIVE_EVENTS_UPDATED", and a
 * "GET_LIVE_EVENTS" request is broadcast. The reply's list goes to displayLiveEvents, which sorts
 * it and builds a new adapter, with a one-minute cooldown between rebuilds. Taps on adapter rows
 * return through the ClickListener callbacks, which pass control to the videos provider from
 * Videos2Manager to play, listen, prompt login or report errors.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LiveFragmentBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Membership;
import io.velbetia.worldsnookertour.videos2.models.Videos2MembershipsData;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LiveAdapter;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class Videos2LiveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        Videos2LiveAdapter.ClickListener{

    private static final String TAG = "Videos2LiveFragment";
    private Videos2LiveFragmentBinding binding;
    private Videos2LiveAdapter mAdapter;
    private Context mContext;
    private View view;
    /**
     * Time in milliseconds of the last list rebuild. The starting value of 0 makes the first
     * update always pass the cooldown, because currentTime minus 0 is far above one minute.
     */
    private long lastUpdated = 0;

    public Videos2LiveFragment() { }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView: ");

        // Inflates with the fragment's own inflater and does not attach the view to the container;
        // the returned root is attached by the fragment manager.
        binding = Videos2LiveFragmentBinding.inflate(getLayoutInflater());;
        view = binding.getRoot();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Log.d(TAG, "onViewCreated: ");

        super.onViewCreated(view, savedInstanceState);

        // Saved once here and used later by the broadcast calls and by both unregister calls.
        mContext = getContext();
        setupUI();
        registerForBroadcasts();
        getLiveEvents();
    }

    private void setupUI() {
        Log.d(TAG, "setupUI: ");
        // Setup recycler view
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Setup swipe listener
        binding.swipeRefresh.setOnRefreshListener(this);
        // The spinner stays on until displayLiveEvents handles the first reply.
        binding.swipeRefresh.setRefreshing(true);
    }

    private void getLiveEvents(){
        // This request carries no extras; the answer is expected back as a "LIVE_EVENTS_UPDATED"
        // broadcast to mMessageReceiver.
        Intent intent = new Intent("GET_LIVE_EVENTS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void displayLiveEvents(List<Videos2Data> videos) {

        Log.d(TAG, "displayLiveEvents: ");

        // Only update once per minute
        long currentTime = System.currentTimeMillis();
        long cooldown = 60 * 1000L; // 1 minute
        // Example: a rebuild at t=100000 followed by an update at t=130000 gives 30000 < 60000, so
        // the list is kept and only the spinner stops. An update at t=170000 gives 70000, so the
        // list is rebuilt. A pull-to-refresh within a minute of a rebuild therefore only clears
        // the spinner.
        if ((currentTime - lastUpdated) < cooldown) {
            if (binding != null) {
                binding.swipeRefresh.setRefreshing(false);
            }
            return;
        }

        // binding is null after onDestroyView; in that case nothing is drawn and lastUpdated keeps
        // its old value.
        if (binding != null) {

            lastUpdated = currentTime;

            // Each rebuild creates a fresh adapter that replaces the one already on the recycler,
            // so rows from the previous rebuild are not kept.
            mAdapter = new Videos2LiveAdapter(getActivity(), this);

            // Sort live videos first
            Collections.sort(videos, (video1, video2) ->
                    Boolean.compare(video2.isLiveNow(mContext), video1.isLiveNow(mContext)));

            // The list received in the broadcast is sorted in place, live items first. The sort is
            // stable, so each group keeps its incoming order. This flag records whether the header
            // has been added, so at most one header goes before the first non-live item, and only
            // when the resource flag is true.
            boolean mustShowHeader = false;

            for (int i = 0; i < videos.size(); i++) {

                Videos2Data video = videos.get(i);

                // Because of the sort, index 0 is live only if at least one video is live. That
                // video becomes the large hero, and any further live videos become small heroes.
                if (video.isLiveNow(mContext)) {
                    if (i == 0) {
                        mAdapter.addHeroLarge(video);
                    } else {
                        mAdapter.addHeroSmall(video);
                    }
                } else {
                    if (!mustShowHeader && mContext.getResources().getBoolean(R.bool.videos2_show_live_upcoming_header)) {
                        mAdapter.addHeader();
                        mustShowHeader = true;
                    }
                    mAdapter.addItem(video);
                }
            }

            // The count can be zero only when the incoming list was empty, and then a single
            // empty-state row is shown.
            if (mAdapter.getItemCount() == 0) {
                mAdapter.addEmpty();
            }

            binding.recycler.setAdapter(mAdapter);
            binding.swipeRefresh.setRefreshing(false);
        }

    }


    @Override
    public void onWatch(Videos2Data data, String contentId, String token) {

        Log.d(TAG, "Video was selected - " + data.getTitle());

        // The player activity class comes from the provider. The extras pass the video, content
        // id, token and a live flag under fixed keys.
        Intent intent = new Intent(getActivity(), Videos2Manager.getInstance(mContext).getVideosProvider().getPlayerActivity());
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", data);
        bundle.putSerializable("CONTENT_ID", contentId);
        bundle.putSerializable("TOKEN", token);
        bundle.putSerializable("LIVE_PLAYER", true);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onListen(Videos2Data video, String contentId, String token) {
        Videos2Manager.getInstance(getActivity())
                .getVideosProvider()
                .startLiveAudio(getActivity(), video, contentId, token);
    }

    @Override
    public void showLogin() {
        Videos2Manager.getInstance(getActivity()).getVideosProvider().showLoginPrompt(getActivity());
    }

    @Override
    public void onError(Videos2Data data, JSONObject error) {

        // A toast is always shown first. After that, "freemium" also opens the login prompt,
        // "paid" adds nothing, and any other level (including "member") shows the provider's error
        // prompt with the JSON error.
        showError(data);

        switch(Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(data)) {
            case "freemium": {
                Videos2Manager.getInstance(mContext).getVideosProvider().showLoginPrompt(getActivity());
                break;
            }
            case "paid": {
                break;
            }
            default: {
                Videos2Manager.getInstance(mContext).getVideosProvider().showErrorPrompt(getActivity(), error);
                break;
            }
        }
    }


    private void showError(Videos2Data data){
        Log.d(TAG, "showError: ");
        Videos2MembershipsData readyToPlay = Videos2Manager.getInstance(mContext).getVideosProvider().getVideosMemberships();

        // For each known level, the toast shows the locked-video title only when that membership
        // exists and its locked message is non-empty. Any other level shows the fixed "Content
        // locked" text.
        switch(Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(data)){
            case "freemium": {
                Videos2Membership freemiumError = readyToPlay.getFreemium();
                if (freemiumError != null && !freemiumError.getLockedVideoMessage().isEmpty()) {
                    Toast.makeText(mContext, (freemiumError.getLockedVideoTitle()), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case "member": {
                Videos2Membership memberError = readyToPlay.getMember();
                if (memberError != null && !memberError.getLockedVideoMessage().isEmpty()) {
                    Toast.makeText(mContext, (memberError.getLockedVideoTitle()), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case "paid": {
                Videos2Membership subscriberError = readyToPlay.getSubscriber();
                if (subscriberError != null && !subscriberError.getLockedVideoMessage().isEmpty()) {
                    Toast.makeText(mContext, (subscriberError.getLockedVideoTitle()), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                Toast.makeText(mContext, "Content locked", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Uses binding, so it works only while the view exists.
     */
    public void onTabReselected() {
        binding.recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared by displayLiveEvents on both the rebuild path and the cooldown
        // path.
        binding.swipeRefresh.setRefreshing(true);
        // Refresh the video list
        getLiveEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops updates once the view is gone; onDestroy repeats the call.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        binding = null;
        // Reset so that a recreated view is not held back by the cooldown of the previous one.
        lastUpdated = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            switch (intent.getAction()) {
                case "LIVE_EVENTS_UPDATED":
                    // The list arrives as a serializable extra. A missing extra is ignored, as is
                    // any action other than this one.
                    List<Videos2Data> latestLiveEvents = (List<Videos2Data>) intent.getSerializableExtra("LIVE_EVENTS");
                    if (latestLiveEvents != null) {
                        displayLiveEvents(latestLiveEvents);
                    }
                    break;
            }
        }
    };

    /**
     * The filter accepts only the update action, not the "GET_LIVE_EVENTS" request.
     */
    private void registerForBroadcasts(){
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(mMessageReceiver, new IntentFilter("LIVE_EVENTS_UPDATED"));
    }


}
