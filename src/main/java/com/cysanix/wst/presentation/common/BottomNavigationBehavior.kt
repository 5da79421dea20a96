/*
 * Extends the scroll-hiding bottom bar behavior so that any Snackbar in the same CoordinatorLayout
 * is anchored to the top edge of the bar. CoordinatorLayout calls layoutDependsOn for each sibling
 * view, and the anchoring is applied there as a side effect.
 */
package com.cysanix.wst.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar

/**
 * Behavior for BottomNavigationView that hides and shows view when user scrolls up and down.
 */
class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet) : HideBottomViewOnScrollBehavior<V>(context, attrs) {

    @SuppressLint("RestrictedApi")
    private fun adjustSnackbarLayout(view: View, snackbarLayout: Snackbar.SnackbarLayout) {
        // The return inside this block leaves the whole method, so Snackbars whose params are not
        // CoordinatorLayout params are left unchanged.
        with(snackbarLayout.layoutParams) {
            if (this !is CoordinatorLayout.LayoutParams) {
                return
            }

            anchorId = view.id
            anchorGravity = Gravity.TOP
            gravity = Gravity.TOP
            // Setting the params again makes the Snackbar request a new layout with the new
            // anchor.
            snackbarLayout.layoutParams = this
        }
    }

    override fun layoutDependsOn(
            parent: CoordinatorLayout, child: V, dependency: View
    ): Boolean {
        // The anchoring runs each time the parent checks this dependency, so every Snackbar is
        // anchored before it is laid out.
        if (dependency is Snackbar.SnackbarLayout) {
            adjustSnackbarLayout(child, dependency)
        }
        // The answer still comes from the base behavior, so the anchoring does not change which
        // views count as dependencies.
        return super.layoutDependsOn(parent, child, dependency)
    }
}
