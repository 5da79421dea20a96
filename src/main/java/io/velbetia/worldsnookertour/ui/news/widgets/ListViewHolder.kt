/*
 * Binds a list row of the news feed in the same way as the accordion row. It sets a title and an
 * optional HTML description from the widget JSON, parses the "listData" text into ListItem
 * objects, and shows them in a nested list through ListAdapter. A row without widgetData binds
 * nothing.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.app.Activity
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.velbetia.worldsnookertour.data.models.gamechanger.news.ListItem
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetListBinding

class ListViewHolder(private val activity: Activity,
                              private val binding: ItemNewsWidgetListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(newsContent: NewsContent) {

        if (newsContent.rowData?.widgetData != null) {

            val title = newsContent.rowData!!.widgetDataObject!!.optString("listTitle")
            binding.title.text = title
            binding.title.visibility = View.VISIBLE

            val description = newsContent.rowData!!.widgetDataObject!!.optString("listDescription")
            // optString gives the text "null" for a JSON null, and only that exact value hides the
            // description; an empty string still leaves it visible.
            if (description == "null") {
                binding.description.visibility = View.GONE
            } else {
                // The parsed HTML is flattened to plain text and trimmed, so any formatting or
                // links in the description are not kept.
                binding.description.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                binding.description.visibility = View.VISIBLE
            }

            // listData is JSON text for an array of list items. A missing key gives "", which Gson
            // reads as null, so the row shows no items.
            val itemsJson = newsContent.rowData!!.widgetDataObject!!.optString("listData")
            // An anonymous TypeToken subclass keeps the element type List<ListItem> at runtime,
            // which Gson needs to build ListItem objects.
            val orderListType = object : TypeToken<List<ListItem>>() {
            }.type
            val itemList: List<ListItem> = Gson().fromJson(itemsJson, orderListType) ?: emptyList()

            // A new adapter and layout manager are made on every bind, so the nested list always
            // shows exactly the items parsed for this row.
            val adapter = ListAdapter(activity, itemList)
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            binding.recycler.adapter = adapter
        }
    }

    companion object {
        private const val TAG = "AccordionViewHolder"
    }
}
