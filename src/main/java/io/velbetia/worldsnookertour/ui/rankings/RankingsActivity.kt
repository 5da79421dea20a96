/*
 * Shows snooker rankings as swipeable pages in a ViewPager2 that loops from the last page back to
 * the first. A RankingsViewModel loads either the official or the live list, and
 * rankingDataObserver sends each successful result to setupRankingPages, which builds the pages
 * and all the navigation handlers. The topic switch chooses which list is shown. Each list is
 * cached after its first load, and onCheckedChanged detaches the previous view model's observer
 * before it attaches a new one, so only the latest request can update the screen.
 */
package io.velbetia.worldsnookertour.ui.rankings

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.RankingsViewModel
import io.velbetia.worldsnookertour.databinding.ActivityRankingsBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.ui.common.BottomSheetListView
import io.velbetia.worldsnookertour.utils.Analytics

class RankingsActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    companion object {
        private const val TAG = "RankingsActivity"
    }

    private lateinit var binding: ActivityRankingsBinding
    /**
     * Cached result of the official fetch. An empty list means nothing is cached, so switching
     * back to official fetches again.
     */
    private var officialRankingsList: List<RankingData> = emptyList()
    private var liveRankingsList: List<RankingData> = emptyList()
    /**
     * Adapter position in the padded list that setupRankingPages builds. Real pages start at 1,
     * because position 0 is a copy of the last ranking.
     */
    private var selectedItem: Int = 1
    /**
     * Kept so that each call to setupRankingPages can unregister the callback it replaced;
     * otherwise the callbacks would stack up and each page change would run more than once.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    // View model of the rankings list still being fetched, if any
    private var rankingsViewModel: RankingsViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRankingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The refresh spinner shows while the first fetch runs, and the observer turns it off on
        // SUCCESS or ERROR.
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = true

        // The false flag is the same value onCheckedChanged passes when the switch is off, which
        // is the state rankingDataObserver treats as official.
        val viewModel = RankingsViewModel(application, false)
        viewModel.rankings.observe(this, rankingDataObserver)
        rankingsViewModel = viewModel
    }

    private fun setupRankingPages(currentRankingList: List<RankingData>) {
        // The switch listener is set before the empty check so the user can still change lists
        // when a fetch returns nothing.
        binding.topicSwitch.setOnCheckedChangeListener(this)
        if (currentRankingList.isEmpty()) return
        // Padding makes the pager loop. For example, [A, B, C] becomes [C, A, B, C, A] with size
        // 5, and the real pages sit at positions 1 to 3.
        val arrayListRankings = currentRankingList.toMutableList()
        arrayListRankings.add(0, currentRankingList.last()) // copy last to 0th index
        arrayListRankings.add(currentRankingList.first()) // copy 0th to last index
        val rankingsList: List<RankingData> = arrayListRankings

        // A position remembered from a longer list can point past the real pages. With the size-5
        // list above, a selectedItem of 4 is greater than 3, so it resets to 1.
        if (selectedItem > rankingsList.size-2) selectedItem = 1
        val rankingsTabsAdapter = RankingsTabsAdapter(supportFragmentManager, lifecycle, rankingsList)
        binding.viewpager.adapter = rankingsTabsAdapter
        binding.viewpager.setCurrentItem(selectedItem, false)
        binding.rankingName.text = rankingsList[selectedItem].attributes.rankingName

        pageChangeCallback?.let { binding.viewpager.unregisterOnPageChangeCallback(it) }
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position != 0 && position != binding.viewpager.childCount -1) {
                    // The LIVE suffix is added only for rankings whose live attribute is set.
                    val liveText = if (rankingsList[position].attributes.live) "LIVE" else ""
                    val title = rankingsList[position].attributes.rankingName + " " + liveText
                    Log.d(TAG, "onPageSelected: $title")
                    binding.rankingName.text = title
                }
                // This runs on every selection, including the edge copies, which hold the same
                // data as the real pages they mirror.
                setProvisionalRankingsKeysVisibility(rankingsList)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Wrap around from the duplicated edge pages once scrolling settles
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val pagePosition = binding.viewpager.currentItem
                    // With size 5, settling on 4 (the copy of A) jumps to 1 (the real A), and
                    // settling on 0 jumps to 3. The jump is not animated, so the user does not see
                    // it.
                    if (pagePosition == rankingsList.size - 1) {
                        binding.viewpager.setCurrentItem(1, false)
                    } else if (pagePosition == 0) {
                        binding.viewpager.setCurrentItem(rankingsList.size - 2, false)
                    }
                }
            }
        }.also { pageChangeCallback = it })

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        binding.navigationLeft.setOnClickListener {
            // The arrows move one page with animation. At an edge they reach the copy page, and
            // the idle-state callback then wraps to the real page.
            val item = binding.viewpager.currentItem - 1
            if (item >= 0) {
                binding.viewpager.setCurrentItem(binding.viewpager.currentItem - 1)
            }
        }

        binding.navigationRight.setOnClickListener {
            val item = binding.viewpager.currentItem + 1
            val adapter = binding.viewpager.adapter
            if (item < adapter?.itemCount ?: 0) {
                binding.viewpager.setCurrentItem(binding.viewpager.currentItem + 1)
            }
        }

        binding.rankingName.setOnClickListener {
            // The sheet lists the unpadded rankings, which is why its click handler adds 1 to the
            // chosen index.
            showRankingSelectorBottomSheet(currentRankingList)
        }

        binding.iconsKeyMenu.setOnClickListener {
            showProvisionalRankingsKeyBottomSheet()
        }

        setProvisionalRankingsKeysVisibility(rankingsList)
    }

    /**
     * The position indexes the padded list, which holds the same data as the real list. For
     * provisional rankings the key views and the key menu are shown. For any other type the key
     * views are GONE and the menu icon is INVISIBLE, so it keeps its space in the layout.
     */
    fun setProvisionalRankingsKeysVisibility(rankingsList: List<RankingData>) {
        listOf(
            binding.key
            ,binding.pinkTriangle
            ,binding.pinkTriangleKey
            ,binding.blueTriangle
            ,binding.blueTriangleKey
        ).iterator().forEach { it.visibility =
            if (!(rankingsList[binding.viewpager.currentItem].attributes.rankingType == "provisional")) View.GONE else View.VISIBLE
        }
        binding.iconsKeyMenu.visibility =
            if (!(rankingsList[binding.viewpager.currentItem].attributes.rankingType == "provisional")) View.INVISIBLE else View.VISIBLE
    }

    private fun showProvisionalRankingsKeyBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_rankings_icons_key)
        bottomSheetDialog.findViewById<View>(R.id.close_button)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Handles results from the view model that is currently observed.
     */
    private val rankingDataObserver = Observer<Resource<List<RankingData>>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {

                // The result goes into the cache that matches the switch's current state, and null
                // data is stored as an empty list.
                if (binding.topicSwitch.isChecked) {
                    liveRankingsList = resource.data ?: emptyList()
                    setupRankingPages(liveRankingsList)
                } else {
                    officialRankingsList = resource.data ?: emptyList()
                    setupRankingPages(officialRankingsList)
                }

                // Once the first load has ended, swipe-to-refresh stays disabled, because nothing
                // here starts a new load from the gesture.
                binding.swipeRefresh.isRefreshing = false
                binding.swipeRefresh.isEnabled = false
            }

            // LOADING only logs, because the spinner is already running from onCreate.
            Resource.Status.LOADING -> { Log.d(TAG, "Resource.Status.LOADING: ") }
            Resource.Status.ERROR -> {
                Log.d(TAG, "Resource.Status.ERROR: ")
                binding.swipeRefresh.isRefreshing = false
                binding.swipeRefresh.isEnabled = false
            }
            else -> {}
        }
    }

    private fun showRankingSelectorBottomSheet(currentRankingList: List<RankingData>) {
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_list)
        bottomSheetDialog.findViewById<BottomSheetListView>(R.id.bottomsheet)?.let { bottomSheetListView ->
            val arrayAdapter = ArrayAdapter(this, R.layout.bottom_sheet_option, currentRankingList)
            bottomSheetListView.adapter = arrayAdapter
            bottomSheetListView.setOnItemClickListener { _, _, position, _ ->
                binding.viewpager.setCurrentItem(position + 1, false)
                bottomSheetDialog.dismiss()
            }
        }

        bottomSheetDialog.findViewById<View>(R.id.button_close)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    override fun onResume() {
        super.onResume()
        Analytics.recordScreenView("Rankings", "RankingsActivity")
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Saves the current page so the other list opens at the same position, limited by the
        // check in setupRankingPages.
        selectedItem = binding.viewpager.currentItem
        // Detaching here stops a late response for the list being left from landing in the cache
        // of the list now selected, since the observer picks its cache from the switch state.
        rankingsViewModel?.rankings?.removeObserver(rankingDataObserver)
        rankingsViewModel = null
        if (isChecked) {
            binding.topicLabel.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

            // Fetches only when nothing is cached; otherwise it rebuilds the pages from the stored
            // list.
            if (liveRankingsList.isEmpty()) {
                val viewModel = RankingsViewModel(application, isChecked)
                viewModel.rankings.observe(this, rankingDataObserver)
                rankingsViewModel = viewModel
            } else {
                setupRankingPages(liveRankingsList)
            }

        } else if (!isChecked) {
            binding.topicLabel.setTextColor(ContextCompat.getColor(this, R.color.subtle_text_colour_light))

            if (officialRankingsList.isEmpty()) {
                val viewModel = RankingsViewModel(application ,isChecked)
                viewModel.rankings.observe(this, rankingDataObserver)
                rankingsViewModel = viewModel
            } else {
                setupRankingPages(officialRankingsList)
            }
        }
    }
}
