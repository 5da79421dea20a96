/*
 * Inflates a switch row, labels it from the optionSwitchText attribute, and keeps the binding
 * private so callers act on it only through setIsChecked and the listener setter. A tap on
 * switchLayout does not flip the switch itself; the listener receives the current state and the
 * caller decides whether to call setIsChecked.
 */
package com.cysanix.wst.presentation.features.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cysanix.wst.R
import databinding.ItemOptionSwitchViewBinding
import java.util.UUID
import ui.OptionSwitchItem

/**
 * A switch option row.
 */
class OptionSwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemOptionSwitchViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_option_switch_view,
        this,
        true
    )

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.OptionSwitchItemView, 0, 0)
        val id = UUID.randomUUID().toString()
        val text = attributes.getString(R.styleable.OptionSwitchItemView_optionSwitchText) ?: ""

        binding.item = OptionSwitchItem(
            id,
            text
        )

        attributes.recycle()
    }

    fun setIsChecked(isChecked: Boolean) {
        binding.switchWidget.isChecked = isChecked
    }

    /**
     * Only one listener is kept, since setOnClickListener replaces any earlier one. Example: with
     * the switch off, a tap passes false and the switch stays off until the caller calls
     * setIsChecked(true).
     */
    fun setOnCheckedWillChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // Report the current state to the listener instead of toggling the switch directly
        binding.switchLayout.setOnClickListener {
            listener.onCheckedChanged(binding.switchWidget, binding.switchWidget.isChecked)
        }
    }
}
