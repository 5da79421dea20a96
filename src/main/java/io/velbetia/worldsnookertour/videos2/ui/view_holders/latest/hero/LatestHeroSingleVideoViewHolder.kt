/*
 * Renders a horizontal hero carousel of up to five featured videos and can auto-advance it,
 * filling one progress bar per slide on a CountDownTimer. bind sets the background and parses the
 * widget JSON into Videos2Data items, then addVideosToCarousel sets up the recycler. With autoplay
 * on, it builds the progress bars, a scroll listener and the countdown; with autoplay off, it adds
 * a line pager decoration instead. The timer, the bar map, currentIndicatorPosition and realIndex
 * are shared by the countdown, the scroll listener and the attach listener. Carousel clicks reach
 * the outer callback together with the whole parsed list.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroSingleBinding
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.videos2.models.Videos2Data
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent
import io.velbetia.worldsnookertour.videos2.ui.LinePagerIndicatorDecoration
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestHeroCarouselAdapter

import org.json.JSONException

class LatestHeroSingleVideoViewHolder(
    private val binding: Videos2LatestHeroSingleBinding,
    private val context: Context,
    private val callback: Videos2LatestAdapter.ClickListener?
) : RecyclerView.ViewHolder(binding.root), Videos2LatestHeroCarouselAdapter.ClickListener {

    /**
     * Kept so later steps can read heroMode and widgetDataObject; addVideosToCarousel dereferences
     * it with !!, so bind must assign it first.
     */
    private var heroContent: Videos2HeroContent? = null
    private var relatedVids: List<Videos2Data>? = null

    /**
     * Key into indicatorMap for the bar that is filling now; it wraps back to 0 after the last
     * bar.
     */
    private var currentIndicatorPosition = 0
    /**
     * Bars keyed 0 to n-1 by carousel position. They are built only while the map is empty, so
     * later binds reuse the first bind's bars.
     */
    private val indicatorMap = HashMap<Int, LinearProgressIndicator>()

    /**
     * Latest first completely visible position seen by the scroll listener.
     */
    private var realIndex = 0
    /**
     * Null until the first countdown starts; the attach listener uses non-null to mean autoplay is
     * running.
     */
    private var currentCountdown: CountDownTimer? = null
    /**
     * Tick interval in milliseconds: the configured seconds times 10, so 100 ticks take seconds
     * times 1000 ms. For example "5" gives 50 ms ticks and 5000 ms per slide.
     */
    private var featuredVideosAutoplayTime = 50

    /**
     * This belongs to this holder and is replaced on each bind. The scroll listener reads the
     * manager assigned at this holder's latest bind.
     */
    private var linearLayoutManager : LinearLayoutManager? = null

    /**
     * Detaching stops ticks while off screen. Reattaching starts a fresh timer that resumes from
     * the bar's current progress, because startIndicatorCountdown only times the remaining part.
     */
    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (currentCountdown != null) {
                    currentCountdown!!.cancel()
                    relatedVids?.let { startIndicatorCountdown(it) }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                currentCountdown?.cancel()
            }
        })
    }

    companion object {
        private const val TAG = "LatestHeroSingleVideoVi"
    }

    fun bind(heroContent: Videos2HeroContent) {
        this.heroContent = heroContent
        // Only "dark" and "club" change the background; any other mode keeps whatever colour the
        // recycled view already had.
        if (heroContent.heroMode != null) {
            if (heroContent.heroMode == "dark") {
                binding.container.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.videos2_hero_background_dark))
            } else if (heroContent.heroMode == "club") {
                binding.container.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.videos2_hero_background_club))
            }
        }

        // Each entry's "data" field holds a JSON string for StreamlineContent. One bad entry
        // abandons the whole list, and a JSONException also detaches the current adapter.
        try {
            val gson = Gson()
            val videos2DataList: MutableList<Videos2Data> = ArrayList()

            val array = heroContent.widgetDataObject.getJSONArray("selectedFeaturedVideos")
            for (i in 0 until array.length()) {
                val dataObject = array.getJSONObject(i)
                val streamLineContent =
                    gson.fromJson(dataObject.getString("data"), StreamlineContent::class.java)

                dataObject.run {
                    // A missing "customThumbnail" key makes getBoolean throw JSONException, which
                    // fails the whole bind.
                    if (getBoolean("customThumbnail")) {
                        val imageData = gson.fromJson(getString("image"), ImageData::class.java)
                        streamLineContent.attributes.setCustomThumbnail(imageData)
                    }
                }
                videos2DataList.add(Videos2Data(streamLineContent, "STREAMLINE"))
            }
            // Reached only when every entry parsed.
            addVideosToCarousel(videos2DataList)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
            binding.recycler.adapter = null
        }
    }

    private fun addVideosToCarousel(videos2DataList: List<Videos2Data>) {
        relatedVids = videos2DataList
        // A new manager on each bind; the scroll listener reads this field, so it queries the
        // current one.
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.layoutManager = linearLayoutManager

        val adapter = Videos2LatestHeroCarouselAdapter(context, this, heroContent!!.heroMode)

        // Add five videos
        for (i in 0 until 5) {
            if (videos2DataList.size > i) {
                adapter.addHeroSingle(videos2DataList[i])
            }
        }
        binding.recycler.adapter = adapter

        val helper: SnapHelper = LinearSnapHelper()
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
        // previous bind's helper is cleared first.
        binding.recycler.onFlingListener = null
        helper.attachToRecyclerView(binding.recycler)

        var hasAutoPlay = false
        // If "hasAutoPlay" is missing, autoplay stays off. If only the time is missing or not
        // numeric, autoplay can still be on with the interval left from before.
        try {
            hasAutoPlay = heroContent!!.widgetDataObject.getBoolean("hasAutoPlay")
            val featuredVideosAutoplayTimeS =
                heroContent!!.widgetDataObject.getString("featuredVideosAutoplayTime")
            featuredVideosAutoplayTime = featuredVideosAutoplayTimeS.toInt() * 10
        } catch (e: Exception) {
            Log.d(TAG, "hasAutoPlayError: $e")
        }

        Log.d(TAG, "addVideosToCarousel: $featuredVideosAutoplayTime")
        // Display increasing progress indicator for current index
        if (hasAutoPlay) binding.progressContainer.visibility = View.VISIBLE
        // On a rebind with autoplay, this branch is skipped, so no new bars, scroll listener or
        // countdown are set up here.
        if (indicatorMap.isEmpty() && hasAutoPlay) {

            // Define indicator container dimensions for video carousel
            val indicatorWidth = context.resources.displayMetrics.density * 32
            val indicatorMargin = context.resources.displayMetrics.density * 8
            val progressColor: Int
            val trackColor: Int
            if (heroContent!!.heroMode == "dark") {
                // Set colours of indicator for dark mode
                progressColor =
                    ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress_dark)
                // Stores a resource id, resolved only at the setTrackColor call, while
                // progressColor is resolved here.
                trackColor = R.color.videos2_carousel_indicator_track_dark
            } else {
                // Club mode is matched by substring here, while the background check uses exact
                // equality.
                if (heroContent!!.heroMode != null && heroContent!!.heroMode!!.contains("club")) {
                    // Set colours of indicator for club mode
                    progressColor =
                        ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress_club)
                    trackColor = R.color.videos2_carousel_indicator_track_club
                } else {
                    progressColor =
                        ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress)
                    trackColor = R.color.videos2_carousel_indicator_track
                }
            }
            // One bar per shown slide, matching the five-item cap on the adapter.
            for (j in 0 until minOf(videos2DataList.size, 5)) {
                val inflater = LayoutInflater.from(context)
                val progressBar = inflater.inflate(R.layout.videos2_carousel_progress_bar, null)

                val track = progressBar as LinearProgressIndicator
                binding.progressContainer.addView(progressBar)
                val trackParams = track.layoutParams
                trackParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                trackParams.width = indicatorWidth.toInt()
                track.setLayoutParams(trackParams)
                track.setTrackStopIndicatorSize(0)
                indicatorMap[j] = track
                // Only bars after the first get a left gap.
                if (j != 0) {
                    setMargins(progressBar, indicatorMargin.toInt(), 0, 0, 0)
                }
                track.setTrackColor(ContextCompat.getColor(context, trackColor))
                track.setIndicatorColor(progressColor)
            }

            // Listen for scroll state change on recycler
            binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                // When a slide becomes fully visible, the old bar is reset if the position
                // changed, the index moves to that slide and the timer restarts. During a partial
                // scroll the position is -1 and the timer is only cancelled.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Set completed progress to zero on scroll
                    if (linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() != -1) {
                        if (linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() != currentIndicatorPosition) {
                            val track = indicatorMap[currentIndicatorPosition]
                            track!!.progress = 0
                        }
                        realIndex = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                        currentIndicatorPosition =
                            linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() % indicatorMap.size
                        currentCountdown!!.cancel()
                        startIndicatorCountdown(videos2DataList)
                    } else {
                        currentCountdown!!.cancel()
                    }
                }
            })

            // Start increasing progress of indicator on initial display
            startIndicatorCountdown(videos2DataList)
        } else if (!hasAutoPlay) {
            binding.progressContainer.visibility = View.GONE

            // Walks backwards so the removals do not shift indices still to be visited, leaving
            // exactly one decoration after repeated binds.
            for (i in binding.recycler.itemDecorationCount - 1 downTo 0) {
                if (binding.recycler.getItemDecorationAt(i) is LinePagerIndicatorDecoration) {
                    binding.recycler.removeItemDecorationAt(i)
                }
            }
            // Add page indicator decoration to the carousel
            binding.recycler.addItemDecoration(
                LinePagerIndicatorDecoration(
                    context, false, heroContent!!.heroMode == "dark"
                )
            )
        }
    }

    /**
     * Does nothing when the view's params do not carry margins.
     */
    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val margin = view.layoutParams as ViewGroup.MarginLayoutParams
            margin.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Passes every parsed video as related, not just the five shown.
     */
    override fun onVideoClicked(videoData: Videos2Data) {
        callback?.onVideoClicked(videoData, relatedVids)
    }

    /**
     * Duration is remaining progress times the interval, with one tick adding 1 each interval. At
     * progress 40 with a 50 ms interval, it runs 60 × 50 = 3000 ms and the bar reaches 100.
     */
    fun startIndicatorCountdown(videos2DataList: List<Videos2Data>) {
        try {
            // With an empty map the !! throws; the catch below logs it and no timer starts.
            val track = indicatorMap[currentIndicatorPosition]
            val progressRemaining = 100 - track!!.progress
            currentCountdown = object : CountDownTimer(
                (progressRemaining * (featuredVideosAutoplayTime).toLong()),
                (featuredVideosAutoplayTime).toLong()
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    val trackNow = indicatorMap[currentIndicatorPosition]
                    trackNow!!.incrementProgressBy(1)
                }

                override fun onFinish() {
                    val trackNow = indicatorMap[currentIndicatorPosition]
                    trackNow!!.progress = 0
                    // Wraps after the last bar: with 5 bars, index 4 goes to 0.
                    if (currentIndicatorPosition == indicatorMap.size - 1) {
                        currentIndicatorPosition = 0
                    } else {
                        currentIndicatorPosition += 1
                    }

                    // Jump directly when the real index is past the list size, otherwise scroll smoothly
                    if (realIndex > videos2DataList.size) {
                        binding.recycler.scrollToPosition(currentIndicatorPosition)
                    } else {
                        binding.recycler.smoothScrollToPosition(currentIndicatorPosition)
                    }
                    // Chains the next slide's countdown, so autoplay continues until a detach or
                    // scroll cancels the timer.
                    startIndicatorCountdown(videos2DataList)
                }
            }
            (currentCountdown as CountDownTimer).start()
        } catch (e: Exception) {
            Log.d(TAG, "startIndicatorCountdown: " + e.message)
        }
    }
}
