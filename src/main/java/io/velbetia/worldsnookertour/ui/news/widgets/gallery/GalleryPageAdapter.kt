/*
 * Turns each image of the list into its own GalleryPageFragment for a ViewPager2, one page per
 * list entry.
 */
package io.velbetia.worldsnookertour.ui.news.widgets.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData

class GalleryPageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val galleryImages: ArrayList<ImageData>
) : FragmentStateAdapter(fm, lifecycle) {

    private val TAG = "GalleryPageAdapter"

    override fun getItemCount(): Int {
        return galleryImages.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = GalleryPageFragment()
        val bundle = Bundle().apply {
            // Passed as arguments rather than a constructor field, so a fragment recreated by the
            // FragmentManager still has its image.
            putSerializable("IMAGE_DATA", galleryImages[position])
        }

        fragment.arguments = bundle
        return fragment
    }
}
