/*
 * Full-screen gallery screen that pages through CMS images passed in its starting intent. It
 * implements GalleryDetailView, and onCreate hands the image list and start index to a lazily
 * built presenter. User actions reach the presenter with the pager's current index: the share
 * button and page changes. The presenter reports back through the view methods, which fill the
 * title, caption and count text, set up the pager, or start a share chooser.
 */
package com.cysanix.cms.ui.gallery.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.i_2
import androidx.viewpager.widget.ViewPager
import com.cysanix.cms.core.ICCmsCore
import com.cysanix.cms.core.model.ContentImage
import module.cms.ui.shared.ResourceIds
import module.cms.ui.shared.ResourceLayouts
import module.cms.ui.shared.ResourceStrings
import module.cms.ui.shared.gallery.image.fragment.GalleryImageFragment

class GalleryDetailActivity: AppCompatActivity(), GalleryDetailView {

    /**
     * Lazy, so it is built on first use in onCreate, once the activity exists and can be passed as
     * the view.
     */
    private val presenter: GalleryDetailPresenter by lazy {
        GalleryDetailPresenterImpl(
            this,
            ICCmsCore.galleryDetailRepository
        )
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ResourceLayouts.ic_cms__gallery_detail_activity)
        // Both reads use extras!!, so an intent without extras throws here; a missing position
        // defaults to 0.
        presenter.loadImages(
            intent.extras!!.getParcelableArrayList("CONTENT_IMAGES_EXTRA"),
            intent.extras!!.getInt("CONTENT_POSITION_EXTRA", 0)
        )

        findViewById<ImageView>(ResourceIds.ic_cms__share_image_view).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads the pager's page when the button is tapped, so the share targets the image
                // on screen.
                presenter.onShareClicked(findViewById<ViewPager>(ResourceIds.ic_cms__viewpager).currentItem)
            }
        })
        findViewById<ImageView>(ResourceIds.ic_cms__close_image_view).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun enableHomeAsUp() {
        // Does nothing when the activity has no support action bar.
        supportActionBar?.apply {
            d(true)
            e(true)
        }
    }

    override fun setTitle(title: String?) {
        // A null title keeps the current text instead of clearing it.
        title?.let {
            findViewById<TextView>(ResourceIds.ic_cms__title_text_view).text = it
        }
    }

    override fun showCaption(caption: String?) {
        caption?.let {
            findViewById<TextView>(ResourceIds.ic_cms__caption_text_view).text = it
        }
    }

    override fun showGalleryCount(position: Int, size: Int) {
        // Both numbers go straight into the format string, e.g. position 3 and size 10 fill its
        // two placeholders with 3 and 10.
        findViewById<TextView>(ResourceIds.ic_cms__count_text_view).text = getString(ResourceStrings.ic_cms__gallery_count, position, size)
    }

    override fun shareLink(title: String, link: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        // The chooser lets the user pick any app that handles plain-text ACTION_SEND.
        startActivity(Intent.createChooser(shareIntent, "Share link using"))
    }

    override fun showImages(images: List<ContentImage>, selectedPosition: Int) {
        // The safe call skips all setup when the layout has no pager with this id.
        findViewById<ViewPager>(ResourceIds.ic_cms__viewpager)?.apply {
            // The adapter is set before currentItem so the selected index refers to the new image
            // list.
            adapter = this@GalleryDetailActivity.GalleryPagerAdapter(images)
            currentItem = selectedPosition
            a(object: ViewPager.OnPageChangeListener {
                override fun a(position: Int) {
                    presenter.onPageSelected(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun b(state: Int) {
                }
            })
        }
    }

    /**
     * Inner so it can use the activity's supportFragmentManager.
     */
    inner class GalleryPagerAdapter(
        private val images: List<ContentImage>
    ) : i_2(supportFragmentManager) {
        /**
         * Builds a fresh GalleryImageFragment from the image at the requested index.
         */
        override fun c(position: Int): Fragment = GalleryImageFragment.newInstance(images[position])

        override fun a(): Int = images.count()
    }

}
