/*
 * Plays one on-demand video or live stream in a Media3 ExoPlayer inside this fragment, after
 * checking that the user may watch it. onViewCreated reads the arguments and calls setupPlayer,
 * which builds the player with IMA client-side ad support and then runs doUserChecks. That check
 * either plays at once, fetches a signed token first (answered through VideoTokenSuccess or
 * VideoTokenError), or shows prompts and a locked message through handleError and showError.
 * playVideo builds the stream URL and ad tag, attaches Mux monitoring, seeks, starts playback,
 * picks the live, dedicated or embed controls and starts one-second progress polling. onStop
 * releases the player, ad loader, Mux monitor and concurrency ping and keeps the on-demand
 * position, and onStart rebuilds the player through setupPlayer if one was released.
 */
package io.velbetia.worldsnookertour.videos2.streamline;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ads.AdsLoader;

import com.mux.stats.sdk.core.model.CustomData;
import com.mux.stats.sdk.core.model.CustomerData;
import com.mux.stats.sdk.core.model.CustomerPlayerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;
import com.mux.stats.sdk.core.model.CustomerViewData;
import com.mux.stats.sdk.muxstats.ExoPlayerBinding;
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.auth.CognitoAuth;
import io.velbetia.worldsnookertour.data.retrofit.interfaces.MuxImageService;
import io.velbetia.worldsnookertour.databinding.Videos2StreamlinePlayerFragmentBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Membership;
import io.velbetia.worldsnookertour.videos2.models.Videos2MembershipsData;
import io.velbetia.worldsnookertour.videos2.streamline.models.Storyboard;
import io.velbetia.worldsnookertour.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2PlayerFragment;
import io.velbetia.worldsnookertour.videos2.ui.previewseekbar.PreviewManager;
import io.velbetia.worldsnookertour.videos2.ui.previewseekbar.PreviewSeekBar;
import io.velbetia.worldsnookertour.videos2.ui.previewseekbar.PreviewTimeBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreamlinePlayerFragment extends Videos2PlayerFragment implements VideosProvider.VideoTokenCallback, Player.Listener {

    private static final String TAG = "StreamlinePlayerFragmen";
    private Videos2StreamlinePlayerFragmentBinding binding;

    private StreamlinePlayerFragment mFragment;
    private Context mContext;
    private FragmentActivity mActivity;
    private View view;

    private ImaAdsLoader adsLoader;
    private Videos2Data videoData;
    private String streamId;
    private boolean livePlayer;
    /**
     * True when shown inside a host screen rather than the dedicated player activity; it selects
     * the embed controls, the Mux player name and skips the activity callbacks.
     */
    private boolean embedPlayer;
    /**
     * Playback token: either passed in the arguments or set by VideoTokenSuccess; when non-null
     * getVideoUrl adds it as the token query parameter.
     */
    private String token;
    private MuxStatsSdkMedia3 muxStatsExoPlayer;
    private StreamlineConcurrencyChecker concurrencyChecker;
    /**
     * Main-thread handler that runs the one-second progress poll; onStop clears all its pending
     * callbacks.
     */
    private final Handler progressHandler = new Handler();
    /**
     * Percentage seen on the previous poll, so that a milestone is reported only when playback
     * rises onto it, not on every poll that rounds to it.
     */
    private int previousPercentage = 0;
    /**
     * Created lazily by getClientSideAdsLoader for the current player and released and nulled in
     * onStop, so a rebuilt player gets a fresh one.
     */
    private AdsLoader clientSideAdsLoader;

    VideosProvider.CustomerEntitlementCallback customerEntitlementCallback = new VideosProvider.CustomerEntitlementCallback() {
        @Override
        public void CustomerEntitlementSuccess() {
            // Uses the same guard as onViewCreated: set up only when there is either video data or
            // a stream id to play.
            if (videoData != null || streamId != null) setupPlayer(videoData);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Videos2StreamlinePlayerFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d(TAG, "onViewCreated: ");

        this.mContext = getContext();
        this.mActivity = getActivity();
        adsLoader = new ImaAdsLoader.Builder(mContext).build();
        Bundle args = getArguments();
        if (args != null) {
            // Reads VIDEO_DATA, CONTENT_ID, TOKEN and the LIVE_PLAYER and EMBED_PLAYER flags; the
            // flags default to false and the token to null when absent.
            videoData = (Videos2Data) args.getSerializable("VIDEO_DATA");
            streamId = args.getString("CONTENT_ID");
            token = args.getString("TOKEN",null);
            livePlayer = args.getBoolean("LIVE_PLAYER",false);
            embedPlayer = args.getBoolean("EMBED_PLAYER",false);

            // setupPlayer works from the videoData field set above, so a stream id with no video
            // data still reaches doUserChecks with videoData null.
            if (videoData != null || streamId != null) setupPlayer(videoData);
        }

    }


    /**
     * Builds the Mux metadata for this view, or returns null when the config has no Mux
     * environment key, in which case playVideo attaches no Mux monitor.
     */
    private CustomerData getMuxCustomerData(){
        Log.d(TAG, "getMuxCustomerData: ");

        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
        String muxDataEnvironmentKey;

        if (config != null && config.getUzStreamline() != null && config.getUzStreamline().getMuxDataEnvironmentKey() != null) {
            muxDataEnvironmentKey = config.getUzStreamline().getMuxDataEnvironmentKey();

            // Player Metadata
            CustomerPlayerData playerData = new CustomerPlayerData();
            playerData.setEnvironmentKey(muxDataEnvironmentKey);

            String userId = CognitoAuth.Companion.getINSTANCE().getUserID();
            // The viewer id is set only for a signed-in user; the same id also goes into custom
            // data slot 1 below.
            if ( userId != null ){ playerData.setViewerUserId(userId); }

            // The player name separates embedded plays from plays in the dedicated activity in the
            // Mux data.
            if (embedPlayer) {
                playerData.setPlayerName("Widget Video Player");
            } else {
                playerData.setPlayerName("Dedicated Video Player");
            }

            playerData.setPlayerVersion("1.0.0");
            playerData.setSubPropertyId("Gamechanger Android");

            // Video Metadata
            CustomerVideoData customerVideoData= new CustomerVideoData();
            customerVideoData.setVideoTitle(videoData.getTitle());
            customerVideoData.setVideoId(videoData.getPlaybackId());
            customerVideoData.setVideoIsLive(livePlayer);
            // The stream type follows the live flag: a live view is reported as standard-latency
            // live, everything else as on-demand.
            if (livePlayer) {
                customerVideoData.setVideoStreamType("live-standard-latency");
            } else {
                customerVideoData.setVideoStreamType("on-demand");
            }

            CustomerViewData customerViewData = new CustomerViewData();
            // The session id comes from the same builder that playVideo uses for the concurrency
            // checker, so both carry the same id for a view; it may be null and is then left
            // unset.
            String sessionId = StreamlineVideosProvider.buildSessionID(userId, videoData.getId());
            if ( sessionId != null ) customerViewData.setViewSessionId(sessionId);

            CustomData customData = new CustomData();
            String userId1 = CognitoAuth.Companion.getINSTANCE().getUserID();
            if ( userId1 != null ){ customData.setCustomData1(userId1); }

            CustomerData customerData = new CustomerData(playerData, customerVideoData, customerViewData);
            customerData.setCustomData(customData);

            return customerData;
        }else {
            return null;
        }

    };

    @Override
    public void playerResume() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void playerPause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void startPiP() {
        hidePlayerControls();
    }

    @Override
    public void endPiP() {
        setupPlayerControls();
    }

    @Override
    public long currentPosition() {
        if (player != null) {
            return player.getCurrentPosition() / 1000;
        } else {
            return super.currentPosition();
        }
    }

    @Override
    public void playerScrub(long value) {
        if (player != null) {
            // ExoPlayer seekTo takes milliseconds, unlike currentPosition above, which returns
            // seconds.
            player.seekTo(value);
        }
    }

    private Player player;
    private boolean playerReleased;
    private ImageView previewImage;
    private PreviewTimeBar previewTimeBar;
    private PreviewSeekBar previewSeekBar;

    /**
     * Builds a new player each time it runs, both on first setup and when onStart rebuilds after
     * onStop; the parameter is not read, the videoData field is.
     */
    private void setupPlayer(Videos2Data videoData) {
        Log.d(TAG, "setupPlayer: 1");

        // ENABLE CLIENT SIDE ADS
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(mContext)
                        // Use `this::getClientSideAdsLoader` as lambda for `Function<MediaItem.AdsConfiguration, AdsLoader>`:
                        .setLocalAdInsertionComponents(this::getClientSideAdsLoader, binding.playerView);
        // The media source factory routes any MediaItem that has an ads configuration to
        // getClientSideAdsLoader, with the player view as the ad view provider.
        player = new ExoPlayer.Builder(mContext).setMediaSourceFactory(mediaSourceFactory).build();

        binding.playerView.setPlayer(player);
        player.addListener(this);

        // Controls auto-hide two seconds after the last interaction.
        binding.playerView.setControllerShowTimeoutMs(2000);

        // The time bar is kept so setupStoryboard can later attach thumbnail previews to it.
        previewTimeBar = (PreviewTimeBar) binding.playerView.findViewById(R.id.exo_progress);
        previewImage = (ImageView) binding.playerView.findViewById(R.id.imageView);

        doUserChecks();
    }

    private void doUserChecks() {
        Log.d(TAG, "doEvertonUserChecks: 1");
        // The provider decides whether the user may watch; a false answer goes straight to the
        // error prompts without requesting a token.
        boolean doAssetCheckFirst = Videos2Manager.getInstance(mContext).getVideosProvider(). checkUserEntitlement(videoData);

        if (doAssetCheckFirst) {
            Log.d(TAG, "doEvertonUserChecks: 2");

            // A stream id takes priority over the video id; when videoData is null the policy
            // defaults to signed, so a token is always requested in that case.
            String id = streamId != null ? streamId : videoData.getId();
            String policy = videoData != null ? videoData.getPolicy() : "signed";
            String mediaType = videoData != null ? videoData.getMediaType() : "";

            if (policy.equals("signed")) {
                // Asynchronous: the provider answers through VideoTokenSuccess, which plays, or
                // VideoTokenError, which shows the error state.
                Videos2Manager.getInstance(mContext).getVideosProvider().getVideoToken(id, this, mediaType);
            } else {
                playVideo();
            }
        } else {
            // Passes no error body, so for a signed-in user on an unmatched entitlement level
            // handleError shows the error prompt with a null response.
            handleError(null);
            showError();
        }
    }

    private void startProgressListener() {
        // Milestones are matched exactly against the rounded percentage, so one is reported only
        // if a one-second poll lands on that whole number.
        List<Integer> milestones = Arrays.asList(10,25, 50, 75);

        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentPercentage = getPercentage(player.getCurrentPosition(), player.getDuration());

                // Report each milestone once when playback reaches it
                if (milestones.contains(currentPercentage) && currentPercentage > previousPercentage) {
                    sendProgressAnalytics(player.getCurrentPosition(), player.getDuration(), currentPercentage);
                }

                previousPercentage = currentPercentage;

                // Reposts itself every second until onStop removes all callbacks from the handler.
                progressHandler.postDelayed(this, 1000); // poll again in a second
            }
        }, 1000);
    }

    /**
     * Gathers the milestone values into a string map: position and duration in milliseconds, the
     * milestone percentage, the provider label from resources, the title and the stream URL.
     */
    private void sendProgressAnalytics(long videoProgress,long videoTotal,int percentage) {

        Log.d(TAG, "sendProgressAnalytics: ");

        HashMap<String,String> analyticsObject = new HashMap<>();

        analyticsObject.put("video_current_time", String.valueOf(videoProgress));
        analyticsObject.put("video_duration", String.valueOf(videoTotal));
        analyticsObject.put("video_percent", String.valueOf(percentage));
        analyticsObject.put("video_provider", mContext.getString(R.string.analytics_videos_provider));
        analyticsObject.put("video_title", videoData.getTitle());
        analyticsObject.put("video_url", getVideoUrl());

    }

    /**
     * Rounds position over duration to a whole percent; for 30000 ms of 120000 ms it gives 25.
     */
    public static int getPercentage(long currentPosition, long duration) {
        float percentage = ((float) currentPosition / (float) duration) * 100;
        return Math.round(percentage);
    }


    @Override
    public String getVideoUrl(){
        Uri.Builder videoUri = new Uri.Builder();
        videoUri.encodedPath("https://stream.mux.com/");
        videoUri.appendPath(videoData.getPlaybackId() + ".m3u8");
        if (token != null) {
            videoUri.appendQueryParameter("token", token);
        }
        return videoUri.build().toString();
    }

    /**
     * Runs after the entitlement check passes, either directly or from VideoTokenSuccess, and must
     * run after setupPlayer has built the player.
     */
    private void playVideo() {

        binding.playerView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);

        // Live views open a concurrency socket under the viewer's session id; onStop stops its
        // ping.
        if (livePlayer) {
            String sessionId = StreamlineVideosProvider.buildSessionID(CognitoAuth.Companion.getINSTANCE().getUserID(), videoData.getId());
            concurrencyChecker = new StreamlineConcurrencyChecker(mContext, sessionId);
            concurrencyChecker.openSocket();
        }

        String videoUrl = getVideoUrl();
        Log.d(TAG, videoUrl);

        MediaItem.Builder mediaItem = new MediaItem.Builder();
        mediaItem.setUri(videoUrl);

        // ENABLE CLIENT SIDE ADS
        Uri adsUri =  getVideoAdUri();
        // With no ad URL configured the item has no ads configuration, and the client-side ads
        // loader is never requested.
        if(adsUri != null){
            Log.d(TAG, "VIDEO AD URL: " +adsUri);
            mediaItem.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(adsUri).build());
        }

        // Start player
        MediaItem publicMediaItem = mediaItem.build();
        player.setMediaItem(publicMediaItem);

        // Setup Mux plugin
        CustomerData customerData = getMuxCustomerData();
        if ( customerData != null ) {
            muxStatsExoPlayer = new MuxStatsSdkMedia3<>(mContext,"ExoPlayer", customerData, player, binding.playerView, new ExoPlayerBinding());
        }
        // Only reached with a monitor from this call or one left over; onStop nulls the field, so
        // after a rebuild it is set only if new customer data exists.
        if (muxStatsExoPlayer != null) {
            muxStatsExoPlayer.setPlayerView(binding.playerView.getVideoSurfaceView());
        }


        // Milliseconds. The embed player's fullscreen button and onStop store the current
        // position here. Seeking before prepare is allowed, and playback then starts from that point.
        if (videoData.getStartPosition() != null) {
            player.seekTo(videoData.getStartPosition());
        }



        // Prepare and play come after the seek, so playback starts at the stored position.
        player.prepare();
        player.play();

        setupPlayerControls();
        startProgressListener();

        // Only the dedicated player's activity is told the video is ready; the cast assumes the
        // host is Videos2PlayerActivity.
        if (!embedPlayer && getActivity() != null) {
            ((Videos2PlayerActivity)getActivity()).setVideoReady(getVideoUrl());
        }
    }

    /**
     * Fills the placeholders of the ad tag resource; an empty resource means no ads and a null
     * return.
     */
    private Uri getVideoAdUri(){
        String videoAdUrl = mContext.getString(R.string.videos2_ad_url);
        if (!videoAdUrl.isEmpty()) {
            String entitlement = getAdEntitlement();
            // For a signed-out user the entitlement placeholder becomes free; the disabled-ads
            // placeholder is always filled with false.
            videoAdUrl = videoAdUrl.replace("FILL_WITH_ENTITLEMENT", entitlement);
            videoAdUrl = videoAdUrl.replace("FILL_WITH_DISABLED_ADS_STATUS", String.valueOf(false));
            // When the video has no categories, that placeholder stays in the URL unchanged.
            if (videoData.getCategories() != null) {
                videoAdUrl = videoAdUrl.replace("FILL_WITH_CATEGORY", videoData.getCategories());
            }
            // The title is URL-encoded, and a missing title becomes an empty value.
            videoAdUrl = videoAdUrl.replace("FILL_WITH_ENCODED_URL_OF_VIDEO_DESCRIPTOR", Uri.encode(videoData.getTitle() != null ? videoData.getTitle() : ""));
            return Uri.parse(videoAdUrl);
        }
        return null;
    }

    /**
     * Returns free for a signed-out user; for a signed-in user it starts from freemium and, if the
     * provider has a membership list, joins it with commas, so member and paid give member,paid. A
     * signed-in user with no provider gets an empty string.
     */
    private String getAdEntitlement(){
        String entitlement = "";
        if(CognitoAuth.Companion.getINSTANCE().isUserLoggedIn()) {
            // The cast requires the active provider to be a StreamlineVideosProvider.
            StreamlineVideosProvider provider = (StreamlineVideosProvider) Videos2Manager.getInstance(mContext).getVideosProvider();
            if(provider != null){
                entitlement = "freemium";
                List<String> membership = provider.getUserEntitlementLevel();
                if(membership != null) {
                    entitlement = TextUtils.join(",", membership);
                }
            }
        } else {
            entitlement = "free";
        }
        return entitlement;
    }


    //  ---- CLIENT SIDE ADS ----

    private AdsLoader getClientSideAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        // Reused while it exists, but rebound on every call to the player current at that time.
        if (clientSideAdsLoader == null) {
            clientSideAdsLoader = new ImaAdsLoader.Builder(mContext).build();
        }
        clientSideAdsLoader.setPlayer(player);
        return clientSideAdsLoader;
    }


    /**
     * Also called from endPiP to restore the controls that startPiP hid.
     */
    private void setupPlayerControls() {
        Log.d(TAG, "setupPlayerControls: ");


        // reveal container first
        binding.playerView.findViewById(R.id.exo_controls_container).setVisibility(View.VISIBLE);

        // Live wins over the other modes: a live embed gets the live controls, not the embed ones.
        if(livePlayer) {
            setupLivePlayer();
        } else if (!embedPlayer) {
            setupOnDemandPlayer();
        } else if (embedPlayer) {
            setupEmbedPlayer();
        }
    }

    private void setupEmbedPlayer(){

        // Fullscreen in the embed hands the video to the provider, carrying the position.
        binding.playerView.findViewById(R.id.exo_fullscreen).setVisibility(View.VISIBLE);

        binding.playerView.findViewById(R.id.exo_fullscreen).setOnClickListener(view -> {
            long currentPosition = player != null ? player.getCurrentPosition() : 0;
            // Stores milliseconds, which playVideo in the next player reads back as its start
            // seek.
            videoData.setStartPosition(currentPosition);
            Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), videoData, null);
        });

    }

    private void hidePlayerControls() {
        if (binding != null && binding.playerView != null) {
            binding.playerView.findViewById(R.id.exo_controls_container).setVisibility(View.GONE);
        }
    }

    private void setupOnDemandPlayer() {
        Log.d(TAG, "setupOnDemandPlayer: ");

        binding.playerView.findViewById(R.id.exo_fullscreen).setOnClickListener(view -> {
            ((Videos2PlayerActivity)getActivity()).toggleFullscreen();
        });

        // Only the dedicated on-demand player requests storyboard thumbnails for scrubbing
        // previews.
        getStoryBoard(videoData);
    }

    private void setupLivePlayer() {
        Log.d(TAG, "setupLivePlayer:");

        // Live streams have no fixed timeline, so the elapsed time and the progress bar are
        // hidden.
        binding.playerView.findViewById(R.id.exo_time).setVisibility(View.GONE);
        binding.playerView.findViewById(R.id.exo_progress).setVisibility(View.GONE);

        binding.playerView.findViewById(R.id.exo_fullscreen).setVisibility(View.VISIBLE);
        binding.playerView.findViewById(R.id.exo_fullscreen).setOnClickListener(view -> {
            if (getActivity() instanceof Videos2PlayerActivity) {
                ((Videos2PlayerActivity)getActivity()).toggleFullscreen();
            }
        });


        // remove next, back, rewind and fast-forward controls
        ViewGroup controlsContainer = (ViewGroup) binding.playerView.findViewById(R.id.exo_center_controls);
        // The removal is permanent for this player view; a later call finds nothing left to
        // remove.
        if (controlsContainer != null) {
            controlsContainer.removeView(binding.playerView.findViewById(R.id.exo_prev));
            controlsContainer.removeView(binding.playerView.findViewById(R.id.exo_next));
            controlsContainer.removeView(binding.playerView.findViewById(R.id.exo_rew));
            controlsContainer.removeView(binding.playerView.findViewById(R.id.exo_ffwd));
        }
    }


    // -------  STORYBOARD --------------------


    private void getStoryBoard(Videos2Data videoData) {
        // The token is read through a chain of getters on the streamline data; without a token no
        // storyboard is requested and the time bar has no preview loader.
        String storyboardToken = videoData.getStreamlineVideoData().getAttributes().getAssetData().getStoryboardToken();
        if (storyboardToken != null) {
            MuxImageService muxImageService =
                    MuxImageService.Companion.getRetrofit().create(MuxImageService.class);

            Callback<Storyboard> callback = new Callback<Storyboard>() {
                @Override
                public void onResponse(Call<Storyboard> call, Response<Storyboard> response) {
                    // A reply that comes after the screen has gone (a player rebuilt in onStart,
                    // then recreated) is dropped. The body is null for a non-2xx response and is
                    // passed through as is.
                    if (!isAdded()) return;
                    setupStoryboard(response.body());
                }

                @Override
                public void onFailure(Call<Storyboard> call, Throwable t) {
                    // A failed request is only logged, so scrubbing works without thumbnails.
                    Log.e(TAG, "onFailure: ", t);
                    // not handled
                }
            };

            // Retrofit runs the request off the main thread and delivers the callback on the main
            // thread, where views can be touched.
            Call<Storyboard> call = muxImageService.getStoryboard(videoData.getPlaybackId(), storyboardToken);
            call.enqueue(callback);
        }

    }

    private void setupStoryboard(Storyboard storyboard) {
        // The preview manager takes the storyboard, which may be null from a non-2xx reply, and
        // draws thumbnails into the image view as the time bar is dragged.
        PreviewManager previewManager = new PreviewManager(
                this.mContext,
                videoData.getStreamlineVideoData(),
                previewImage,
                storyboard);
        previewTimeBar.setPreviewLoader(previewManager);
    }


    @Override
    public void VideoTokenSuccess(String token, String s1, String s2) {
        // Stored before playVideo so that getVideoUrl adds it to the stream address.
        this.token = token;
        playVideo();
    }

    @Override
    public void VideoTokenError(String message, JSONObject errorResponse) {
        handleError(errorResponse);
        showError();
    }

    private void handleError(JSONObject errorResponse) {

        // Prompts depend on the video's entitlement level: paid-type levels ask only signed-out
        // users to log in, freemium always asks for login, and any other level asks signed-out
        // users to log in and shows the provider's error prompt with the response body to
        // signed-in users.
        String entitlement = Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(videoData);

        switch (entitlement) {
            case "subscriber":
            case "member":
            case "paid":
                Log.d(TAG, "VideoTokenError: HERE 1");
                if (!CognitoAuth.Companion.getINSTANCE().isUserLoggedIn()) {
                    Videos2Manager.getInstance(mContext).getVideosProvider().showLoginPrompt(getActivity());
                }
                break;
            case "freemium":
                Videos2Manager.getInstance(mContext).getVideosProvider().showLoginPrompt(getActivity());
                break;
            default:
                if (!CognitoAuth.Companion.getINSTANCE().isUserLoggedIn()) {
                    Videos2Manager.getInstance(mContext).getVideosProvider().showLoginPrompt(getActivity());
                } else {
                    Videos2Manager.getInstance(mContext).getVideosProvider().showErrorPrompt(getActivity(), errorResponse);
                }
                break;

        }
    }

    /**
     * Replaces the player with the error container and, for freemium, member and paid levels,
     * shows that membership's locked-video message when it is not empty.
     */
    private void showError() {
        Log.d(TAG, "showError: ");

        binding.progress.setVisibility(View.GONE);
        binding.playerView.setVisibility(View.GONE);

        binding.playerErrorContainer.setVisibility(View.VISIBLE);

        Videos2MembershipsData memberships = Videos2Manager.getInstance(mContext).getVideosProvider().getVideosMemberships();
        Log.d(TAG, "showError: " + Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(videoData));

        // Levels without a case here, subscriber among them, keep the layout's default error text
        // and button.
        switch (Videos2Manager.getInstance(mContext).getVideosProvider().getEntitlementLevel(videoData)) {
            case "freemium":
                Videos2Membership freemiumMembership = memberships.getFreemium();
                if (freemiumMembership != null) {
                    if (!freemiumMembership.getLockedVideoMessage().isEmpty()) {
                        binding.playerErrorText.setText(freemiumMembership.getLockedVideoMessage());
                    }
                }
                break;
            case "member":
                Videos2Membership memberMembership = memberships.getMember();
                if (memberMembership != null) {
                    if (!memberMembership.getLockedVideoMessage().isEmpty()) {
                        binding.playerErrorText.setText(memberMembership.getLockedVideoMessage());
                    }
                }
                break;
            case "paid":
                // The paid level reads the subscriber membership's message and also hides the
                // error button.
                Videos2Membership paidMembership = memberships.getSubscriber();
                if (paidMembership != null) {
                    if (!paidMembership.getLockedVideoMessage().isEmpty()) {
                        binding.playerErrorText.setText(paidMembership.getLockedVideoMessage());
                    }
                }

                if(getActivity() != null ) {
                    binding.playerErrorButton.setVisibility(View.GONE);
                }

                break;
        }
    }

    private void hideError() {
        binding.playerView.setVisibility(View.VISIBLE);
        binding.playerErrorContainer.setVisibility(View.GONE);
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }


    // ---- PLAYER CALLBACKS ---

    @Override
    public void onPlaybackStateChanged(final int playbackState) {

        // The end of playback is forwarded only when the host is the player activity.
        if (playbackState == Player.STATE_ENDED) {
            if (getActivity() instanceof Videos2PlayerActivity) {
                ((Videos2PlayerActivity)getActivity()).onVideoComplete();
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

        // Play and pause changes reach the activity only for the dedicated player; the cast
        // assumes that activity type.
        if (!embedPlayer && getActivity() != null) {
            if (isPlaying) {
                ((Videos2PlayerActivity)getActivity()).onPlayEvent();
            } else {
                ((Videos2PlayerActivity)getActivity()).onPauseEvent();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // rebuild the player released in onStop
        if (playerReleased) {
            playerReleased = false;
            setupPlayer(videoData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the loader built in onViewCreated; the client-side loader used for playback is
        // released in onStop.
        if (adsLoader != null) adsLoader.release();
    }

    @Override
    public void onStop() {
        super.onStop();

        // stop polling playback progress of the released player
        progressHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            // Live streams keep no position; an on-demand position is kept in milliseconds so the
            // rebuilt player resumes there.
            if (videoData != null && !livePlayer) videoData.setStartPosition(player.getCurrentPosition());
            player.release();
            // only a player past the entitlement check is rebuilt in onStart
            playerReleased = binding.playerErrorContainer.getVisibility() != View.VISIBLE;
        }
        if (clientSideAdsLoader != null) {
            // The loader is detached from the player before it is released and nulled, so the next
            // getClientSideAdsLoader call builds a new one.
            clientSideAdsLoader.setPlayer(null);
            clientSideAdsLoader.release();
            clientSideAdsLoader = null;
        }
        if (muxStatsExoPlayer != null) {
            muxStatsExoPlayer.release();
            muxStatsExoPlayer = null;
        }
        if ( concurrencyChecker != null){
            concurrencyChecker.stopPing();
        }
    }

}
