/*
 * Tracks where each touch starts and, on every move, lets the parent intercept only while the drag
 * is more vertical than horizontal.
 */
package io.velbetia.worldsnookertour.videos2.commons

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

private const val TAG = "NestedHorizontalRecyclerView"

/**
 * A horizontal list inside a vertical one: it keeps horizontal drags for itself and hands
 * mostly-vertical drags back to the parent list.
 */
class NestedHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Touch-down coordinates; every later move is measured against them until the next
     * ACTION_DOWN.
     */
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // The parent is blocked at touch-down because the drag direction is not known yet.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: dx 10 and dy 25 counts as vertical, so the parent may take over; equal
                // distances count as horizontal and stay here.
                val vertical = abs(e.y - startY) > abs(e.x - startX)
                if (vertical) Log.d(TAG, "vertical drag: handing over to parent")
                parent?.requestDisallowInterceptTouchEvent(!vertical)
            }
        }
        // The list's own interception still runs, so it can start scrolling on horizontal drags.
        return super.onInterceptTouchEvent(e)
    }
}
