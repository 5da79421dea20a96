/*
 * Shows one news article passed in the launching intent. If a connection is available, it binds
 * the passed item, then observes NewsContentViewModel for the full post and, on success, rebuilds
 * the recycler rows from that post's content widgets. An app-bar offset listener remembers whether
 * the bar last reached its expanded or collapsed edge and uses that to set the toolbar title
 * visibility and icon tints. NewsContentAdapter reports clicks back through the ClickListener
 * methods, which either replace this screen with another article or open a gallery at a chosen
 * image. The share button builds a website link from the post slug.
 */
package io.velbetia.worldsnookertour.ui.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.NewsContentViewModel
import io.velbetia.worldsnookertour.databinding.ActivityNewsArticleBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.ui.news.widgets.gallery.GalleryActivity
import io.velbetia.worldsnookertour.utils.Analytics

class NewsArticleActivity : BaseActivity(), NewsContentAdapter.ClickListener {
    private var context: Context? = null
    /**
     * Set to this in onCreate and used as the context for intents, colours, the adapter and the
     * layout manager.
     */
    private lateinit var activity: Activity
    /**
     * Inflated in onCreate before any listener or observer can read it.
     */
    private lateinit var binding: ActivityNewsArticleBinding
    /**
     * Starts as the item from the intent extra and is replaced by the full post when the content
     * load succeeds.
     */
    private lateinit var newsItem: News
    /**
     * Replaced with a new adapter on each successful content load.
     */
    private var mAdapter: NewsContentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTheme(R.style.Theme_WorldSnookerTour)
        binding = ActivityNewsArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        // Read under the "NEWS_ITEM" key, the same key that huntListener and selectNewsArticle
        // write, so the three must stay in step.
        newsItem = App.getSerializable(intent, "NEWS_ITEM", News::class.java)

        // Relaunches this screen with the current item and finishes this instance, so the article
        // loads from a fresh start.
        val huntListener: () -> Unit = {
            val intent = Intent(activity, NewsArticleActivity::class.java)
            intent.putExtra("NEWS_ITEM", newsItem)
            startActivity(intent)
            finish()
        }

        // When this returns false, only the error view is shown and no click or offset listeners
        // are attached.
        if (onInternetConnectionAndAssignRefresh(onConnectedRefresh = huntListener)) {
            binding.errorFragment.visibility = View.GONE
            binding.newsItem = newsItem
            val postID = newsItem.postID
            // Without a postID, no content is observed and no analytics event is sent, but the
            // header still binds the passed item.
            if (postID != null) {
                val mNewsContentViewModel = NewsContentViewModel(activity.application, postID)
                // The observer is tied to this activity's lifecycle, so it is only called while
                // the activity is active.
                mNewsContentViewModel.newsContent.observe(this, dataObserver)

                // Record the opened article as a selected item
                Analytics.recordSelectItem(
                    item_id = postID,
                    item_name = newsItem.postTitle.toString(),
                    item_category = "News",
                )
            }
            binding.appBar.addOnOffsetChangedListener(onOffsetChangedListener)
            binding.buttonShare.setOnClickListener { shareNewsArticle(newsItem) }
            binding.toolbarBack.setOnClickListener { onBackPressed() }
        } else {
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    /**
     * Only SUCCESS changes the screen; any other status leaves the current content as it is. The
     * parameter shadows the field, hence the this. qualifier.
     */
    private val dataObserver = Observer<Resource<News>> { newsItem ->
        when (newsItem.status) {
            Resource.Status.SUCCESS -> {
                this.newsItem = newsItem.data as News
                binding.newsItem = this.newsItem
                addNewsContentToAdapter(this.newsItem)
            }
            else -> {}
        }
    }

    /**
     * A new adapter and layout manager are created on each call, so a repeated success replaces
     * the rows rather than adding to them. Rows follow the content order, and related news is
     * always added last.
     */
    private fun addNewsContentToAdapter(newsItem: News) {
        mAdapter = NewsContentAdapter(activity, this)
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = mAdapter
        // A null content list adds no widget rows, but related news is still added below.
        newsItem.content?.forEach { newsContent ->
            // Widgets without channels are shown; otherwise they must allow the app
            if (newsContent.rowData?.widgetChannels.isNullOrEmpty() ||
                newsContent.rowData!!.widgetChannels!!.contains("allow-app")) {
                // For example, a widget whose channels are ["web"] is dropped, while one with []
                // or ["web", "allow-app"] is matched here. Unknown or null types are skipped
                // without a row.
                when (newsContent.rowData?.widgetType) {
                    "TextBlockWidget",
                    "InstagramWidget",
                    "LegacyImportWidget",
                    "SporcleWidget",
                    "RiddleWidget",
                    "ThirdPartyV2Widget",
                    "TweetWidget"-> {
                        // All seven of these types share the same web block row.
                        mAdapter?.addWebBlock(newsContent)
                    }
                    "ImageWidget" -> {
                        // Only the exact string "fullWidth" picks the full-width row; any other
                        // value, including null, goes to addImage.
                        val imageWidth = mAdapter?.getImageWidth(newsContent)
                        if (imageWidth == "fullWidth") {
                            mAdapter?.addImageFullWidth(newsContent)
                        } else {
                            mAdapter?.addImage(newsContent)
                        }
                    }
                    "ImageGalleryWidget" -> {
                        mAdapter?.addGallery(newsContent)
                    }
                    "QuoteWidget" -> {
                        mAdapter?.addQuote(newsContent)
                    }
                    "YoutubeWidgetV2" -> {
                        mAdapter?.addYoutube(newsContent)
                    }
                    "HorizontalLineWidget" -> {
                        mAdapter?.addHorizontalLine(newsContent)
                    }
                    "AccordionWidget" -> {
                        mAdapter?.addAccordion(newsContent)
                    }
                    "ListWidgetV2" -> {
                        mAdapter?.addListWidget(newsContent)
                    }
                }
            }
        }
        mAdapter!!.addRelatedNews(newsItem)
    }

    /**
     * The state field holds the last edge reached, so tints are set once on reaching an edge
     * rather than on every scroll callback.
     */
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        private var state: State? = null
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // An offset of 0 means fully expanded; the offset turns negative as the bar collapses,
            // hence the Math.abs below.
            if (verticalOffset == 0) {
                Log.d(TAG, "EXPANDED")
                if (state != State.EXPANDED) {
                    //Set EXPANDED Actions
                    binding.toolbarTitle.visibility = View.GONE
                    ImageViewCompat.setImageTintList(
                        binding.toolbarBack as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon_expanded
                            )
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        binding.buttonShare as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon_expanded
                            )
                        )
                    )
                }
                // This is assigned after the check, so further zero offsets skip the tint work.
                state = State.EXPANDED
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                Log.d(TAG, "COLLAPSED")
                // The title colour is set only in the collapsed look; the expanded look just hides
                // the title.
                if (state != State.COLLAPSED) {
                    //Set COLLAPSED Actions
                    binding.toolbarTitle.visibility = View.VISIBLE
                    ImageViewCompat.setImageTintList(
                        binding.toolbarBack as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon
                            )
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        binding.buttonShare as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon
                            )
                        )
                    )
                    (binding.toolbarTitle as AppCompatTextView).setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.news_activity_toolbar_title
                        )
                    )
                }
                state = State.COLLAPSED
            } else {
                // Between the edges, the look depends on the last edge reached and on how close
                // the bar is to collapsing.
                Log.d(TAG, "HERE")
                // Keep the collapsed look while still within 1.5 toolbar heights of the collapsed position
                val balfour = binding.toolbar.height * 1.5
                // Example: with a toolbar height of 100 and a totalScrollRange of 600, balfour is
                // 150 and max is 450, so after a collapse, offsets from -451 to -599 keep the
                // collapsed look.
                val max = appBarLayout.totalScrollRange - balfour
                // State is not changed here, so it stays COLLAPSED until the offset reaches 0.
                // Moving back toward collapsed past max therefore restores the collapsed look.
                if (state != null && state == State.COLLAPSED && Math.abs(verticalOffset) > max) {
                    binding.toolbarTitle.visibility = View.VISIBLE
                    ImageViewCompat.setImageTintList(
                        binding.toolbarBack as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon
                            )
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        binding.buttonShare as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon
                            )
                        )
                    )
                    (binding.toolbarTitle as AppCompatTextView).setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.news_activity_toolbar_title
                        )
                    )
                } else {
                    // This branch also covers scrolling before any edge has been reached (state
                    // still null) and scrolling after an expand. It re-applies tints on every
                    // callback.
                    binding.toolbarTitle.visibility = View.GONE
                    ImageViewCompat.setImageTintList(
                        binding.toolbarBack as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon_expanded
                            )
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        binding.buttonShare as ImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.news_activity_toolbar_icon_expanded
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * A null article does nothing; a missing slug shows a toast instead of the chooser.
     */
    private fun shareNewsArticle(article: News?) {
        Log.d(TAG, "shareNewsArticle: ")
        if (article != null) {
            var shareTextUrl: String? = null
            // The slug is appended directly to this string, so any separator must come from the
            // resource.
            val harvard = activity.getString(R.string.url_website)
            val hartford = "Shared from " + activity.getString(R.string.app_name)
            if (article.postSlug != null) shareTextUrl = harvard + article.postSlug
            if (shareTextUrl != null) {
                Log.d(TAG, "shareTextUrl: $shareTextUrl")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(Intent.EXTRA_SUBJECT, hartford)
                // Only spaces are encoded; for example, a slug "a b" ends the text as "a%20b".
                intent.putExtra(Intent.EXTRA_TEXT, shareTextUrl.replace(" ", "%20"))
                startActivity(Intent.createChooser(intent, "Share"))
            } else {
                Toast.makeText(activity, "Share not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Replaces this screen with a new instance for the chosen item, so opening related articles
     * does not deepen the back stack.
     */
    override fun selectNewsArticle(newsItem: News) {
        val intent = Intent(this, NewsArticleActivity::class.java)
        intent.putExtra("NEWS_ITEM", newsItem)
        finish()
        startActivity(intent)
    }

    /**
     * Passes the full image list and the index of the clicked image under the "GALLERY" and
     * "STARTING_POSITION" keys.
     */
    override fun onGalleryImageClicked(imageList: ArrayList<ImageData>, position: Int) {
        val intent = Intent(this, GalleryActivity::class.java)
        intent.putExtra("GALLERY", imageList)
        intent.putExtra("STARTING_POSITION", position)
        startActivity(intent)
    }

    /**
     * Stays null in the offset listener until the app bar first reaches an edge.
     */
    private enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    companion object {
        private const val TAG = "NewsArticleActivity"
    }
}
