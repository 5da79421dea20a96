/*
 * Stand-in for the BlurView library (eightbitlab.com.blurview, not served): the blur algorithm
 * that BlurView draws its snapshot with. On a hardware canvas (API 31+) it draws the snapshot
 * through a RenderNode with android.graphics.RenderEffect's blur; elsewhere it draws the
 * downscaled snapshot stretched back with bitmap filtering, a coarse blur of its own.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.Build;

public class RenderEffectBlur {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private RenderNode node;

    void render(Canvas canvas, Bitmap snapshot, float radius, int width, int height) {
        Rect bounds = new Rect(0, 0, width, height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && canvas.isHardwareAccelerated() && radius > 0) {
            if (node == null) {
                node = new RenderNode("BlurView");
            }
            node.setPosition(bounds);
            RecordingCanvas recording = node.beginRecording();
            recording.drawBitmap(snapshot, null, bounds, paint);
            node.endRecording();
            node.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
            canvas.drawRenderNode(node);
        } else {
            canvas.drawBitmap(snapshot, null, bounds, paint);
        }
    }
}
