/*
 * Stand-in for the media3 HLS module (androidx.media3:media3-exoplayer-hls, not served), which
 * DefaultMediaSourceFactory loads by name for an HLS stream (".m3u8"). It plays no playlists: the
 * stream's URL is handed to the progressive source with the same data source, so the player still
 * requests that URL and reports what it gets back.
 */
package androidx.media3.exoplayer.hls;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        private final ProgressiveMediaSource.Factory progressive;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressive = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            progressive.setDrmSessionManagerProvider(provider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            progressive.setLoadErrorHandlingPolicy(policy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return progressive.createMediaSource(mediaItem);
        }
    }
}
