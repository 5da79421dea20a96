/*
 * Shows one CMS article as the view half of CmsArticleContract. On creation it inflates the layout
 * and asks the presenter to load the article whose id came in the launching intent. The contract's
 * set and add methods then build the screen: hero media goes into a 16:9 slot, while body images,
 * videos, HTML blocks and a gallery button are appended to a vertical content area in the order
 * they are called. User actions such as the FAB, the gallery button and the up arrow go to the
 * presenter. Navigation, sharing and closing are exposed through the contract. The presenter is
 * created lazily with the shared article repository and cleared in onDestroy.
 */
package com.cysanix.cms.ui.article

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belralin.icutils.utils.LinkUtils
import com.cysanix.cms.core.ICCmsCore
import com.cysanix.cms.core.model.CmsArticle
import com.cysanix.cms.core.model.ContentGallery
import com.cysanix.cms.core.model.ContentImage
import com.cysanix.cms.core.model.ContentVideo
import com.cysanix.cms.core.model.ContentVideoSource
import com.cysanix.cms.ui.R
import com.cysanix.cms.ui.gallery.list.GalleryListActivity
import com.cysanix.cms.ui.interactor.StreamVideoInteractorFactory
import com.cysanix.cms.ui.utils.DateParser
import com.cysanix.cms.ui.video.BrightcoveVideoView
import com.cysanix.cms.ui.video.StreamVideoView
import com.cysanix.cms.ui.video.YouTubeVideoView
import com.cysanix.network.core.ICNetwork
import com.cysanix.tracker.core.Tracker
import com.cysanix.tracker.core.event.ScreenViewEvent
import com.cysanix.tracker.core.event.ScreenViewTrackingEvent
import html.webview.core.ContentWebView
import html.webview.core.style.StyleSheets
import java.util.Date

class CmsArticleActivity : AppCompatActivity(), CmsArticleContract.View {
    /**
     * Lazy creation defers building the presenter until initViews first uses it, when the Activity
     * is fully constructed and can be passed in as the view.
     */
    private val presenter: CmsArticleContract.Presenter by lazy { CmsArticlePresenter(this, ICCmsCore.articleRepository) }
    private var placeholder: Drawable? = null

    private fun initViews() {
        setContentView(R.layout.ic_cms__article_activity)

        // extras!! throws if the Activity was started without any extras, which newIntent avoids;
        // a missing key alone passes a null id to the presenter.
        presenter.load(articleId = intent.extras!!.getString(ARTICLE_ID_EXTRA))
        // The safe call means a layout without the FAB just gets no listener.
        findViewById<FloatingActionButton>(R.id.ic_cms__fab)?.setOnClickListener { view ->
            presenter.trailerClicked()
        }
    }

    private fun loadImage(link: String, imageView: ImageView) {
        // A link that makes the image loader throw IllegalArgumentException is caught, so one bad
        // URL leaves an empty image instead of crashing the screen.
        try {
            val request = ICNetwork.imageLoader.a(link)
            request.a(placeholder)
            request.a()
            request.into(imageView)
        } catch (e: IllegalArgumentException) {
            p.a.a.a(e)
        }
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.ic_cms__articleTitle)?.text = title
    }

    override fun setDate(timeAgo: String) {
        findViewById<TextView>(R.id.ic_cms__articleDate)?.text = timeAgo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.ic_cms__toolbar)
        // Making the layout's toolbar the action bar is what lets onOptionsItemSelected receive
        // its home item.
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            d(true)
            f(false)
        }
    }

    override fun addHeroImage(imageLink: String) {
        // Built with the hero image style as its default style and centre-cropped, so images of
        // any shape fill the frame.
        val imageView = ImageView(this, null, 0, R.style.BaseCmsArticleHeroImageStyle)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        // Height 0 plus "H,16:9" makes ConstraintLayout derive the height from the full width: a
        // 1080 px wide slot becomes 1080 * 9 / 16, about 608 px tall.
        params.dimensionRatio = "H,16:9"

        loadImage(imageLink, imageView)

        findViewById<ConstraintLayout>(R.id.ic_cms__heroLayout).addView(imageView, -1, params)
    }

    override fun addHeroVideo(video: ContentVideo, date: Date?) {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        params.dimensionRatio = "H,16:9"

        // Only YouTube, stream and Brightcove sources yield a view; any other source returns early
        // and leaves the hero slot empty.
        val videoView = when (video.sourceSystem) {
            ContentVideoSource.YOUTUBE -> YouTubeVideoView(this, video = video)
            ContentVideoSource.STREAM -> {
                // Stream and Brightcove players here always get a date, falling back to the
                // current time, whereas addVideo passes the nullable date through unchanged.
                val videoDate = date ?: Date()
                StreamVideoView(
                    this@CmsArticleActivity,
                    interactor = StreamVideoInteractorFactory.create(this@CmsArticleActivity),
                    video = video,
                    date = videoDate
                )
            }
            ContentVideoSource.BRIGHTCOVE -> {
                val videoDate = date ?: Date()
                BrightcoveVideoView(
                    this@CmsArticleActivity,
                    interactor = StreamVideoInteractorFactory.getBrightcoveInteractor(this@CmsArticleActivity),
                    video = video,
                    date = videoDate
                )
            }
            else -> return

        }

        // Index -1 appends after any views already in the hero layout.
        findViewById<ConstraintLayout>(R.id.ic_cms__heroLayout).addView(videoView, -1, params)
    }

    override fun addImage(image: ContentImage) {
        // Images without a source link are skipped entirely; a click handler is attached only when
        // a target link is also present.
        image.image?.let { link ->
            val imageView = ImageView(this@CmsArticleActivity)
            loadImage(link, imageView)

            findViewById<LinearLayout>(R.id.ic_cms__content_area)
                .addView(imageView)

            image.link?.let { clickLink ->
                imageView.setOnClickListener(
                    ImageLinkClickListener(
                        clickLink,
                        imageView,
                        this,
                        image
                    )
                )
            }
        }
    }

    override fun addVideo(video: ContentVideo, date: Date?) {
        // Same source filtering as the hero video: unknown sources add nothing to the content
        // area.
        val view = when (video.sourceSystem) {
            ContentVideoSource.YOUTUBE -> YouTubeVideoView(this, video = video)
            ContentVideoSource.STREAM -> {
                StreamVideoView(
                    this@CmsArticleActivity,
                    interactor = StreamVideoInteractorFactory.create(this@CmsArticleActivity),
                    video = video,
                    date = date
                )
            }
            ContentVideoSource.BRIGHTCOVE -> {
                BrightcoveVideoView(
                    this@CmsArticleActivity,
                    interactor = StreamVideoInteractorFactory.getBrightcoveInteractor(this@CmsArticleActivity),
                    video = video,
                    date = date
                )
            }
            else -> return
        }

        findViewById<LinearLayout>(R.id.ic_cms__content_area)
            .addView(view)
    }

    /**
     * Opens the image's target link through LinkUtils when the image is tapped.
     */
    private class ImageLinkClickListener(
        private val link: String,
        private val imageView: ImageView,
        private val activity: CmsArticleActivity,
        private val image: ContentImage
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            LinkUtils.openLink(activity, link)
        }
    }

    override fun addWebContent(content: String, loadAsData: Boolean) {
        val contentAreaView = findViewById<LinearLayout>(R.id.ic_cms__content_area)
        // JavaScript is switched off and the default stylesheet applied before any HTML is loaded,
        // so both settings are in place for the content.
        val webView = ContentWebView(this@CmsArticleActivity).apply {
            enableJavaScript(false)
            applyStyleSheet(StyleSheets.create(DEFAULT_STYLE_SHEET, null))

            // loadAsData picks between loading raw HTML as data with explicit text/html and UTF-8,
            // and the library's setHtmlWithBaseUrl; both use the same article base URL string
            // resource.
            if (loadAsData) {
                loadDataWithBaseURL(
                    getString(R.string.ic_cms__article_base_url), content,
                    "text/html",
                    Charsets.UTF_8.name(),
                    null
                )
            } else {
                setHtmlWithBaseUrl(content, getString(R.string.ic_cms__article_base_url))
            }
        }

        contentAreaView.addView(webView)
    }

    override fun trackArticleView(article: CmsArticle?) {
        // A null article sends nothing; otherwise one screen view is reported with the article id
        // and the hero media title, which may itself be null.
        if (article != null) {
            Tracker.get().send(
                ScreenViewTrackingEvent(
                    ScreenViewEvent(
                        screenName = "News Article",
                        id = article.id,
                        title = article.heroMedia?.title
                    )
                )
            )
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun addGalleryButton(gallery: ContentGallery) {
        val contentAreaView = findViewById<LinearLayout>(R.id.ic_cms__content_area)

        val galleryButton = Button(this).apply {
            text = context.getString(R.string.ic_cms__article_view_gallery)
            // Taps go to the presenter, which decides what to open.
            setOnClickListener {
                presenter.galleryButtonClicked()
            }

            setTextColor(android.graphics.Color.WHITE)
            setBackgroundColor(
                ContextCompat.getColor(
                    this@CmsArticleActivity,
                    R.color.colorPrimary
                )
            )
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Horizontal margins of 8 dp on each side, converted to pixels by DateParser.dpToPx; top
        // and bottom stay 0.
        params.setMargins(
            DateParser.dpToPx(
                8f,
                this@CmsArticleActivity
            ), 0, DateParser.dpToPx(8f, this@CmsArticleActivity), 0
        )

        galleryButton.layoutParams = params

        contentAreaView.addView(galleryButton)
    }

    override fun openGalleryList() {
        // The intent carries no extras, so nothing about this article's gallery is passed to the
        // list screen.
        startActivity(Intent(this, GalleryListActivity::class.java))
    }

    override fun setFabVisible(visible: Boolean) {
        // This lookup is not null-safe like the one in initViews, so the layout must contain the
        // FAB; GONE also frees its space.
        findViewById<FloatingActionButton>(R.id.ic_cms__fab).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun shareContent(content: String) {
        // A chooser is always shown so the user picks the target app, with the content sent as
        // plain text in EXTRA_TEXT.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.ic_cms__share_intent_title)
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up/home item goes to the presenter; every item still reaches the superclass, so
        // its default handling and return value stay as they are.
        if (item.itemId == android.R.id.home) {
            presenter.topBarUpClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including configuration changes; a recreated Activity builds a
        // new presenter and calls load again.
        presenter.clear()
    }

    companion object {
        private const val ARTICLE_ID_EXTRA = "ARTICLE_ID_EXTRA"
        private const val DEFAULT_STYLE_SHEET = "css/style.css"

        /**
         * Puts the article id under the key that initViews reads back.
         */
        fun newIntent(context: Context, articleId: String): Intent {
            val intent = Intent(context, CmsArticleActivity::class.java)
            intent.putExtra(ARTICLE_ID_EXTRA, articleId)
            return intent
        }
    }
}
