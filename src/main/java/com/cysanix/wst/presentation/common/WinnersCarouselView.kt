/*
 * Shows labelled players as pages in a horizontal ViewPager2 with a page indicator. An optional
 * XML attribute sets the page background color resource. The first setPages call creates the
 * adapter and later calls only submit new lists.
 */
package com.cysanix.wst.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.cysanix.wst.R
import pa.StyleableResources
import ta.LayoutCarouselBinding

class WinnersCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutCarouselBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_carousel,
            this,
            true
    )

    /**
     * Defaults to the black background color when the XML does not set one.
     */
    private var backgroundColorRes: Int = R.color.colorBlackBackground

    init {
        // Property initializers and init blocks run in declaration order, so the binding is
        // inflated before this reads the attribute.
        context.obtainStyledAttributes(attrs, StyleableResources.WinnersCarouselView, 0, 0).run {
            backgroundColorRes = getResourceId(
                0,
                R.color.colorBlackBackground
            )

            recycle()
        }
    }

    /**
     * appExecutors and onPlayerClicked are used only on the first call, because later calls reuse
     * the existing adapter.
     */
    fun setPages(pages: List<LabelledPlayer>, appExecutors: AppExecutors, onPlayerClicked: (Long) -> Unit) {
        if (binding.viewPager.adapter == null) {
            bindAdapter(pages, appExecutors, onPlayerClicked)
        } else {
            (binding.viewPager.adapter as WinnersPagerAdapter).submitList(pages)
        }
    }

    private fun bindAdapter(list: List<LabelledPlayer>, appExecutors: AppExecutors, onPlayerClicked: (Long) -> Unit) {
        // The background color resource is passed in when the adapter is created, so it must be
        // read before the first setPages call, which the init block ensures.
        val adapter = WinnersPagerAdapter(appExecutors, onPlayerClicked, backgroundColorRes)
        binding.viewPager.apply {
            this.adapter = adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }

        binding.indicator.setViewPager(binding.viewPager)
        // The indicator's observer is registered so that it follows later changes to the page
        // count.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)

        adapter.submitList(list)
    }
}
