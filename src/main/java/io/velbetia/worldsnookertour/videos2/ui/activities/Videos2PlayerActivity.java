package io.velbetia.worldsnookertour.videos2.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2PlayerActivityBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2BrowseAdapter;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2PlayerFragment;

import java.util.List;

/**
 * Plays one video or live stream in the provider's player fragment, with the video's details and
 * the related videos below it. Started with the extras VIDEO_DATA (a Videos2Data), RELATED_VIDEOS
 * (a Serializable list of Videos2Data), and for live playback CONTENT_ID, TOKEN and LIVE_PLAYER,
 * all handed to the player fragment as its arguments; or with VIDEO_ID alone, in which case the
 * video is loaded first.
 */
public class Videos2PlayerActivity extends AppCompatActivity implements Videos2BrowseAdapter.ClickListener {

    private static final String TAG = "Videos2PlayerActivity";

    private Videos2PlayerActivityBinding binding;
    private Videos2Data videoData;
    private List<Videos2Data> relatedVideos;
    private boolean fullscreen;
    private int frameHeight;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Videos2PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        frameHeight = binding.fragmentFrame.getLayoutParams().height;

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        videoData = (Videos2Data) extras.getSerializable("VIDEO_DATA");
        relatedVideos = (List<Videos2Data>) extras.getSerializable("RELATED_VIDEOS");
        String videoId = extras.getString("VIDEO_ID");

        if (videoData != null) {
            showVideo(extras);
        } else if (videoId != null) {
            Videos2Manager.getInstance(this).getVideosProvider().getVideoSingle(this, videoId, new VideosProvider.GetVideoSingleCallback() {
                @Override
                public void getVideoSingleSuccess(Videos2Data video) {
                    videoData = video;
                    Bundle args = new Bundle();
                    args.putSerializable("VIDEO_DATA", video);
                    showVideo(args);
                }

                @Override
                public void getVideoSingleError() {
                    Log.w(TAG, "getVideoSingleError: " + videoId);
                    finish();
                }
            });
        }
    }

    private void showVideo(Bundle playerArgs) {
        binding.videoTitle.setText(videoData.getTitle());
        binding.videoDescription.setText(videoData.getDescription());
        binding.videoDate.setText(videoData.getFormattedDate(this));
        binding.videoCategory.setText(videoData.getCategory());

        if (relatedVideos != null && !relatedVideos.isEmpty()) {
            Videos2BrowseAdapter relatedAdapter = new Videos2BrowseAdapter(this, this, videoData.getId());
            for (Videos2Data related : relatedVideos) {
                relatedAdapter.addVideoSmall(related);
            }
            binding.videoRelatedList.setAdapter(relatedAdapter);
        }

        if (getSupportFragmentManager().findFragmentById(R.id.fragment_frame) != null) {
            // A recreated activity gets its player fragment back from the fragment manager.
            return;
        }
        Videos2PlayerFragment playerFragment = Videos2Manager.getInstance(this).getVideosProvider().getPlayerFragment();
        if (playerFragment != null) {
            playerFragment.setArguments(playerArgs);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_frame, playerFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Called by the player fragment once playback of the given stream URL has started.
     */
    public void setVideoReady(String url) {
        Log.d(TAG, "setVideoReady: " + url);
        videoUrl = url;
    }

    /**
     * Switches between the player above the details (portrait) and the player alone on a
     * landscape screen without system bars.
     */
    public void toggleFullscreen() {
        fullscreen = !fullscreen;
        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        ViewGroup.LayoutParams params = binding.fragmentFrame.getLayoutParams();
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            insets.hide(WindowInsetsCompat.Type.systemBars());
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.videoDetailsContainer.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            insets.show(WindowInsetsCompat.Type.systemBars());
            params.height = frameHeight;
            binding.videoDetailsContainer.setVisibility(View.VISIBLE);
        }
        binding.fragmentFrame.setLayoutParams(params);
    }

    public void onPlayEvent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onPauseEvent() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onVideoComplete() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A related video opens in a new player, with the same related list, in place of this one.
     */
    @Override
    public void onVideoClicked(Videos2Data video) {
        Videos2Manager.getInstance(this).getVideosProvider().onVideoClicked(this, video, relatedVideos);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (fullscreen) {
            toggleFullscreen();
        } else {
            super.onBackPressed();
        }
    }
}
