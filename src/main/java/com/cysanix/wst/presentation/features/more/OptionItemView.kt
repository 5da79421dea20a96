/*
 * Inflates one option row into this layout and fills its binding from the XML attributes for icon,
 * background resource and text. The binding is inflated in a property initializer placed before
 * init, so it already exists when init assigns the item.
 */
package com.cysanix.wst.presentation.features.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cysanix.wst.R
import databinding.ItemOptionViewBinding
import java.util.UUID
import ui.OptionItem

/**
 * A 'More' option row.
 */
class OptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemOptionViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_option_view,
        this,
        true
    )

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView, 0, 0)
        // A fresh random id for each view instance, so two rows built from the same XML get
        // different ids.
        val id = UUID.randomUUID().toString()
        val iconImage = attributes.getDrawable(R.styleable.OptionItemView_optionIcon)
        // Falls back to selector_more_item_background when optionBackground is not set; a missing
        // optionText likewise becomes an empty string.
        val background = attributes.getResourceId(
            R.styleable.OptionItemView_optionBackground,
            R.drawable.selector_more_item_background
        )
        val text = attributes.getString(R.styleable.OptionItemView_optionText) ?: ""

        binding.item = OptionItem(
            id,
            iconImage,
            text,
            background
        )

        // The TypedArray is released only after every attribute has been read.
        attributes.recycle()
    }
}
