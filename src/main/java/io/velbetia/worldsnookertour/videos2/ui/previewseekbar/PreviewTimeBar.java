/*
 * Extends media3's DefaultTimeBar with a scrub preview. The constructor reads two attributes from
 * the PreviewSeekBar styleable and registers a scrub listener. setDuration keeps a copy of the
 * duration for positioning, and showPreview moves the frame and asks the PreviewManager given to
 * setPreviewLoader for the image. The frame is looked up again from the parent on every scrub
 * event.
 */
package io.velbetia.worldsnookertour.videos2.ui.previewseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.TimeBar;

import io.velbetia.worldsnookertour.R;

/**
 * The player's progress bar with a scrub preview: while the user scrubs, the frame named by
 * app:previewFrameLayout (a sibling view) is shown above the scrub position and the preview
 * loader fills it for that position. Nothing is shown until a loader is set, or with
 * app:previewEnabled="false".
 */
public class PreviewTimeBar extends DefaultTimeBar {

    /**
     * Set to View.NO_ID when the attribute is absent, which makes getPreviewFrame return null and
     * turns previews off.
     */
    private final int previewFrameLayoutId;
    private final boolean previewEnabled;
    private PreviewManager previewLoader;
    /**
     * A copy of the last duration given to setDuration; while it is 0, frame positioning is
     * skipped.
     */
    private long duration;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTimeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewSeekBar);
        previewFrameLayoutId = a.getResourceId(R.styleable.PreviewSeekBar_previewFrameLayout, View.NO_ID);
        previewEnabled = a.getBoolean(R.styleable.PreviewSeekBar_previewEnabled, true);
        // The TypedArray is released once both values have been read.
        a.recycle();

        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(@NonNull TimeBar timeBar, long position) {
                View frame = getPreviewFrame();
                if (frame != null) {
                    frame.setVisibility(View.VISIBLE);
                    showPreview(frame, position);
                }
            }

            @Override
            public void onScrubMove(@NonNull TimeBar timeBar, long position) {
                View frame = getPreviewFrame();
                if (frame != null) {
                    showPreview(frame, position);
                }
            }

            @Override
            public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
                View frame = getPreviewFrame();
                if (frame != null) {
                    // Hides the frame whether or not the scrub was canceled.
                    frame.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
    }

    public void setPreviewLoader(PreviewManager previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Nullable
    private View getPreviewFrame() {
        // A null result makes every scrub callback a no-op. The frame must be findable by its id
        // from this bar's parent.
        if (!previewEnabled || previewLoader == null || previewFrameLayoutId == View.NO_ID || !(getParent() instanceof View)) {
            return null;
        }
        return ((View) getParent()).findViewById(previewFrameLayoutId);
    }

    /**
     * Centres the frame over the scrub position, kept inside the parent, and loads its image.
     */
    private void showPreview(View frame, long position) {
        if (duration > 0) {
            View parent = (View) getParent();
            // For example, with left 16, width 1000, position 30000 of 120000 ms and a 160-wide
            // frame: 16 + 250 − 80 = 186. The next line keeps x between 0 and the parent's width
            // minus the frame's width.
            float x = getLeft() + getWidth() * ((float) position / duration) - frame.getWidth() / 2f;
            x = Math.max(0, Math.min(x, parent.getWidth() - frame.getWidth()));
            frame.setX(x);
        }
        // This runs even while duration is 0, so the image updates while the frame stays where it
        // was.
        previewLoader.loadPreview(position, duration);
    }
}
