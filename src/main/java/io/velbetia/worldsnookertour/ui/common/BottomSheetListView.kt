/*
 * ListView for use inside a scrolling parent such as a bottom sheet, which takes every touch
 * itself and keeps the parent from stealing a drag while the list still has content off screen.
 */
package io.velbetia.worldsnookertour.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AbsListView
import android.widget.ListView

class BottomSheetListView(context: Context?, attrs: AttributeSet?) : ListView(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true sends every touch to this view's own onTouchEvent rather than to its row
        // views.
        return true;
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (canScrollVertically(this)) {
            parent.requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }

    fun canScrollVertically(view: AbsListView?): Boolean {
        return view?.let {
            if (view.childCount <= 0) {
                return false
            }
            // The list is at its top only when item 0 is first visible and its top edge is at 0.
            // The bottom case is the same, using the last item and the list height.
            val canScrollUp = !(view.firstVisiblePosition == 0 && view.getChildAt(0).top == 0)
            val canScrollDown = !(view.lastVisiblePosition == view.count - 1 && view.getChildAt(view.childCount - 1).bottom <= view.height)
            return canScrollUp || canScrollDown
        } ?: false
    }
}
