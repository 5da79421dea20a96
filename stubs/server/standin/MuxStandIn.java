/*
 * Stand-in for Mux's video hosts (https://image.mux.com storyboards, https://stream.mux.com streams), which
 * the app names with fixed URLs. Not the real service: the videos are the REST stand-in's records
 * (stubs/data/videos.json, and the live events' content in calendar.json), found by playback id; a signed
 * stream needs the token that the session check gave. A storyboard is a grid of plain tiles, one shade each,
 * with the time each starts; a stream is silent audio (WAV) of the video's duration, so a player can
 * prepare it, know its length and seek in it.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class MuxStandIn {
    public static final int COLUMNS = 4, ROWS = 2, TILE_WIDTH = 64, TILE_HEIGHT = 36;
    private static final int SAMPLE_RATE = 4000;
    /** How long a live stream (duration 0) plays, in seconds. */
    private static final int LIVE_SECONDS = 60;

    private final RestStandIn rest;
    /** The paths (with queries) asked for, in order. */
    public final List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    MuxStandIn(RestStandIn rest) {
        this.rest = rest;
    }

    MockResponse dispatch(RecordedRequest request) throws IOException {
        HttpUrl url = request.getRequestUrl();
        received.add(StandIns.host(request) + url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery()));
        String file = url.pathSegments().get(url.pathSize() - 1);
        boolean stream = StandIns.host(request).startsWith("stream.");
        String playbackId = stream ? file.replaceFirst("\\.m3u8$", "") : url.pathSegments().get(0);
        JsonObject content = content(playbackId);
        if (content == null) return new MockResponse().setResponseCode(404);
        JsonObject asset = content.getAsJsonObject("attributes").getAsJsonObject("assetData");
        int duration = asset.get("duration").getAsInt();
        if (stream) {
            // a signed stream needs the token that the session check gave for this content
            boolean signed = asset.getAsJsonArray("playbackIds").get(0).getAsJsonObject().get("policy").getAsString().equals("signed");
            String token = url.queryParameter("token");
            if (signed && (token == null || !token.startsWith("standin-" + content.get("id").getAsString() + "-"))) {
                return new MockResponse().setResponseCode(403);
            }
            return stream(duration > 0 ? duration : LIVE_SECONDS);
        }
        if (!asset.get("storyboardToken").getAsString().equals(url.queryParameter("token"))) return new MockResponse().setResponseCode(403);
        return file.equals("storyboard.json") ? storyboard(request, duration) : storyboardImage();
    }

    /** The video, or live event content, with this playback id; or null. */
    private JsonObject content(String playbackId) {
        for (JsonElement content : rest.contents()) {
            JsonObject asset = content.getAsJsonObject().getAsJsonObject("attributes").getAsJsonObject("assetData");
            for (JsonElement id : asset.getAsJsonArray("playbackIds")) {
                if (id.getAsJsonObject().get("id").getAsString().equals(playbackId)) return content.getAsJsonObject();
            }
        }
        return null;
    }

    /** storyboard.json: the tile image's URL and, for each tile, its start (seconds) and place in the image. */
    private static MockResponse storyboard(RecordedRequest request, int duration) {
        // on the host the app asked for (the request URL names this server's address)
        HttpUrl url = request.getRequestUrl().newBuilder().host(StandIns.host(request)).port(443).build();
        JsonObject board = new JsonObject();
        board.addProperty("url", url.newBuilder().setPathSegment(1, "storyboard.png").build().toString());
        board.addProperty("tile_width", TILE_WIDTH);
        board.addProperty("tile_height", TILE_HEIGHT);
        board.addProperty("duration", duration);
        JsonArray tiles = new JsonArray();
        for (int i = 0; i < COLUMNS * ROWS; i++) {
            JsonObject tile = new JsonObject();
            tile.addProperty("start", (double) duration * i / (COLUMNS * ROWS));
            tile.addProperty("x", i % COLUMNS * TILE_WIDTH);
            tile.addProperty("y", i / COLUMNS * TILE_HEIGHT);
            tiles.add(tile);
        }
        board.add("tiles", tiles);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(board.toString());
    }

    /** The shade of tile i: grey, lighter with each tile. */
    public static int shade(int i) {
        int level = 0x30 + i * 0x18;
        return new Color(level, level, level).getRGB();
    }

    private static MockResponse storyboardImage() throws IOException {
        BufferedImage image = new BufferedImage(COLUMNS * TILE_WIDTH, ROWS * TILE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, shade(y / TILE_HEIGHT * COLUMNS + x / TILE_WIDTH));
        }
        return Placeholders.image(Placeholders.png(image));
    }

    /** Silent 8-bit mono PCM in a WAV file, seconds long. */
    private static MockResponse stream(int seconds) {
        int samples = seconds * SAMPLE_RATE;
        Buffer wav = new Buffer();
        wav.writeUtf8("RIFF").writeIntLe(36 + samples).writeUtf8("WAVE");
        wav.writeUtf8("fmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1).writeIntLe(SAMPLE_RATE).writeIntLe(SAMPLE_RATE)
                .writeShortLe(1).writeShortLe(8);
        wav.writeUtf8("data").writeIntLe(samples);
        byte[] silence = new byte[samples];
        java.util.Arrays.fill(silence, (byte) 0x80);
        wav.write(silence);
        return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(wav);
    }
}
