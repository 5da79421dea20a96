/*
 * Draws a horizontal divider row whose look comes from the "style" string in the row's widget
 * JSON. The style decides whether the crest image and the right-hand line are shown, and which
 * crest drawable is used. A row without widgetData binds nothing.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetHorizontalLineBinding

class HorizontalLineViewHolder(private val activity: Activity,
                              private val binding: ItemNewsWidgetHorizontalLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(content: NewsContent) {

        if (content.rowData?.widgetData != null) {

            val style = content.rowData!!.widgetDataObject!!.optString("style")

            // Strings are matched exactly and case-sensitively; an unknown or missing style (""
            // from optString) matches no branch, so the views keep the visibility and image they
            // already had.
            when (style) {
                // Basic hides the crest and the right line, leaving only the plain line.
                BASIC -> {
                    binding.lineCrest.visibility = View.GONE
                    binding.lineRight.visibility = View.GONE
                }
                // The grey and colour styles both show the crest and the right line and differ
                // only in which logo drawable the crest gets.
                GREY_SCALE -> {
                    // Greyscale
                    binding.lineCrest.visibility = View.VISIBLE
                    binding.lineRight.visibility = View.VISIBLE
                    binding.lineCrest.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.wst_logo_grey))
                }
                COLOUR -> {
                    // Colour
                    binding.lineCrest.visibility = View.VISIBLE
                    binding.lineRight.visibility = View.VISIBLE
                    binding.lineCrest.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.wst_logo_alt))
                }
            }
        }
    }

    companion object {
        private const val TAG = "HorizontalLineViewHolder"

        private const val BASIC = "Basic"
        private const val GREY_SCALE = "Greyscale"
        private const val COLOUR = "Colour"
    }
}
