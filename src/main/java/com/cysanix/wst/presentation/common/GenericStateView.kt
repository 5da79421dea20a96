/*
 * Inflates a placeholder state layout and builds its GenericStateModel from XML attributes: an
 * optional icon description, an icon drawable, a title and a message.
 */
package com.cysanix.wst.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cysanix.wst.R
import pa.StyleableResources
import ta.LayoutGenericStateViewBinding

class GenericStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutGenericStateViewBinding

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_generic_state_view,
                this,
                true
        )

        // Attributes are read by index within the GenericStateView styleable, and recycle()
        // releases the TypedArray once it has been read.
        context.obtainStyledAttributes(attrs, StyleableResources.GenericStateView, 0, 0).run {
            val resourceId = getResourceId(2, -1)
            val iconScale = getFloat(4, 1f)
            val bottomMargin = getFloat(3, 1f)
            val iconAnimated = getBoolean(1, false)
            val showIcon = getBoolean(0, true)
            val icon =
                GenericStateIcon(resourceId, iconAnimated, iconScale, bottomMargin, showIcon)
            // A missing icon resource (-1) gives a null icon, so the other icon settings are then
            // dropped.
            val iconValue = if (icon.resourceId == -1) null else icon
            val iconDrawable = getDrawable(6)
            // A missing title or message becomes an empty string, so the model never holds null
            // text.
            val title = getString(5) ?: ""
            val message = getString(7) ?: ""
            binding.state = GenericStateModel(iconValue, iconDrawable, title, message)

            recycle()
        }
    }
}
