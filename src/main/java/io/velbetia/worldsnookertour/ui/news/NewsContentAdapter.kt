/*
 * Shows a news article as a RecyclerView list of mixed widgets. Callers append rows through the
 * add methods, and each add pairs a TYPE_ constant with its payload in data. RecyclerView then
 * reads that constant back through getItemViewType, inflates the matching binding and holder in
 * onCreateViewHolder, and casts the payload in onBindViewHolder. Rows appear in the order the add
 * methods are called. The ClickListener given here is passed on to the holders that accept one, so
 * their events reach the host.
 */
package io.velbetia.worldsnookertour.ui.news

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetAccordionBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetGalleryBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetHorizontalLineBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetImageBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetImageFullWidthBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetListBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetQuoteBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetRelatedNewsBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetWebBlockBinding
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetYoutubeBinding
import io.velbetia.worldsnookertour.ui.news.widgets.AccordionViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.HorizontalLineViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.ImageFullWidthViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.ImageViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.ListViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.QuoteViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.RelatedNewsViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.WebBlockViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.YoutubeViewHolder
import io.velbetia.worldsnookertour.ui.news.widgets.gallery.GalleryViewHolder

class NewsContentAdapter(
    private val activity: Activity,
    private val callback: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry holds a TYPE_ constant and its payload: a News for TYPE_RELATED_NEWS and a
     * NewsContent for every other type. Type and payload must match, because onBindViewHolder
     * casts by type. The list is public, but changes made to it directly send no notification to
     * RecyclerView.
     */
    val data = ArrayList<Pair<Int, Any>>()


    fun addRelatedNews(item: News) {
        data.add(Pair(TYPE_RELATED_NEWS, item))
        // Every add method ends this way, so each append rebinds the whole list: adding five
        // widgets in a row causes five full refreshes.
        notifyDataSetChanged()
    }

    fun addWebBlock(nc: NewsContent) {
        data.add(Pair(TYPE_WEB_BLOCK, nc))
        notifyDataSetChanged()
    }

    fun addImage(nc: NewsContent) {
        data.add(Pair(TYPE_IMAGE, nc))
        notifyDataSetChanged()
    }

    fun addImageFullWidth(nc: NewsContent) {
        data.add(Pair(TYPE_IMAGE_FULL_WIDTH, nc))
        notifyDataSetChanged()
    }

    fun addAccordion(nc: NewsContent) {
        data.add(Pair(TYPE_ACCORDION, nc))
        notifyDataSetChanged()
    }

    fun addHorizontalLine(nc: NewsContent) {
        data.add(Pair(TYPE_HORIZONTAL_LINE, nc))
        notifyDataSetChanged()
    }

    fun addGallery(nc: NewsContent) {
        data.add(Pair(TYPE_GALLERY, nc))
        notifyDataSetChanged()
    }

    fun addQuote(nc: NewsContent) {
        data.add(Pair(TYPE_QUOTE, nc))
        notifyDataSetChanged()
    }

    fun addYoutube(nc: NewsContent) {
        data.add(Pair(TYPE_YOUTUBE, nc))
        notifyDataSetChanged()
    }

    fun addListWidget(nc: NewsContent) {
        data.add(Pair(TYPE_LIST, nc))
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the activity's context, not the parent's.
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            TYPE_RELATED_NEWS -> {
                val ir = ItemNewsWidgetRelatedNewsBinding.inflate(inflater, parent, false)
                // Related news, image, full-width image, accordion, gallery and YouTube holders
                // receive callback; web block, horizontal line, quote and list holders are built
                // without it.
                RelatedNewsViewHolder(activity, ir, callback)
            }
            TYPE_WEB_BLOCK -> {
                val ir = ItemNewsWidgetWebBlockBinding.inflate(inflater, parent, false)
                WebBlockViewHolder(activity, ir)
            }
            TYPE_IMAGE -> {
                val ir = ItemNewsWidgetImageBinding.inflate(inflater, parent, false)
                ImageViewHolder(activity, ir, callback)
            }
            TYPE_IMAGE_FULL_WIDTH -> {
                val ir = ItemNewsWidgetImageFullWidthBinding.inflate(inflater, parent, false)
                ImageFullWidthViewHolder(activity, ir, callback)
            }
            TYPE_ACCORDION -> {
                val ir = ItemNewsWidgetAccordionBinding.inflate(inflater, parent, false)
                AccordionViewHolder(activity, ir, callback)
            }
            TYPE_HORIZONTAL_LINE -> {
                val ir = ItemNewsWidgetHorizontalLineBinding.inflate(inflater, parent, false)
                HorizontalLineViewHolder(activity, ir)
            }
            TYPE_GALLERY -> {
                val ir = ItemNewsWidgetGalleryBinding.inflate(inflater, parent, false)
                GalleryViewHolder(activity, ir, callback)
            }
            TYPE_QUOTE -> {
                val ir = ItemNewsWidgetQuoteBinding.inflate(inflater, parent, false)
                QuoteViewHolder(activity, ir)
            }
            TYPE_YOUTUBE -> {
                val ir = ItemNewsWidgetYoutubeBinding.inflate(inflater, parent, false)
                YoutubeViewHolder(activity, ir, callback)
            }
            TYPE_LIST -> {
                val ir = ItemNewsWidgetListBinding.inflate(inflater, parent, false)
                ListViewHolder(activity, ir)
            }
            else -> {
                // Reached only for a viewType with no branch here. Every constant the add methods
                // store has a branch.
                throw AssertionError("unhandled viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType gave for this holder's row, so the holder cast
        // matches the branch. The payload cast succeeds only if data pairs type and payload the
        // way the add methods do. A type with no branch leaves the holder unbound, since this when
        // has no else.
        when (holder.itemViewType) {
            TYPE_RELATED_NEWS -> (holder as RelatedNewsViewHolder).bind(data[position].second as News)
            TYPE_WEB_BLOCK -> (holder as WebBlockViewHolder).bind(data[position].second as NewsContent)
            TYPE_IMAGE -> (holder as ImageViewHolder).bind(data[position].second as NewsContent)
            TYPE_IMAGE_FULL_WIDTH -> (holder as ImageFullWidthViewHolder).bind(data[position].second as NewsContent)
            TYPE_ACCORDION -> (holder as AccordionViewHolder).bind(data[position].second as NewsContent)
            TYPE_HORIZONTAL_LINE -> (holder as HorizontalLineViewHolder).bind(data[position].second as NewsContent)
            TYPE_GALLERY -> (holder as GalleryViewHolder).bind(data[position].second as NewsContent)
            TYPE_QUOTE -> (holder as QuoteViewHolder).bind(data[position].second as NewsContent)
            TYPE_YOUTUBE -> (holder as YoutubeViewHolder).bind(data[position].second as NewsContent)
            TYPE_LIST -> (holder as ListViewHolder).bind(data[position].second as NewsContent)
        }
    }

    override fun getItemCount(): Int {
        // Counts every entry in data, including any added without going through the add methods.
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // With data = [(3, nc), (1, news)], position 1 returns 1, so that row is created as a
        // RelatedNewsViewHolder and bound with the News.
        return data[position].first
    }

    /**
     * Implemented by the host. selectNewsArticle receives a News, and onGalleryImageClicked
     * receives a list of ImageData together with a position.
     */
    interface ClickListener {
        fun selectNewsArticle(newsItem: News)
        fun onGalleryImageClicked(imageData: ArrayList<ImageData>, position: Int)
    }

    companion object {
        private const val TAG = "NewsContentAdapter"
        /**
         * RecyclerView uses these ids to keep holders of different layouts in separate recycle
         * pools, so each value must be unique within this adapter; 1 to 10 are all distinct.
         */
        private const val TYPE_RELATED_NEWS = 1
        private const val TYPE_WEB_BLOCK = 2
        private const val TYPE_IMAGE = 3
        private const val TYPE_IMAGE_FULL_WIDTH = 4
        private const val TYPE_ACCORDION = 5
        private const val TYPE_HORIZONTAL_LINE = 6
        private const val TYPE_GALLERY = 7
        private const val TYPE_QUOTE = 8
        private const val TYPE_YOUTUBE = 9
        private const val TYPE_LIST = 10
    }

    // Reads the "image" entry of the row's widget data and returns its width.
    fun getImageWidth(newsContent: NewsContent): String? {
        // Comes out null if rowData, widgetData or the "image" key is absent, because the safe
        // calls stop at the first null.
        val jsonElement = newsContent.rowData?.widgetData?.get("image")
        // The element is written back out as JSON text with toString and parsed again, and Gson
        // maps its fields onto ImageData by name.
        val imageData = Gson().fromJson(jsonElement.toString(), ImageData::class.java)

        // Returns the width as stored in the JSON, typed as a String, and null when the image
        // entry has no width field.
        return imageData.width
    }
}
