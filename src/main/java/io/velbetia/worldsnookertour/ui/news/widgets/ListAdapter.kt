/*
 * Shows the items of a list widget, rendering each ListItem's content in a web-block row. The rows
 * reuse WebBlockViewHolder, built with the activity passed in, and each row's padding is set to
 * zero so the items sit inside the enclosing list row.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.data.models.gamechanger.news.ListItem
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetWebBlockBinding

class ListAdapter(private val activity: Activity,
                  private val mList: List<ListItem>) : RecyclerView.Adapter<WebBlockViewHolder>() {

    companion object {
        private const val TAG = "AccordionAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebBlockViewHolder {
        val binding = ItemNewsWidgetWebBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WebBlockViewHolder(activity, binding)
    }

    override fun onBindViewHolder(holder: WebBlockViewHolder, position: Int) {
        val item = mList[position]
        // Content is displayed first and then the padding is set; both happen on every bind, so
        // recycled rows always get zero padding.
        holder.displayContent(item.content)
        holder.setPadding(0)
    }

    override fun getItemCount(): Int {
        return mList.count()
    }
}
