/*
 * Shows a list of membership benefit strings, one row per string, through a ListAdapter that diffs
 * each new list against the old one. Each row binds its text and, when darkTheme is set, tints
 * both the icon and the text with a single dark-theme colour. The nested DiffUtil treats two
 * strings as the same item only when they are equal.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.databinding.Videos2BottomSheetBenefitRecyclerItemBinding

class Videos2MembershipAdapter(
    var context: Context,
    var darkTheme: Boolean
) : ListAdapter<String, Videos2MembershipAdapter.BenefitVH>(DiffUtil()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitVH {
    val binding = Videos2BottomSheetBenefitRecyclerItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    )
    return BenefitVH(binding)
  }

  override fun onBindViewHolder(holder: BenefitVH, position: Int) {
    // getItem reads from the list most recently passed to submitList.
    val benefit: String = getItem(position)
    holder.bind(benefit)
  }

  inner class BenefitVH(private val binding: Videos2BottomSheetBenefitRecyclerItemBinding) :
      ItemViewHolder(binding.root) {

    override fun bind(benefit: String) {
      // set benefit text
      binding.benefit.setText(benefit)

      // set text and icon color, if dark theme enabled
      if (darkTheme) {
        // icon
        binding.icon.setColorFilter(
            ContextCompat.getColor(context, R.color.onboarding_tutorial_text_dark)
        )
        // text
        binding.benefit.setTextColor(
            ContextCompat.getColor(context, R.color.onboarding_tutorial_text_dark)
        )
      }
    }
  }

  /**
   * Base holder that fixes the bind contract to a single benefit string.
   */
  abstract class ItemViewHolder(itemView: View) :
      RecyclerView.ViewHolder(itemView.rootView) {

    abstract fun bind(benefit: String)

  }

  /**
   * Because both checks compare by value, an edited benefit text counts as one removal plus one
   * insertion rather than a change in place.
   */
  class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
      return newItem == oldItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
      return newItem == oldItem
    }
  }

}
