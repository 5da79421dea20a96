/*
 * Inflates a button layout and binds a ButtonConfig built from XML attributes: background color,
 * an outlined flag and a label.
 */
package com.cysanix.wst.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cysanix.wst.R
import pa.StyleableResources
import ta.LayoutWstButtonViewBinding

class WstButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutWstButtonViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_wst_button_view,
            this,
            true
    )

    init {
        // Attributes are read by index within the WstButtonView styleable, and recycle() releases
        // the TypedArray once it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableResources.WstButtonView, 0, 0)
        typedArray.run {
            // Without the attribute, the background falls back to the primary color, and the
            // button is not outlined unless it is set.
            val backgroundColor = getColor(1, ContextCompat.getColor(context, R.color.colorPrimary))
            val outlined = getBoolean(2, false)

            val config = ButtonConfig(backgroundColor = backgroundColor, outlined = outlined).apply {
                // A missing label becomes an empty string, so the binding never receives a null
                // label.
                label = getString(0) ?: ""
            }
            binding.config = config

            recycle()
        }
    }
}
