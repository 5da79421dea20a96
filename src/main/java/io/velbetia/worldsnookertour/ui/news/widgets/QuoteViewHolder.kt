/*
 * Fills a quote row from a news content item's widget data: the name, job title and quote text are
 * read from the keys fullName, jobTitle and text, and each is shown in its own view.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetQuoteBinding

class QuoteViewHolder(
    private val activity: Activity,
    private val binding: ItemNewsWidgetQuoteBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(content: NewsContent) {
        // With no widget data nothing is set, so a recycled holder keeps the previous item's text
        // and visibility.
        if (content.rowData?.widgetDataObject != null) {
            val text = content.rowData!!.widgetDataObject!!.optString("fullName")
            with(binding.quoteName) {
                setText(text)
                visibility = View.VISIBLE
            }
            val job = content.rowData!!.widgetDataObject!!.optString("jobTitle")
            with(binding.quoteJob) {
                setText(job)
                visibility = View.VISIBLE
            }
            val quote = content.rowData!!.widgetDataObject!!.optString("text")
            with(binding.quoteText) {
                setText(quote)
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val TAG = "QuoteViewHolder"
    }
}
