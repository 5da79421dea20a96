/*
 * Shows the latest-videos feed screen and a collapsible header listing events that are live now.
 * When the view is created it registers one local broadcast receiver, sets up the toolbar, list
 * and pull-to-refresh, and asks the videos provider from Videos2Manager for the content feed. The
 * feed callback builds a new adapter: it adds a hero item chosen by hero type, then one row per
 * widget type, and then broadcasts GET_LIVE_EVENTS. A LIVE_EVENTS_UPDATED broadcast pushes the
 * events into the adapter's schedule and rebuilds the live-now header, and login or logout
 * broadcasts request the feed again. Adapter clicks are passed on to the provider, the parent
 * Videos2MainFragment or the web link opener.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestFragmentBinding;
import io.velbetia.worldsnookertour.utils.WebLinkManager;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.commons.ImageHandler;
import io.velbetia.worldsnookertour.videos2.commons.WidgetContent;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2Content;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Link;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2EventNameAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Videos2LatestFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, VideosProvider.ContentFeedCallback,
        Videos2LatestAdapter.ClickListener, VideosProvider.VideoTokenCallback {

    private static final String TAG = "Videos2LatestFragment";
    /**
     * Set in onViewCreated and read by every helper and callback, so they depend on that step
     * having run first.
     */
    private Context mContext;
    private View view;
    /**
     * Stays null until the first feed response, which is why the broadcast receiver checks it
     * before use.
     */
    private Videos2LatestAdapter mAdapter;
    /**
     * Holds the last list received through LIVE_EVENTS_UPDATED.
     */
    private List<Videos2Data> calendarEvents;
    private Videos2Data testContent;

    /**
     * Created in onCreateView; all view access goes through it.
     */
    private Videos2LatestFragmentBinding binding;

    /**
     * Shows the collapsed live-events toolbar only when the app bar is fully collapsed and hides
     * it otherwise. For example, with a total scroll range of 200, offset 0 means expanded, -200
     * means collapsed and -50 means idle.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        // Starts as null, so the first callback always differs from any state and sets the
        // visibility once. After that, visibility changes only when the state changes.
        private State state;

        @Override
        public void onOffsetChanged(AppBarLayout appbar, int offset) {
            if (offset == 0) {
                if (state != State.EXPANDED) {
                    // Expanded state
                    binding.liveEventsToolbar.setVisibility(View.INVISIBLE);
                }
                state = State.EXPANDED;
            } else if (Math.abs(offset) >= appbar.getTotalScrollRange()) {
                if (state != State.COLLAPSED) {
                    // Collapsed state
                    binding.liveEventsToolbar.setVisibility(View.VISIBLE);
                }
                state = State.COLLAPSED;
            } else {
                if (state != State.IDLE) {
                    // Intermediate state
                    binding.liveEventsToolbar.setVisibility(View.INVISIBLE);
                }
                state = State.IDLE;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the view without attaching it to the container, because the returned root
        // becomes the fragment's view.
        binding = Videos2LatestFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The context comes first because the following three steps all use it.
        mContext = getContext();
        // Registers before the feed is requested, so the LIVE_EVENTS_UPDATED reply to the
        // GET_LIVE_EVENTS sent after the feed arrives can be received.
        registerForBroadcasts();
        setupUI();
        getLatestContent();
    }

    private void getLatestContent() {
        // Without a config no request is made.
        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
        if (config != null) {
            Log.d(TAG, "getLatestContent: " + config.getAppFeedID());
            // Passes this fragment as the callback, so the result comes back through
            // ContentFeedResponse or ContentFeedError.
            Videos2Manager.getInstance(mContext).getVideosProvider().getContentFeed(config, getViewLifecycleOwner(), this);
        }
    }

    private void setupUI() {

        // A boolean resource decides whether the top toolbar and its logo appear.
        if (mContext.getResources().getBoolean(R.bool.videos2_latest_show_toolbar)) {
            binding.toolbar.setVisibility(View.VISIBLE);
            setLogo();
        } else {
            binding.toolbar.setVisibility(View.GONE);
        }

        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));

        binding.swipeRefresh.setOnRefreshListener(this);
        // The spinner starts at once and is stopped at the end of buildContentFeed or in
        // ContentFeedError.
        binding.swipeRefresh.setRefreshing(true);

        binding.appbar.addOnOffsetChangedListener(onOffsetChangedListener);
    }

    private void setLogo() {
        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
        if (config != null) {
            String url;
            // A resource flag picks the dark or the light logo key, the same choice
            // updateLiveEventsHeader makes.
            boolean useDark = mContext.getResources().getBoolean(R.bool.videos2_use_logo_dark);
            if (useDark) {
                url = config.getLogoDarkKey();
            } else {
                url = config.getLogoLightKey();
            }

            if (url != null) {
                // Loads the image at the logo height dimension. The logo is made visible only when
                // a key exists.
                ImageHandler.INSTANCE.loadImage(mContext, binding.tvLogo, url, null, mContext.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));
                binding.tvLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onTabReselected() {
        // Scrolls the feed back to its first item with animation.
        binding.recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the first request, and a successful response rebuilds the whole
        // list.
        getLatestContent();
    }

    @Override
    public void ContentFeedResponse(Videos2Content content) {
        Log.d(TAG, "ContentFeedResponse: ");
        // Builds the list first and then asks, by broadcast, for live events. The reply arrives at
        // mMessageReceiver as LIVE_EVENTS_UPDATED.
        buildContentFeed(content);
        //get live events
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("GET_LIVE_EVENTS"));
    }

    @Override
    public void ContentFeedError() {
        // On error only the spinner stops, and the current adapter stays in place.
        binding.swipeRefresh.setRefreshing(false);
    }

    private void buildContentFeed(Videos2Content data) {
        // A new adapter on each response means a refresh replaces the rows instead of adding to
        // them. The stored calendarEvents are not reapplied here; the schedule fills again only on
        // the next LIVE_EVENTS_UPDATED.
        mAdapter = new Videos2LatestAdapter(mContext, this, getActivity());

        binding.recycler.setAdapter(mAdapter);

        // Fills a missing hero mode from a string resource before the hero is added, so the hero
        // item gets a non-null mode.
        if (data.getHero().getContent().getHeroMode() == null) {
            data.getHero().getContent().setHeroMode(mContext.getString(R.string.videos2_hero_mode_default));
        }

        Log.d(TAG, "buildContentFeed: HERO: " + data.getHero().getHeroType());
        // Hero types not listed here add no hero item.
        switch (data.getHero().getHeroType()) {
            case "cinematic":
                mAdapter.addHeroCinematic(data.getHero().getContent());
                break;
            case "singleVideo":
                mAdapter.addHeroSingleVideo(data.getHero().getContent());
                break;
            case "multipurpose":
                mAdapter.addHeroMultipurpose(data.getHero().getContent());
                break;
            case "simple":
            case "generic":
                mAdapter.addHeroGeneric(data.getHero().getContent());
                break;
            case "carousel":
                mAdapter.addHeroCarousel(data.getHero().getContent());
                break;
            // This hero type sends a second GET_LIVE_EVENTS, in addition to the one in
            // ContentFeedResponse.
            case "nextLiveMatch":
                //refresh live events too
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("GET_LIVE_EVENTS"));

                mAdapter.addNextLiveMatch(data.getHero().getContent());
                break;
        }

        // Rows are added in feed order, so the list shows the widgets in the order the feed gives
        // them.
        for (WidgetContent row : data.getContent()) {
            Log.d(TAG, "adding: " + row.getRowData().getWidgetType());
            switch (row.getRowData().getWidgetType()) {
                case "MatchesCarousel":
                    mAdapter.addMatchCarousel(row);
                    break;
                case "VideoCarousel":
                    mAdapter.addCarousel(row);
                    break;
                case "SpotlightSmall":
                    mAdapter.addSpotlight(row);
                    break;
                case "StreamlineCalendar":
                    // No events are passed here; the schedule is filled later through
                    // updateLiveSchedule when LIVE_EVENTS_UPDATED arrives.
                    mAdapter.addLiveSchedule(row, null);
                    break;
                case "CategoryCarousel":
                    mAdapter.addCategories(row);
                    break;
                case "PlayerCarousel":
                    mAdapter.addPlayerCarousel(row);
                    break;
                case "Promo":
                    mAdapter.addPromo(row);
                    break;
                case "ContentWidget":
                    mAdapter.addContentWidget(row);
                    break;
                // These types are known and add no row; they differ from the default case only in
                // not being logged.
                case "StreamlinePackages":
                case "StreamAmgPasses":
                case "StreamplayList":
                case "StreamplayFeature":
                case "VideoMemberships":
                case "VideoFaqs":
                    break;
                default:
                    Log.d(TAG, "buildContentFeed: TYPE NOT HANDLED: " + row.getRowData().getWidgetType());
                    break;
            }
        }

        binding.swipeRefresh.setRefreshing(false);
    }

    private void registerForBroadcasts() {
        // The same receiver is registered under three filters, and onReceive tells them apart by
        // action.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("LIVE_EVENTS_UPDATED"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
    }

    /**
     * One receiver serves all three actions, so a single unregister call removes all of them.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "LIVE_EVENTS_UPDATED":
                    Log.d(TAG, "onReceive: LIVE_EVENTS_UPDATED");
                    // The extra must be a serializable list of Videos2Data, and the cast is
                    // unchecked. A missing extra is ignored.
                    List<Videos2Data> liveEvents = (List<Videos2Data>) intent.getSerializableExtra("LIVE_EVENTS");
                    if (liveEvents != null) {
                        calendarEvents = liveEvents;
                        // If events arrive before the first feed build, only the header is
                        // updated.
                        if (mAdapter != null) {
                            mAdapter.updateLiveSchedule(calendarEvents);
                        }
                        updateLiveEventsHeader(calendarEvents);
                    }
                    break;
                case "entitlements-successful":
                case "logout-successful":
                    Log.d(TAG, "LOGIN STATE CHANGED: ");
                    // A change in login state requests the whole feed again, so content that
                    // depends on entitlements is rebuilt.
                    onRefresh();
                    break;

            }
        }
    };

    private void updateLiveEventsHeader(List<Videos2Data> calendarEvents) {
        //set logo if required
        if(mContext.getResources().getBoolean(R.bool.videos2_live_now_show_logo)){
            Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
            if(config != null){
                String logoKey;
                boolean useDark = mContext.getResources().getBoolean(R.bool.videos2_use_logo_dark);
                if (useDark) {
                    logoKey = config.getLogoDarkKey();
                } else {
                    logoKey = config.getLogoLightKey();
                }

                if(logoKey != null && !logoKey.isEmpty()){
                    // The URL is built here by joining the image-handler base with the key,
                    // whereas setLogo passes the key to ImageHandler.
                    Glide.with(mContext).load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() + logoKey)
                            .fitCenter()
                            .into(binding.liveEventsHeader.logo);
                    binding.liveEventsHeader.logo.setVisibility(View.VISIBLE);
                    binding.liveEventsHeader.title.setVisibility(View.GONE);
                }
            }
        }
        //build live events
        List<Videos2Data> liveEvents = new ArrayList<>();
        // Keeps only events whose isLiveNow check passes. A null list gives an empty header, which
        // collapses.
        if (calendarEvents != null) {
            for (Videos2Data event : calendarEvents) {
                if(event.isLiveNow(mContext)){
                    liveEvents.add(event);
                }
            }
        }

        // A new adapter is built on each update. suppressLayout then stops the inner list from
        // laying out or scrolling, so it acts as a fixed part of the header.
        Videos2EventNameAdapter adapter = new Videos2EventNameAdapter(mContext, liveEvents);
        binding.liveEventsHeader.events.setLayoutManager(new LinearLayoutManager(mContext));
        binding.liveEventsHeader.events.setAdapter(adapter);
        binding.liveEventsHeader.events.suppressLayout(true);

        // With no live events the header animates to zero height and is then hidden. With events
        // it expands only when not already visible, so repeated updates don't restart the
        // animation.
        if (liveEvents.size() == 0) {
            toggleLiveEvents(binding.collapsingToolbar, false);
        } else {
            if (binding.collapsingToolbar.getVisibility() != View.VISIBLE) {
                toggleLiveEvents(binding.collapsingToolbar, true);
            }
        }

        // Both the full and the collapsed headers open the live-events view through the parent
        // fragment.
        binding.liveEventsHeader.getRoot().setOnClickListener(v -> onLiveCalendarEventsClicked());
        binding.liveEventsHeaderCollapsed.getRoot().setOnClickListener(v -> onLiveCalendarEventsClicked());
    }

    @Override
    public void onVideoClicked(Videos2Data videoData, List<Videos2Data> queue) {
        // Passes the tapped video with its queue to the provider, which decides how playback
        // starts.
        Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), videoData, queue);
    }

    @Override
    public void goToLiveTab() {
        ((Videos2MainFragment) getParentFragment()).selectLiveTab();
    }

    @Override
    public void onLinkClicked(Videos2Link link) {
        // Links without a URL are ignored.
        if (link.getUrl() != null) {
            WebLinkManager.Companion.openWebLink(requireActivity(), link.getUrl());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is unregistered here and again in onDestroy.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWatchLive(Videos2Data data, String eventID, String videoType) {
        Log.d(TAG, "Video was selected - " + data.getTitle());
        // The provider supplies the player activity class. TOKEN carries the videoType argument,
        // and LIVE_PLAYER marks the start as live.
        Intent intent = new Intent(getActivity(), Videos2Manager.getInstance(mContext).getVideosProvider().getPlayerActivity());
        Bundle b = new Bundle();
        b.putSerializable("VIDEO_DATA", data);
        b.putSerializable("CONTENT_ID", eventID);
        b.putSerializable("TOKEN", videoType);
        b.putSerializable("LIVE_PLAYER", true);
        intent.putExtras(b);
        startActivity(intent);
        // Applies the slide transition to the player activity that was just started.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onListenLive(Videos2Data data, String eventId, String videoType) {

        // Live audio is started by the provider with the event ID and video type.
        Videos2Manager.getInstance(mContext).getVideosProvider().startLiveAudio(getActivity(), data, eventId, videoType);
    }

    @Override
    public void showLogin() {
        Videos2Manager.getInstance(mContext).getVideosProvider().showLoginPrompt(getActivity());
    }

    @Override
    public void onLiveError(JSONObject error) {
        Videos2Manager.getInstance(mContext).getVideosProvider().showErrorPrompt(getActivity(), error);
    }

    @Override
    public void VideoTokenSuccess(String videoUrl, String token, String msg) {
        // Acts only when testContent is set, passing the returned videoUrl as the last argument to
        // startLiveAudio.
        if (testContent != null) {
            Videos2Manager.getInstance(getActivity()).getVideosProvider().startLiveAudio(getActivity(), testContent, testContent.getId(), videoUrl);
        }
    }

    @Override
    public void VideoTokenError(String msg, JSONObject errorDetail) {

    }

    @Override
    public void onLiveCalendarEventsClicked() {
        ((Videos2MainFragment) getParentFragment()).goToLiveEvents();
    }

    /**
     * The app bar states that onOffsetChangedListener tracks.
     */
    private enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private void toggleLiveEvents(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
            // Measures with unspecified specs so getMeasuredHeight gives the natural height; for
            // content 120px tall, the height animates from 0 to 120.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            slideAnimator(view, 0, view.getMeasuredHeight()).start();
        } else {

            // Animates from the current laid-out height down to 0. The view is set to GONE only
            // when the animation ends.
            ValueAnimator animator = slideAnimator(view, view.getHeight(), 0);

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    //Height is 0 now, also hide the view
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }

    /**
     * Animates layoutParams.height between two pixel values, so after expanding, the view keeps
     * that fixed height instead of its layout's original sizing.
     */
    private static ValueAnimator slideAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> {
            //Update Height
            int value = (Integer) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            // Setting the params back makes the view lay out again, so each animated value takes
            // effect.
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }

}
