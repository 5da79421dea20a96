/*
 * Shows a list of collapsible rows, each with a title and an HTML body, where tapping a row flips
 * its expanded state. The expanded flag is stored on the AccordionItem itself rather than in the
 * adapter. A tap changes that flag and asks the adapter to rebind only that row, and bind then
 * reads the flag to pick the chevron icon and show or hide the body. The adapter and its inner
 * holder therefore share state only through the items in mList.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.news.AccordionItem
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetAccordionItemBinding
import io.velbetia.worldsnookertour.utils.LinkTransformationMethod

/**
 * The constructor's context is passed to every holder and used to load the chevron drawables;
 * mList is read by position and never changed here.
 */
class AccordionAdapter(private val context: Context,
                       private val mList: List<AccordionItem>) : RecyclerView.Adapter<AccordionAdapter.AccordionItemViewHolder>() {

    companion object {
        private const val TAG = "AccordionAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccordionItemViewHolder {
        val binding = ItemNewsWidgetAccordionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccordionItemViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: AccordionItemViewHolder, position: Int) {
        val item = mList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mList.count()
    }

    /**
     * Notify adapter
     *
     * @param position adapter position of the toggled item
     */
    fun notifyViewToggle(position: Int) {
        // notifyItemChanged rebinds just this row, so the other rows in the list are not redrawn
        // when one is toggled.
        notifyItemChanged(position)
    }

    inner class AccordionItemViewHolder(private val context: Context,
                                        private val binding: ItemNewsWidgetAccordionItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccordionItem) {

            binding.title.text = item.title

            // The body is parsed in compact mode, so block elements are split by single newlines;
            // trim then removes the leading and trailing whitespace this leaves behind.
            item.body?.let {
                val html = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                binding.body.text = html.trim()
            }

            binding.body.transformationMethod = LinkTransformationMethod()
            // LinkMovementMethod makes links inside the body respond to taps.
            binding.body.movementMethod = LinkMovementMethod.getInstance()

            // adapterPosition is read when the tap happens, not when the row is bound, so it
            // matches the row's current place in the list.
            binding.root.setOnClickListener(View.OnClickListener {
                item.expanded = !item.expanded
                notifyViewToggle(this.adapterPosition)
            })

            if (item.expanded) {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_up))
            } else {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_down))

            }

            // GONE removes the body from the layout, so a collapsed row takes up only the height
            // of its title.
            binding.accordionBodyContainer.visibility = if (item.expanded) View.VISIBLE else View.GONE
        }

        /**
         * Scans back from the end past whitespace; for "ab  " i stops at 1 and "ab" is returned,
         * all-whitespace input ends at i = -1 and gives "", and null gives "".
         */
        fun trimTrailingWhitespace(source: CharSequence?): CharSequence {
            if (source == null)
                return ""
            var i = source.length
            while (--i >= 0 && Character.isWhitespace(source[i])) {
            }
            return source.subSequence(0, i + 1)
        }

    }
}
