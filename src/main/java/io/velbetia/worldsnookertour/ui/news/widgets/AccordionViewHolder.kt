/*
 * Binds an accordion row of the news feed from the row's widget JSON. It sets a title and an
 * optional HTML description, then parses the "content" text into AccordionItem objects and hands
 * them to a fresh AccordionAdapter inside a nested list. A row without widgetData binds nothing
 * and leaves its views as they were.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.app.Activity
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.velbetia.worldsnookertour.data.models.gamechanger.news.AccordionItem
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetAccordionBinding
import io.velbetia.worldsnookertour.ui.news.NewsContentAdapter

class AccordionViewHolder(private val activity: Activity,
                              private val binding: ItemNewsWidgetAccordionBinding,
                              private val callback: NewsContentAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(newsContent: NewsContent) {

        if (newsContent.rowData?.widgetData != null) {

            val title = newsContent.rowData!!.widgetDataObject!!.optString("accordionTitle")
            binding.title.text = title
            binding.title.visibility = View.VISIBLE

            val description = newsContent.rowData!!.widgetDataObject!!.optString("accordionDescription")
            // With org.json, a JSON null read through optString comes back as the text "null", so
            // this check hides the description in that case; any other value is shown.
            if (description == "null") {
                binding.description.visibility = View.GONE
            } else {
                // toString drops the spans that fromHtml produced, so the description is shown as
                // plain text.
                binding.description.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                binding.description.visibility = View.VISIBLE
            }

            // optString yields JSON text here for an array of accordion items. A missing key gives "",
            // which Gson reads as null, so the row shows no items.
            val itemsJson = newsContent.rowData!!.widgetDataObject!!.optString("content")
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build AccordionItem objects instead of generic maps.
            val orderListType = object : TypeToken<List<AccordionItem>>() {
            }.type
            val itemList: List<AccordionItem> = Gson().fromJson(itemsJson, orderListType) ?: emptyList()

            // A new adapter is made on every bind, and the items are parsed fresh each time, so
            // expanded flags set by taps last only until this row is bound again.
            val adapter = AccordionAdapter(activity, itemList)
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            binding.recycler.adapter = adapter
        }
    }

    companion object {
        private const val TAG = "AccordionViewHolder"
    }
}
