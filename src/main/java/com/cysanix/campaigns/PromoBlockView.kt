/*
 * Custom ConstraintLayout that shows one campaign image block. It inflates its layout on creation
 * and builds a PromoBlockPresenter around itself, which receives any non-null content passed to
 * bindContent. setImage, its CampaignView override, loads the item's image with a placeholder and
 * makes the container open the item's link when tapped.
 */
package com.cysanix.campaigns

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belralin.icutils.utils.LinkUtils
import com.cysanix.campaigns.core.data.model.CampaignContentItem
import com.cysanix.campaigns.core.data.model.CampaignImageItem
import com.cysanix.network.core.ICNetwork

class PromoBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CampaignView {

    private val presenter = PromoBlockPresenter(this)

    init {
        // The layout is attached as children of this view, so the findViewById lookups in setImage
        // depend on this running first.
        View.inflate(context, R.layout.promo_block_view, this)
    }

    fun bindContent(item: CampaignContentItem?) {
        item?.apply {
            presenter.bindContent(item)
        }
    }

    override fun setImage(item: CampaignImageItem) {
        val imageView = findViewById<ImageView>(R.id.promoBlockImageView)
        ICNetwork.imageLoader
            .load(item.imageUrl)
            .placeholder(R.drawable.ic_promo_image_block_placeholder)
            .into(imageView)

        val container = findViewById<ConstraintLayout>(R.id.promoBlockContainer)

        // Each call replaces the previous listener; a null link makes a tap do nothing.
        container.setOnClickListener {
            item.link?.let { LinkUtils.openLink(context, it) }
        }
    }
}
