package io.velbetia.worldsnookertour.videos2.streamline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import io.velbetia.worldsnookertour.videos2.models.Videos2Data;

/**
 * The live audio player behind the videos hub's audio-controls bar. It plays one live audio stream
 * at a time and tells the bar what it does (LIVE_AUDIO_PLAYER_STARTED with AUDIO_TITLE, then
 * LIVE_AUDIO_PLAYER_PAUSED / LIVE_AUDIO_PLAYER_PLAY); the bar's buttons send
 * LIVE_AUDIO_PLAYER_PLAY_FROM_MATCH_CENTRE (play/pause) and LIVE_AUDIO_PLAYER_CLOSE_FROM_MATCH_CENTRE.
 */
public class StreamlineLiveAudio extends BroadcastReceiver {
    private static final String TAG = "StreamlineLiveAudio";

    private static StreamlineLiveAudio instance;

    private final Context context;
    private ExoPlayer player;

    public static synchronized StreamlineLiveAudio getInstance(Context context) {
        if (instance == null) {
            instance = new StreamlineLiveAudio(context.getApplicationContext());
        }
        return instance;
    }

    private StreamlineLiveAudio(Context context) {
        this.context = context;
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(this, new IntentFilter("LIVE_AUDIO_PLAYER_PLAY_FROM_MATCH_CENTRE"));
        manager.registerReceiver(this, new IntentFilter("LIVE_AUDIO_PLAYER_CLOSE_FROM_MATCH_CENTRE"));
    }

    /**
     * Plays the audio content's stream (the same Mux URL as the video player's, with the token of a
     * signed stream; a public stream's hero hands on the content's id instead), in place of any
     * stream playing before.
     */
    public void play(Videos2Data audio, String token) {
        Uri.Builder uri = Uri.parse("https://stream.mux.com/").buildUpon().appendPath(audio.getPlaybackId() + ".m3u8");
        if ("signed".equals(audio.getPolicy())) {
            uri.appendQueryParameter("token", token);
        }
        Log.d(TAG, "play: " + uri);
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
        }
        player.setMediaItem(MediaItem.fromUri(uri.build()));
        player.prepare();
        player.play();
        send(new Intent("LIVE_AUDIO_PLAYER_STARTED").putExtra("AUDIO_TITLE", audio.getTitle()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (player == null) {
            return;
        }
        if ("LIVE_AUDIO_PLAYER_CLOSE_FROM_MATCH_CENTRE".equals(intent.getAction())) {
            player.release();
            player = null;
        } else if (player.getPlayWhenReady()) {
            player.pause();
            send(new Intent("LIVE_AUDIO_PLAYER_PAUSED"));
        } else {
            player.play();
            send(new Intent("LIVE_AUDIO_PLAYER_PLAY"));
        }
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
