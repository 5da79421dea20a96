/*
 * Renders a CMS article into this vertical layout: an optional hero image or video with a title on
 * top, then each content block (HTML text, image or video) in order. Styled XML attributes read
 * once in init control hero and title visibility and the hero image's scale type. setArticle is
 * the only entry point; it stores a completion callback that every text WebView invokes when its
 * page finishes. Views are only ever added here, so the container keeps whatever earlier calls put
 * into it.
 */
package com.cysanix.cms.ui.article

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.belralin.icutils.utils.LinkUtils
import com.cysanix.cms.core.model.CMSContentType
import com.cysanix.cms.core.model.CmsArticle
import com.cysanix.cms.core.model.CmsContent
import com.cysanix.cms.core.model.ContentImage
import com.cysanix.cms.core.model.ContentText
import com.cysanix.cms.core.model.ContentVideo
import com.cysanix.cms.core.model.ContentVideoSource
import com.cysanix.cms.core.model.HeroMedia
import com.cysanix.network.core.ICNetwork
import module.cms.ui.shared.ResourceIds
import module.cms.ui.shared.ResourceLayouts
import module.cms.ui.shared.ResourceStyleables
import module.cms.ui.shared.interactor.StreamVideoInteractorFactory
import module.cms.ui.shared.date.DateParser
import module.cms.ui.shared.video.StreamVideoView
import module.cms.ui.shared.video.YouTubeVideoView
import java.util.Date

class CmsArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set exactly once in init, from the XML attribute or the default's ordinal; only the hero
     * image reads it.
     */
    private val scaleTypeIndex: Int

    /**
     * Read at page-finish time, not at creation time, so whichever callback is stored then is the
     * one invoked.
     */
    var onContentPageComplete: (() -> Unit)? = null

    init {
        // Must run before updateVisibility below, because the views it looks up only exist after
        // inflation.
        inflate(context, ResourceLayouts.ic_cms__layout_cms_article_view, this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, ResourceStyleables.CmsArticleView, 0, 0)
            val shouldShowHeroMedia = typedArray.getBoolean(ResourceStyleables.CmsArticleView_shouldShowHeroMedia, true)
            val shouldShowTitle = typedArray.getBoolean(ResourceStyleables.CmsArticleView_shouldShowTitle, true)
            scaleTypeIndex = typedArray.getInteger(ResourceStyleables.CmsArticleView_android_scaleType, DefaultScaleType.get().ordinal)
            updateVisibility(shouldShowHeroMedia, shouldShowTitle)
            typedArray.recycle()
        } else {
            scaleTypeIndex = DefaultScaleType.get().ordinal
        }
    }

    /**
     * Both bind steps append with addView and nothing removes views, so a second call places the
     * new article after the previous one.
     */
    fun setArticle(article: CmsArticle, onContentPageComplete: (() -> Unit)? = null) {
        // Overwritten even with null, so a call without a callback clears one set earlier.
        this.onContentPageComplete = onContentPageComplete

        // bind hero image/hero video
        bindHeroMedia(article.heroMedia, article.publishDate?.let { DateParser.parse(it) })

        // loop through content and display
        bindContentList(article.content, article.publishDate?.let { DateParser.parse(it) })
    }

    /**
     * Only IMAGE and VIDEO hero content adds a view; any other type adds nothing. The title is set
     * independently, even when content is null, and a null title keeps the layout's text.
     */
    private fun bindHeroMedia(media: HeroMedia?, date: Date?) {
        media?.content?.let { content ->
            when (content.contentType) {
                CMSContentType.IMAGE -> {
                    val imageView = createImageView(ContentImage.fromContent(content))

                    val params = ConstraintLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        0
                    )
                    // Looks the stored index up by enum ordinal; an index with no matching
                    // ordinal, e.g. 99, falls back to DefaultScaleType.
                    imageView.scaleType = ImageView.ScaleType.values().find { it.ordinal == scaleTypeIndex } ?: DefaultScaleType.get()

                    // The height of 0 plus "H,16:9" makes ConstraintLayout derive height from
                    // width, e.g. 1080 px wide gives about 608 px tall.
                    params.dimensionRatio = "H,16:9"
                    // The second argument is the child index; MATCH_PARENT is -1, which addView
                    // treats as appending at the end.
                    findViewById<ConstraintLayout>(ResourceIds.ic_cms__heroLayout).addView(imageView, LayoutParams.MATCH_PARENT, params)
                }
                CMSContentType.VIDEO -> {
                    createVideoViewOrNull(ContentVideo.fromContent(content), date)?.let {
                        findViewById<ConstraintLayout>(ResourceIds.ic_cms__heroLayout).addView(it)
                    }
                }
            }
        }
        media?.title?.let {
            findViewById<TextView>(ResourceIds.ic_cms__articleTitle).text = it
        }
    }

    /**
     * Keeps list order; a null list adds nothing, and types other than TEXT, IMAGE and VIDEO are
     * skipped.
     */
    private fun bindContentList(list: List<CmsContent>?, date: Date?) {
        list?.forEach { content ->
            when (content.contentType) {
                CMSContentType.TEXT -> {
                    createTextView(ContentText.fromContent(content))?.let {
                        findViewById<LinearLayout>(ResourceIds.ic_cms__content_area).addView(it)
                    }
                }
                CMSContentType.IMAGE -> {
                    // An image block is always added, even when it has no image URL.
                    findViewById<LinearLayout>(ResourceIds.ic_cms__content_area).addView(createImageView(ContentImage.fromContent(content)))
                }
                CMSContentType.VIDEO -> {
                    createVideoViewOrNull(ContentVideo.fromContent(content), date)?.let {
                        findViewById<LinearLayout>(ResourceIds.ic_cms__content_area).addView(it)
                    }
                }
            }
        }
    }

    // region creator methods
    private fun createVideoViewOrNull(video: ContentVideo?, date: Date?): View? {
        return video?.let { content -> createVideoView(content, date) }
    }

    /**
     * Returns null for STREAM when the context is not a FragmentActivity (a wrapped context fails
     * the cast too), and for any source besides STREAM and YOUTUBE.
     */
    private fun createVideoView(video: ContentVideo, date: Date?): View? {
        var view: View? = null
        when (video.sourceSystem) {
            ContentVideoSource.STREAM -> {
                // The stream interactor factory needs an activity, which is why the view's context
                // is cast here.
                val androidHostActivity = this@CmsArticleView.context as? FragmentActivity

                androidHostActivity?.let { activity ->
                    val videoInteractor = StreamVideoInteractorFactory.create(activity)
                    view = StreamVideoView(context, contentVideo = video, videoInteractor = videoInteractor, articlePublishDate = date)
                } ?: run { p.a.a.b("hosting activity is not a FragmentActivity") }
            }
            ContentVideoSource.YOUTUBE -> {
                view = YouTubeVideoView(context, contentVideo = video)
            }
        }
        return view
    }

    private fun createImageView(image: ContentImage?): ImageView {
        val imageView = ImageView(context)

        // Prefers the full image, then the thumbnail; with neither, an empty string is passed on.
        val imageUrl = (image?.image ?: image?.imageThumbnail) ?: ""
        loadImage(imageUrl, imageView)

        // The image is clickable only when the block carries a link.
        image?.link?.let { link ->
            imageView.setOnClickListener(ImageLinkClickListener(link, imageView))
        }

        return imageView
    }

    private fun loadImage(imageUrl: String, imageView: ImageView) {
        // Only IllegalArgumentException is caught; the ImageView is still returned and added, just
        // without a loaded image.
        try {
            val request = ICNetwork.imageLoader.a(imageUrl)
            request.a()
            request.into(imageView)
        } catch (e: IllegalArgumentException) {
            p.a.a.a(e)
        }
    }

    /**
     * Returns null when either the text block or its content is null, so the caller adds nothing.
     */
    private fun createTextView(text: ContentText?): View? {
        return text?.content?.let { html ->
            createHtmlView(html, text.isHtml)
        }
    }

    private fun createHtmlView(html: String, isHtml: Boolean): View? {
        val webView = f.a.a.a(context)
        webView.a(false)
        webView.a(f.a.a.d.a.a("css/style.css", null))

        // Both branches load against the same fixed base URL, so relative references in the markup
        // resolve against it.
        if (isHtml) {
            webView.loadDataWithBaseURL("https://images.ctfassets.net", html, "text/html", "UTF-8", null)
        } else {
            webView.a(html, "https://images.ctfassets.net")
        }
        // A transparent background lets the article layout show through behind the text.
        webView.setBackgroundColor(ContextCompat.getColor(webView.context, android.R.color.transparent))
        webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Every text block gets its own WebView, so this fires once per finished page, not
                // once per article.
                onContentPageComplete?.invoke()
            }
        }

        return webView
    }

    /**
     * GONE also removes the space the views take, unlike INVISIBLE.
     */
    private fun updateVisibility(shouldShowHeroMedia: Boolean, shouldShowTitle: Boolean) {
        findViewById<CardView>(ResourceIds.ic_cms__heroCardView).visibility = if (shouldShowHeroMedia) View.VISIBLE else View.GONE
        findViewById<TextView>(ResourceIds.ic_cms__articleTitle).visibility = if (shouldShowTitle) View.VISIBLE else View.GONE
    }
    // endregion

    private class ImageLinkClickListener(
        private val link: String,
        private val imageView: ImageView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val context = imageView.context
            LinkUtils.openLink(context, link)
        }
    }
}
