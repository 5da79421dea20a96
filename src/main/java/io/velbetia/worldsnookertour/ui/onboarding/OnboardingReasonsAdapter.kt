package io.velbetia.worldsnookertour.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.R

/**
 * Shows each string as one row. The row count always equals the size of the list given at
 * construction.
 */
class OnboardingReasonsAdapter(private val mList: List<String>) : RecyclerView.Adapter<OnboardingReasonsAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the item_onboarding_reason view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_reason, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemsViewModel = mList[position]

        // sets the text to the textview from our ViewHolder class
        holder.textView.text = itemsViewModel
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text view of a reason item
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * item_onboarding_reason must contain a TextView with id text. It is looked up once per
         * holder, not on every bind.
         */
        val textView: TextView = itemView.findViewById(R.id.text)
    }
}
