/*
 * Bottom sheet dialog base that can open at a set share of the screen height. A subclass calls
 * setScreenHeightPercent before the dialog is shown. When it is shown, the show listener sizes the
 * design_bottom_sheet container to that share of the window height and expands it. Without a
 * percent, the sheet keeps its default size and state.
 */
package io.velbetia.worldsnookertour.ui.common

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.widget.FrameLayout

import io.velbetia.worldsnookertour.R

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    private var maxHeight: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialogInterface ->
                this@BaseBottomSheetFragment.setupRatio(dialogInterface as BottomSheetDialog)
            }
        }

    /**
     * A value above 100 is ignored, and any percent set earlier stays in place.
     */
    fun setScreenHeightPercent(percent: Int){
        if(percent <= 100) {
            maxHeight = percent
        }
    }

    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.cysanix.wst.R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        if(maxHeight != null){
            layoutParams.height = getBottomSheetDialogDefaultHeight()
            bottomSheet.layoutParams = layoutParams
            // The sheet opens already expanded to the computed height rather than peeking.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * This uses integer math, so a 2000 px window at 75 percent gives 2000 * 75 / 100 = 1500 px.
     */
    private fun getBottomSheetDialogDefaultHeight() = getWindowHeight() * maxHeight!! / 100

    private fun getWindowHeight(): Int {
        // Calculate window height
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
