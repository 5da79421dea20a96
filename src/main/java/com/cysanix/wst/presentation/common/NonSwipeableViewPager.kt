/*
 * A ViewPager whose swipe paging is turned off while disableSwipes is true.
 */
package com.cysanix.wst.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Starts as true, so swiping stays off until a caller sets this to false.
     */
    var disableSwipes = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false from both touch handlers stops the pager from taking or handling drags,
        // while child views still receive touches.
        return if (disableSwipes) false else super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (disableSwipes) false else super.onInterceptTouchEvent(event)
    }
}
