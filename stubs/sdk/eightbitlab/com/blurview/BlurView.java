/*
 * Stand-in for the BlurView library (eightbitlab.com.blurview, not served): a FrameLayout that
 * draws, under its children, a blurred copy of what its root view shows behind it. setupWith()
 * names the root and the blur algorithm and returns the view itself for chained settings. On each
 * frame of the root the view takes a downscaled snapshot of the root (leaving itself out) and the
 * algorithm draws it back blurred.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float DOWNSCALE = 4f;

    private ViewGroup rootView;
    private RenderEffectBlur algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private Bitmap snapshot;
    private boolean drawingRoot;
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private final ViewTreeObserver.OnPreDrawListener rootChanged = () -> {
        if (!drawingRoot) {
            invalidate();
        }
        return true;
    };

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurView setupWith(ViewGroup rootView, RenderEffectBlur algorithm) {
        stopListening();
        this.rootView = rootView;
        this.algorithm = algorithm;
        setWillNotDraw(false);
        if (isAttachedToWindow()) {
            rootView.getViewTreeObserver().addOnPreDrawListener(rootChanged);
        }
        invalidate();
        return this;
    }

    /** Drawn first into each snapshot, in place of what lies behind the root. */
    public BlurView setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(rootChanged);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopListening();
        super.onDetachedFromWindow();
    }

    private void stopListening() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(rootChanged);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingRoot) {
            return; // the snapshot of the root leaves this view out
        }
        if (rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            int width = (int) Math.ceil(getWidth() / DOWNSCALE);
            int height = (int) Math.ceil(getHeight() / DOWNSCALE);
            if (snapshot == null || snapshot.getWidth() != width || snapshot.getHeight() != height) {
                snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            snapshot.eraseColor(Color.TRANSPARENT);
            Canvas snapshotCanvas = new Canvas(snapshot);
            snapshotCanvas.scale(1 / DOWNSCALE, 1 / DOWNSCALE);
            rootView.getLocationInWindow(rootLocation);
            getLocationInWindow(ownLocation);
            snapshotCanvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
            if (frameClearDrawable != null) {
                frameClearDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
                frameClearDrawable.draw(snapshotCanvas);
            }
            drawingRoot = true;
            try {
                rootView.draw(snapshotCanvas);
            } finally {
                drawingRoot = false;
            }
            algorithm.render(canvas, snapshot, blurRadius, getWidth(), getHeight());
        }
        super.draw(canvas);
    }
}
