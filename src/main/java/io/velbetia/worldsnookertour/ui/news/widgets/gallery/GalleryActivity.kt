/*
 * Full-screen gallery screen. It reads an image list and a starting index from the launching
 * intent and shows one page per image in a ViewPager2 through GalleryPageAdapter, opened at that
 * index. Without a list extra, no adapter is attached.
 */
package io.velbetia.worldsnookertour.ui.news.widgets.gallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.databinding.ActivityGalleryBinding

class GalleryActivity: AppCompatActivity() {

    companion object {
        private const val TAG = "GalleryActivity"
    }

    private lateinit var binding: ActivityGalleryBinding
    private var gallery: ArrayList<ImageData>? = null
    private var startingPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        gallery = App.getSerializable(intent, "GALLERY", ArrayList::class.java) as ArrayList<ImageData>?
        startingPosition = intent.getIntExtra("STARTING_POSITION", 0)

        gallery?.let {
            val adapter = GalleryPageAdapter(supportFragmentManager, lifecycle, it)
            binding.viewPager.adapter = adapter
            // Called after the adapter is set, so the index refers to its pages.
            binding.viewPager.setCurrentItem(startingPosition)
        }
    }
}
