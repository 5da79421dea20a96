/*
 * Animates a view's height open or shut with an Animation created per call, setting the layout
 * height on each frame and requesting layout. expand measures the view's full height at the
 * parent's width, starts it at 1 pixel and grows it, ending on WRAP_CONTENT; collapse shrinks it
 * from its last measured height and hides it at the end. Both run one millisecond per
 * density-independent pixel of height and report to an optional listener.
 */
package io.velbetia.worldsnookertour.videos2.commons;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.core.view.animation.PathInterpolatorCompat;

public class ExpandCollapse {
    private static Interpolator easeInOutQuart = PathInterpolatorCompat.create(.12f, 0f, .39f, .0f);

    public static void expand(View view, ExpandCollapseListener callback) //View container will be expanded or collapsed and callback is the ExpandCollapseListener
    {
        // Width is fixed to the parent's current width so wrapped content measures as it will lay
        // out, and UNSPECIFIED height lets the view report its full height; a parent not yet laid
        // out has width 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Starts at 1 pixel so the view is nearly hidden the moment it turns visible, before the
        // first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame returns to WRAP_CONTENT so later content changes can resize the
                // view instead of keeping the measured height.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // One millisecond per dp: a 300 px target at density 2.0 runs 150 ms.
        a.setDuration(((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(a);
        // Fires as soon as the animation starts, not when it ends.
        if (callback != null)
            callback.Expanded();
    }

    public static void collapse(View view, ExpandCollapseListener callback)  //View container will be expanded or collapsed and callback is the ExpandCollapseListener
    {
        // Uses the size from the last layout pass, so a view never measured collapses from 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // GONE frees the space; the layout height keeps the last value set before this
                    // frame.
                    view.setVisibility(View.GONE);
                    if (callback != null)
                        callback.Collapsed();
                } else {
                    // Example: from 200 px at interpolatedTime 0.25 the height is 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(computeDurationFromHeight(view));
        view.startAnimation(a);
    }

    private static int computeDurationFromHeight(View view) {
        return (int) ((view.getMeasuredHeight() / view.getContext().getResources().getDisplayMetrics().density));
    }

    /**
     * Callers may pass null instead of a listener to skip these callbacks.
     */
    public interface ExpandCollapseListener {
        public void Expanded();

        public void Collapsed();
    }

    private static ValueAnimator slideAnimator(View view, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> {
            int value = (Integer) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }
}
