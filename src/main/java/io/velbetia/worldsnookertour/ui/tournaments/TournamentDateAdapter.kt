/*
 * Shows a list of month and year pairs and keeps one entry highlighted. The selection is tracked
 * by adapter position in selectedPosition. A tap or selectItem moves it, and both the old and new
 * rows are then rebound so bind can repaint them. Only a tap reports the pair to
 * ClickListener.selectedMonth.
 */
package io.velbetia.worldsnookertour.ui.tournaments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.databinding.ItemTournamentDateBinding
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

class TournamentDateAdapter(
    private val context: Context,
    private val mList: List<Pair<Month, Int>>,
    private val callback: ClickListener
): RecyclerView.Adapter<TournamentDateAdapter.DateItemViewHolder>() {

    /**
     * NO_POSITION means that no row is highlighted until the first tap or selectItem call.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var lastSelectedPosition = selectedPosition

    inner class DateItemViewHolder(private val context: Context, private val binding: ItemTournamentDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(monthYearPair: Pair<Month, Int>) {
            // The month shows as its short English name, so Month.MARCH gives "Mar", and the year
            // shows as plain digits.
            binding.month.text = monthYearPair.first.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            binding.year.text = "${monthYearPair.second}"

            binding.root.setOnClickListener {
                // For example, if row 2 is highlighted and row 5 is tapped, last becomes 2 and
                // selected becomes 5, and both rows are rebound so that 2 loses the highlight and
                // 5 gains it.
                lastSelectedPosition = selectedPosition
                selectedPosition = bindingAdapterPosition

                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(selectedPosition)

                callback.selectedMonth(monthYearPair)
            }

            // Both branches set the background and both text colours, so a recycled view never
            // keeps another row's highlight.
            if (selectedPosition == bindingAdapterPosition) {
                binding.container.setBackgroundResource(R.drawable.date_selected_background)
                binding.month.setTextColor(ContextCompat.getColor(context, R.color.tournament_date_text_selected))
                binding.year.setTextColor(ContextCompat.getColor(context, R.color.tournament_date_text_selected))
            } else {
                binding.container.setBackgroundResource(0)
                binding.month.setTextColor(ContextCompat.getColor(context, R.color.tournament_date_text))
                binding.year.setTextColor(ContextCompat.getColor(context, R.color.tournament_date_text))
            }
        }
    }

    interface ClickListener {
        fun selectedMonth(monthYearPair: Pair<Month, Int>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateItemViewHolder {
        return DateItemViewHolder(context, ItemTournamentDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DateItemViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount() = mList.size

    /**
     * Moves the highlight without calling the callback. Passing the index that is already selected
     * does nothing. The index should be a valid position in the list.
     */
    fun selectItem(index: Int) {
        if (index != selectedPosition) {
            lastSelectedPosition = selectedPosition
            selectedPosition = index
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
