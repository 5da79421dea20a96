/*
 * Binds each SocialLink to an item layout through data binding and forwards taps to the
 * OnClickListener given at construction. The list is fixed at construction, and no method here
 * replaces or changes it.
 */
package io.velbetia.worldsnookertour.ui.social_links

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.data.models.gamechanger.SocialLink
import io.velbetia.worldsnookertour.databinding.ItemSocialLinkBinding

class SocialLinksAdapter(private val callback: OnClickListener, private val mData: List<SocialLink>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "SocialMenuAdapter"
    }

    inner class ItemViewHolder(private val binding: ItemSocialLinkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(socialLink: SocialLink) {
            binding.socialLink = socialLink

            // The listener is set again on every bind, so a recycled view reports the item it now
            // shows rather than an earlier one.
            binding.root.setOnClickListener {
                callback.onItemSelected(socialLink)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(ItemSocialLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ItemViewHolder).bind(mData[position])
    }

    override fun getItemCount() = mData.size

    interface OnClickListener {
        fun onItemSelected(socialLink: SocialLink?)
    }
}
