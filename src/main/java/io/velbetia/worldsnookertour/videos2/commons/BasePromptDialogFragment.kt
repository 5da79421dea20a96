package io.velbetia.worldsnookertour.videos2.commons

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base of the videos prompts. With a screenHeightPercent above 0 the sheet opens
 * expanded to that share of the screen height; 0 keeps the default wrap-content sheet.
 */
open class BasePromptDialogFragment : BottomSheetDialogFragment() {

    var screenHeightPercent: Int = 0

    override fun onStart() {
        super.onStart()
        if (screenHeightPercent > 0) {
            val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            val height = resources.displayMetrics.heightPixels * screenHeightPercent / 100
            sheet.layoutParams.height = height
            sheet.requestLayout()
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
