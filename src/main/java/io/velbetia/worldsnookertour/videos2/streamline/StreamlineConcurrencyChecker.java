/*
 * Keeps a streaming session registered over a WebSocket. openSocket connects, then onOpen sends a
 * session message carrying the session ID and starts a ping loop. stopPing cancels that loop and
 * closes the socket. The ping runnable is posted on a Handler and reschedules itself every
 * mInterval milliseconds, using the webSocket field that openSocket sets. Incoming messages and
 * closing events are only logged, and a failure closes the socket with the normal status code.
 */
package io.velbetia.worldsnookertour.videos2.streamline;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.velbetia.worldsnookertour.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public final class StreamlineConcurrencyChecker extends WebSocketListener {

    private static final String TAG = "StreamlineConcurrencyCh";

    private Context context;
    private WebSocket webSocket;
    private String sessionID;

    /**
     * Delay in milliseconds before each ping is reposted; 30000 gives one ping every 30 seconds
     * after the first, which is sent at once.
     */
    private int mInterval = 30000; // 30 seconds between pings
    private Handler mHandler;

    /**
     * 1000 is the WebSocket normal-closure code, used both when stopping deliberately and after a
     * failure.
     */
    public static final int CLOSE_STATUS = 1000;

    public StreamlineConcurrencyChecker(Context context, String sessionID) {
        this.context = context;
        this.sessionID = sessionID;
        // The no-argument Handler binds to the Looper of the constructing thread, so delayed pings
        // run there; the constructor therefore has to run on a thread that has a Looper.
        mHandler = new Handler();
    }

    Runnable pingTask = new Runnable() {
        @Override
        public void run() {
            try {

                JSONObject json = new JSONObject();

                try {
                    json.put("action", "ping");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Depends on openSocket having assigned the webSocket field before the first run.
                webSocket.send(json.toString());
            } finally {
                // always reschedule, even if sending throws an exception
                mHandler.postDelayed(pingTask, mInterval);
            }
        }
    };

    public void openSocket() {
        // With a null session ID no socket is opened, so onOpen never fires and no pings start.
        if (this.sessionID != null) {
            Log.d(TAG, "startConcurrencyChecker: " + sessionID);
            String url = "wss://streamline.socket.web."+context.getString(R.string.streamline_root_domain);
            Log.d(TAG, "openSocket: "+url);
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            webSocket = okHttpClient.newWebSocket(request, this);

            okHttpClient.dispatcher().executorService().shutdown();
        }
    }

    public void startPing() {
        Log.d(TAG, "startPing: ");
        pingTask.run();
    }

    public void stopPing() {
        Log.d(TAG, "stopPing: ");
        mHandler.removeCallbacks(pingTask);
        if (webSocket != null) {
            webSocket.close(CLOSE_STATUS, null);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        JSONObject json = new JSONObject();

        try {
            json.put("action", "session");
            json.put("sessionID", sessionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "onOpen: " + json);

        webSocket.send(json.toString());

        // The first ping runs straight away on the listener's calling thread; every later one is
        // run by the Handler.
        startPing();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Log.d(TAG, "onMessage: " + text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        Log.d(TAG, "onMessage: " + bytes.hex());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Log.d(TAG, "onClosing: " + code + " / " + reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.e(TAG, "onFailure: " + t.getMessage());
        webSocket.close(CLOSE_STATUS, null);
    }
}
