/*
 * Shows a horizontal carousel of up to five featured videos parsed from the hero widget's JSON,
 * with optional autoplay. bind colours the container by hero mode, turns each entry of
 * selectedFeaturedVideos into a Videos2Data and passes the list to addVideosToCarousel. That
 * method builds the adapter and snapping, then adds either per-item progress bars or a line pager
 * decoration. With autoplay, a CountDownTimer fills the current bar in 100 ticks, then scrolls to
 * the next item and starts again. The scroll listener and the attach listener in init cancel and
 * restart that timer, and all of them share currentIndicatorPosition, indicatorMap and
 * currentCountdown.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero

import android.annotation.SuppressLint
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

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroCinematicBinding
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.videos2.models.Videos2Data
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent
import io.velbetia.worldsnookertour.videos2.ui.LinePagerIndicatorDecoration
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestHeroCarouselAdapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LatestHeroCinematicViewHolder(private val binding : Videos2LatestHeroCinematicBinding,
                                    private val context: Context,
                                    private val callback: Videos2LatestAdapter.ClickListener?) : RecyclerView.ViewHolder(binding.root),
    Videos2LatestHeroCarouselAdapter.ClickListener{


    /**
     * Kept so that addVideosToCarousel can read the mode and autoplay settings of the most
     * recently bound content.
     */
    private var heroContent: Videos2HeroContent? = null
    private var mAdapter: Videos2LatestHeroCarouselAdapter? = null
    /**
     * The full parsed list, not capped at five; it is returned with clicks and used to restart the
     * timer on reattach.
     */
    private var relatedVids: List<Videos2Data>? = null


    /**
     * Replaced on every bind; the scroll listener reads this field when it runs, so it queries the
     * newest manager.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    companion object {
        private const val TAG = "LatestHeroCarouselViewH"
    }

    fun bind(heroContent: Videos2HeroContent) {

        this.heroContent = heroContent

        // Only the exact values dark and club change the background; any other mode keeps the
        // layout's colour.
        if (heroContent.heroMode != null) {

            if (heroContent.heroMode == "dark") {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_dark))
            } else if (heroContent.heroMode == "club") {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_club))
            }
        }

        try {

            val gSon = Gson()
            val videoList: MutableList<Videos2Data> = mutableListOf()
            // A missing key throws JSONException, and the catch below then leaves the carousel
            // with no adapter.
            val videoListRaw: JSONArray = heroContent.widgetDataObject.getJSONArray("selectedFeaturedVideos")

            val length = videoListRaw.length()
            for (i: Int in 0 until length) {
                val video: JSONObject = videoListRaw.getJSONObject(i)
                // Each entry holds its video as a JSON string under data, so that string is parsed
                // a second time with Gson.
                var streamlineContent = gSon.fromJson(video.getString("data"), StreamlineContent::class.java)
                // getBoolean throws if customThumbnail is absent, which aborts the whole list
                // rather than only this entry.
                if (video.getBoolean("customThumbnail")) {
                    val imageData = gSon.fromJson(video.getString("image"), ImageData::class.java)
                    streamlineContent.attributes.setCustomThumbnail(imageData)
                }
                videoList.add(Videos2Data(streamlineContent, "STREAMLINE"))
            }
            addVideosToCarousel(videoList)

        } catch (e: JSONException) {
            e.printStackTrace()
            // Clearing the adapter stops a reused holder from showing the previous hero's videos.
            binding.recycler.adapter = null
        }

    }

    //ADDING DATA
    private fun addVideosToCarousel(videos2DataList: List<Videos2Data>?) {

        relatedVids = videos2DataList
        // A new layout manager and adapter are built on every bind, so items from an earlier bind
        // are not carried over.
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.layoutManager = linearLayoutManager
        mAdapter = Videos2LatestHeroCarouselAdapter(context, this, heroContent?.heroMode)

        //fixed at 5
        for (i in 0 until 5) {
            // Takes at most the first five videos; a list of three adds three, and any extras stay
            // only in relatedVids.
            if (videos2DataList!!.size > i) {
                mAdapter?.addHeroCinematic(videos2DataList[i])
            }
        }

        binding.recycler.adapter = mAdapter

        //sets snap to position
        val snapHelper: SnapHelper = LinearSnapHelper()
        // attachToRecyclerView throws IllegalStateException if an OnFlingListener is already set,
        // and a rebound holder still has the earlier snap helper's listener.
        binding.recycler.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.recycler)

        //progress indicator
        var hasAutoPlay = false
        try {
            if (heroContent != null) {
                hasAutoPlay = heroContent!!.widgetDataObject.getBoolean("hasAutoPlay")
                // The time arrives as a string of seconds. Multiplying it by 10 gives a tick
                // length in which 100 ticks fill the period, so "5" gives 50 ms ticks and 5000 ms
                // per video. If this read fails after hasAutoPlay was read as true, autoplay still
                // runs with the previous tick length.
                val timeToAutoplay = heroContent!!.widgetDataObject.getString("featuredVideosAutoplayTime") //in seconds

                //tick interval in milliseconds - 100 ticks make up the full duration
                featuredVideosAutoplayTime = Integer.valueOf(timeToAutoplay!!) * 10
            } else {
                hasAutoPlay = false
            }
        } catch (ee: Exception) {
            Log.d(TAG, "hasAutoPlayError: $ee")
        }
        //only create progress bars once the recycler is initially populated and has autoplay
        if (indicatorMap.isEmpty() && hasAutoPlay && videos2DataList!!.size > 0) {

            // Bars are built only while indicatorMap is empty, so a rebind keeps the first set of
            // bars and adds no second scroll listener. Sizes are dp converted to pixels: 32 dp at
            // density 2 gives 64 px.
            val indicatorWidth = 32 * context.resources.displayMetrics.density
            val marginRight = 8 * context.resources.displayMetrics.density
            // The track colour stays a resource id and is resolved for each bar below; the
            // indicator colour is resolved here.
            var progressTrackColor = R.color.videos2_carousel_indicator_track
            var progressIndicatorColor = ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress)


            if (heroContent?.heroMode != null) {
                if (heroContent?.heroMode == "dark") {
                    progressTrackColor = R.color.videos2_carousel_indicator_track_dark
                    progressIndicatorColor = ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress_dark)
                } else if (heroContent?.heroMode?.contains("club") == true) {
                    progressTrackColor = R.color.videos2_carousel_indicator_track_club
                    progressIndicatorColor = ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress_club)
                }
            }

            for (i in 0 until minOf(videos2DataList.size, 5)) {
                //create indicator
                @SuppressLint("InflateParams") val progressView = LayoutInflater.from(context).inflate(R.layout.videos2_carousel_progress_bar, null)
                // Inflated without a parent, the view has no layout params until addView gives it
                // the container's defaults, so the params are edited only after it is added.
                val progressTrackIndicator = progressView as LinearProgressIndicator
                binding.progressContainer.addView(progressTrackIndicator as View)

                //set width/height manually
                val params = progressTrackIndicator.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = indicatorWidth.toInt()
                progressTrackIndicator.layoutParams = params


                // A size of 0 removes the stop indicator drawn at the end of the track.
                progressTrackIndicator.setTrackStopIndicatorSize(0)
                // Keyed by carousel position, which the timer and the scroll listener use to find
                // the bar to fill or reset.
                indicatorMap[i] = progressTrackIndicator

                //margin for each progress bar - not needed for first element
                if (i != 0) {
                    // Applies a left margin only, so the bars sit 8 dp apart with no leading gap.
                    setMargins(progressTrackIndicator, marginRight.toInt(), 0, 0, 0)
                }

                //colours
                progressTrackIndicator.trackColor = ContextCompat.getColor(context, progressTrackColor)
                progressTrackIndicator.setIndicatorColor(progressIndicatorColor)
            }

            binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // onScrolled fires many times during a drag. Each call cancels and restarts
                    // the timer, which resumes from the bar's current progress, so a bar is reset
                    // only when the visible item changes.
                    super.onScrolled(recyclerView, dx, dy)

                    //reset the previous indicator when the fully visible item changes
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != currentIndicatorPosition) {
                            indicatorMap[currentIndicatorPosition]?.progress = 0
                        }


                        //gets the index of the first item CURRENTLY in view
                        realIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                        //uses modulo (%) to set the new index of the progress bar
                        currentIndicatorPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition() % videos2DataList.size

                        //cancel any existing autoplay timers
                        currentCountdown?.cancel()

                        //start countdown with new current position
                        startIndicatorCountdown(videos2DataList)
                    } else { //no item fully visible - cancel any existing autoplay countdowns
                        // No timer runs while the carousel rests between items; the next
                        // onScrolled call with a fully visible item starts one again.
                        currentCountdown?.cancel()
                    }
                }
            })


            //automatically start countdown if it has autoplay element
            startIndicatorCountdown(videos2DataList)
        } else if (!hasAutoPlay) {
            // Reached only without autoplay. With autoplay but an empty list, or with bars already
            // built, neither branch runs.
            binding.progressContainer.visibility = View.GONE

            val isDarkMode = heroContent?.heroMode != null && heroContent?.heroMode == "dark"
            // Walking backwards keeps the indices valid while removing, and clearing old
            // decorations stops a rebind from stacking a second one.
            for (i in binding.recycler.itemDecorationCount - 1 downTo 0) {
                if (binding.recycler.getItemDecorationAt(i) is LinePagerIndicatorDecoration) {
                    binding.recycler.removeItemDecorationAt(i)
                }
            }
            // Only dark mode picks the dark style; club passes false, the same as light.
            binding.recycler.addItemDecoration(LinePagerIndicatorDecoration(context, true, isDarkMode))
        }

    }

    //add margin programmatically
    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose params are not MarginLayoutParams are left unchanged.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            // The params object is changed in place rather than set again, so a layout pass is
            // requested explicitly.
            v.requestLayout()
        }
    }


    //setting current Index
    private var currentIndicatorPosition = 0
    /**
     * The single running timer; the scroll and detach listeners cancel it before they restart or
     * stop autoplay.
     */
    private var currentCountdown: CountDownTimer? = null
    /**
     * The duration is the remaining ticks times the tick length. At progress 40 with 50 ms ticks
     * it runs 60 × 50 = 3000 ms, so a restarted timer continues instead of starting over.
     */
    fun startIndicatorCountdown(videos2DataList : List<Videos2Data>) {

        try {
            //gets current progress to see where we at!
            val currentProgress = indicatorMap[currentIndicatorPosition]?.progress

            //start countdown with that info
            currentCountdown = object : CountDownTimer((100 - (currentProgress ?: 0)) * featuredVideosAutoplayTime.toLong(), featuredVideosAutoplayTime.toLong()) {
                override fun onTick(l: Long) {
                    // Reads currentIndicatorPosition on every tick, so when the scroll listener
                    // changes it, the filling moves to the new bar.
                    indicatorMap[currentIndicatorPosition]?.incrementProgressBy(1)
                }

                override fun onFinish() {
                    // Empties the bar and advances the position, wrapping after the last bar: with
                    // five bars, position 4 goes to 0.
                    indicatorMap[currentIndicatorPosition]?.progress = 0

                    //at the end of our list
                    if (currentIndicatorPosition == indicatorMap.size - 1) { //reset and start again
                        currentIndicatorPosition = 0
                    } else { //continue on the flow
                        currentIndicatorPosition++
                    }

                    // Jumps without animation when the recorded visible position is larger than
                    // the list size, and scrolls smoothly otherwise; the scroll then fires the
                    // listener for the new item.
                    if (realIndex > videos2DataList.size) { //instant jump
                        binding.recycler.scrollToPosition(currentIndicatorPosition)
                    } else { //smooth scroll
                        binding.recycler.smoothScrollToPosition(currentIndicatorPosition)
                    }
                    // Starts the next period, so autoplay loops until a listener cancels it.
                    startIndicatorCountdown(videos2DataList)
                }
            }
            currentCountdown?.start()
        } catch (e: Exception) {
            Log.d(TAG, "startIndicatorCountdown: " + e.message)
        }
    }



    /**
     * The first fully visible adapter position, set by the scroll listener.
     */
    private var realIndex = 0
    private val indicatorMap = HashMap<Int, LinearProgressIndicator>() //progress indicator per item - setup dynamically
    /**
     * The default of 50 ms gives five seconds per video until bind reads the widget's own value.
     */
    private var featuredVideosAutoplayTime = 50 //tick interval in milliseconds

    init {
        // Stops the timer while the holder is off screen. On reattach it resumes from the bar's
        // current progress, but only once bars and videos exist.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val vids = relatedVids
                if (indicatorMap.isNotEmpty() && vids != null) {
                    currentCountdown?.cancel()
                    startIndicatorCountdown(vids)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                currentCountdown?.cancel()
            }
        })
    }

    override fun onVideoClicked(videoData: Videos2Data) {
        // Forwards the tapped video with the full parsed list, including any videos beyond the
        // five shown.
        callback?.onVideoClicked(videoData, relatedVids)
    }
}
