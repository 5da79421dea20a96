/*
 * Shows one season's tournaments in a vertical list, with a horizontal strip of month headers
 * above it that follows the scroll. After the view is created and a connection is confirmed, the
 * season picker is filled from stored preferences. Each season choice parses the season's first
 * and last dates, rebuilds the month strip and starts a new TournamentListViewModel whose results
 * reach dataObserver. On success, addTournamentData splits tournaments into past, one current or
 * next card, and upcoming, jumps to that card and adds a scroll listener that highlights the
 * matching month. Nested classes provide a month-stepping LocalDate range and a layout manager
 * that centres month items.
 */
package io.velbetia.worldsnookertour.ui.tournaments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.SeasonData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.TournamentListViewModel
import io.velbetia.worldsnookertour.databinding.FragmentTournamentsBinding
import io.velbetia.worldsnookertour.ui.MainActivity
import io.velbetia.worldsnookertour.ui.common.MainTabsBaseActivity
import io.velbetia.worldsnookertour.utils.Analytics
import io.velbetia.worldsnookertour.utils.DateUtil
import io.velbetia.worldsnookertour.utils.WebLinkManager

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

/**
 * Fragment listing the tournaments of the selected season.
 */
class TournamentsFragment : Fragment(), TournamentDateAdapter.ClickListener, TournamentListAdapter.ClickListener {

    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var binding: FragmentTournamentsBinding

    /**
     * Null until the first SUCCESS result; the scroll listener and selectedMonth index into it by
     * list position.
     */
    private var tournamentsList: List<TournamentData>? = null
    /**
     * Assigned in onViewCreated; the toasts in viewMatchList and dataObserver depend on it being
     * set first.
     */
    private lateinit var mContext: Context

    // Start and End Date range
    private lateinit var endDate: LocalDate
    /**
     * Both bounds are parsed in setupTournaments and read by createTournamentDateHeader, so they
     * must be parsed before the header is built.
     */
    private lateinit var startDate: LocalDate

    /**
     * Month Header list. Stored as matched pair.
     */
    private lateinit var monthYearPairs: MutableList<Pair<Month, Int>>

    // Date selector adapter
    private lateinit var dateAdapter: TournamentDateAdapter

    // Format of the season tournament dates
    private val seasonDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    // Season selected
    private var selectedSeason: SeasonData? = null

    // View model of the season currently observed
    private var tournamentViewModel: TournamentListViewModel? = null

    /**
     * Holds today's month and year once createTournamentDateHeader finds that month inside the
     * season; it is not cleared when a later season leaves it unmatched.
     */
    private var startingMonthYearPair: Pair<Month, Int>? = null

    /**
     * Index into monthYearPairs of the month that is highlighted, or -1 for none; the scroll
     * listener updates it so it only reselects when the month changes.
     */
    private var startingSelectedDateIndex = -1

    companion object {
        private const val TAG = "TournamentsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTournamentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Set the context variable */
        mContext = requireContext()

        // The cast throws ClassCastException if the host is not a MainTabsBaseActivity; the
        // refresh lambda relaunches the activity.
        val activity = mContext as MainTabsBaseActivity
        // Only with a connection are the menu and seasons set up; otherwise only the error view is
        // shown and nothing loads.
        if (activity.onInternetConnectionAndAssignRefresh { activity.relaunchActivity() }) {
            binding.errorFragment.visibility = View.GONE
            binding.toolbarButtonMenu.setOnClickListener {
                (requireActivity() as MainActivity).toggleMenu()
            }

            // Prefs
            selectedSeason = App.prefs!!.seasons!![0]
            // setupSeasonSpinner does not load anything directly; loading starts when the spinner
            // reports its selection to onItemSelected, which replaces the season chosen just
            // above.
            setupSeasonSpinner()
        }else{
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    /**
     * Create the recycler views after changing the season
     */
    private fun setupTournaments() {
        // Parses a yyyy-MM-dd string in the default zone and converts it back in the same zone, so
        // "2023-07-15" gives LocalDate 2023-07-15; a string in another format throws
        // ParseException.
        startDate = seasonDateFormat
            .parse(selectedSeason!!.attributes.tournaments.first)
            .toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        endDate = seasonDateFormat
            .parse(selectedSeason!!.attributes.tournaments.last)
            .toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // The header is rebuilt before data arrives, so monthYearPairs and dateAdapter already
        // exist when the scroll listener first uses them.
        createTournamentDateHeader()

        // Refresh is enabled only to show the loading indicator; dataObserver disables it again
        // once a result arrives.
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = true

        // Detaches from the previous season's view model so that a late result cannot replace the
        // new season's list.
        tournamentViewModel?.data?.removeObserver(dataObserver)
        tournamentViewModel = TournamentListViewModel(requireActivity().application, selectedSeason!!.id)
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed.
        tournamentViewModel!!.data.observe(viewLifecycleOwner, dataObserver)
    }

    /**
     * Season Spinner Change
     */
    private fun setupSeasonSpinner() {
        // The arrow forwards its click to the spinner so that it also opens the dropdown.
        binding.spinnerArrow.setOnClickListener {
            binding.seasonSpinner.performClick()
        }

        val spinnerArray = ArrayList<String>()
        // Stays 0 if no season is flagged current; if several are flagged, the last one wins.
        var selectedSpinner = 0
        App.prefs!!.seasons!!.forEachIndexed { index, it ->
            spinnerArray.add(it.attributes.name)
            if (it.attributes.current) {
                selectedSpinner = index
            }
        }
        val spinnerArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.custom_select_dialog_item,
            spinnerArray
        )
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        // Makes the dropdown as wide as the screen.
        binding.seasonSpinner.dropDownWidth = resources.displayMetrics.widthPixels

        binding.seasonSpinner.adapter = spinnerArrayAdapter
        // The selection is set before the listener is attached; the listener still receives it
        // when the spinner lays out.
        binding.seasonSpinner.setSelection(selectedSpinner)
        binding.seasonSpinner.onItemSelectedListener =
            object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: android.widget.AdapterView<*>,
                    view: View?, position: Int, id: Long
                ) {
                    // Position maps straight back to the seasons list because spinnerArray was
                    // filled in the same order.
                    selectedSeason = App.prefs!!.seasons!![position]
                    setupTournaments()
                }

                override fun onNothingSelected(arg0: android.widget.AdapterView<*>?) {
                }
            }
    }

    /**
     * Clicking Add to calendar on card menu
     */
    override fun addEventToCalendar(tournament: TournamentData) {
        // Title is prefixed with "WST: "; the dates are parsed by DateUtil and passed as epoch
        // milliseconds, and !! throws if either cannot be parsed.
        addEvent(
            "WST: ${tournament.attributes.name}",
            tournament.attributes.getLocation(),
            DateUtil.getDate(tournament.attributes.startDate)!!.time,
            DateUtil.getDate(tournament.attributes.endDate)!!.time
        )
    }

    /**
     * Clicking View Match List on card menu
     */
    override fun viewMatchList(tournament: TournamentData) {
        // Opens the match list only when at least one match has a start date; otherwise a toast is
        // shown.
        if(tournament.attributes.matchesWithStartDateCount > 0){
            val intent = Intent(requireActivity(), MatchesActivity::class.java)
            intent.putExtra("TOURNAMENT", tournament)
            startActivity(intent)
        }else{
            Toast.makeText(mContext, "Match List Unavailable", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clicking ticketing link on card menu
     */
    override fun openTicketingLink(link: String) {
        WebLinkManager.openWebLink(requireActivity(), link)
    }

    /**
     * Clicking View Draw on card menu
     */
    override fun viewDraw(tournament: TournamentData) {
        // Joins the site base string, "matches/", the id and "?tab=1"; id 123 gives
        // <base>matches/123?tab=1, so the base must end with a slash.
        val link =
            "${mContext.getString(R.string.website_wst)}matches/" +
                    "${tournament.id}?tab=1"
        WebLinkManager.openWebLink(requireActivity(), link)
    }

    /**
     * Clicking Tournament Information Page on card menu
     */
    override fun openInformationLink(informationPage: String) {
        WebLinkManager.openWebLink(requireActivity(), informationPage)
    }


    /**
     * Add tournament to phone calendar
     */
    private fun addEvent(title: String, location: String, begin: Long, end: Long) {
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )

        builder.setTitle("Tournament Reminder")
        builder.setMessage("Would you like to add a reminder to your calendar?")

        // The calendar intent is built only on OK; Cancel just closes the dialog.
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            Log.d(TAG, "addEvent: ")
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)

            // Without a calendar app that handles ACTION_INSERT, startActivity would throw
            // ActivityNotFoundException, so nothing happens in that case.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            }
        }
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
        }
        builder.show()
    }

    /**
     * Observe data fetching then create recyclerview on completion
     */
    private val dataObserver = Observer<Resource<List<TournamentData>>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // !! assumes a SUCCESS result always carries data.
                tournamentsList = it.data!!
                addTournamentData()

                // Once loaded, pull-to-refresh stays disabled; only choosing a season enables it
                // again.
                binding.swipeRefresh.isRefreshing = false
                binding.swipeRefresh.isEnabled = false

            }
            // LOADING leaves the indicator that setupTournaments turned on.
            Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
            else -> {
                // Every other status stops the indicator and shows a toast; the list already on
                // screen is kept.
                binding.swipeRefresh.isRefreshing = false
                binding.swipeRefresh.isEnabled = false
                Toast.makeText(mContext, "Unable to load tournaments", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Method for filling the tournaments adapter.
     */
    private fun addTournamentData() {
        // Local Data
        val context = requireContext()

        // Tournament list adapter
        val adapter = TournamentListAdapter(context, this)

        // Adapter position of the single current or next card; stays 0 if every tournament is
        // past.
        var scrollPosition = 0

        // Makes sure only one tournament gets the highlighted card; this assumes the list comes in
        // date order.
        var hasAddedFirstFuture = false
        tournamentsList?.let {
            val currentDate = Date()

            for (data in it) {
                val tournamentStart = DateUtil.getDate(data.attributes.startDate)
                val tournamentFinish = DateUtil.getDate(data.attributes.endDate)

                // Adjust finish date so show a day after (for time of day)
                val calendar = Calendar.getInstance()
                calendar.time = tournamentFinish
                // Moves the finish one day later, so a tournament whose end parses to 2024-05-05
                // 00:00 counts as past only after 2024-05-06 00:00.
                calendar.add(Calendar.DATE, 1)
                val newFinishDate = calendar.time

                // Past tournaments are appended in list order before the highlighted card.
                if (currentDate.after(newFinishDate)) {
                    adapter.addEventPast(data)
                } else if (currentDate.after(tournamentStart) &&
                    currentDate.before(newFinishDate) &&
                    !hasAddedFirstFuture
                ) {
                    // The first tournament running now becomes "Current Event"; a second running
                    // tournament falls to the upcoming branch.
                    adapter.addEventNext(Pair("Current Event", data))
                    // itemCount - 1 is the position of the card just added.
                    scrollPosition = adapter.itemCount - 1
                    hasAddedFirstFuture = true
                } else {
                    // Not past and not highlighted as running: the first such tournament becomes
                    // "Next Event" and the rest are upcoming.
                    if (hasAddedFirstFuture) {
                        adapter.addEventUpcoming(data)
                    } else {
                        adapter.addEventNext(Pair("Next Event", data))
                        scrollPosition = adapter.itemCount - 1
                        hasAddedFirstFuture = true
                    }
                }
            }
        }

        // Provide a layout manager for recycler view
        binding.tournamentRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )

        // Set the adapter for recycler view container
        binding.tournamentRecycler.adapter = adapter
        binding.tournamentRecycler.itemAnimator = DefaultItemAnimator()
        // Jumps straight to the highlighted card without animation.
        binding.tournamentRecycler.scrollToPosition(scrollPosition)

        // Keep the month header in sync with the scrolled tournament
        binding.tournamentRecycler.clearOnScrollListeners()
        // Listeners are cleared first, so each reload leaves exactly one month-sync listener.
        binding.tournamentRecycler.addOnScrollListener(object :
                androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    Log.d(TAG, "onScrolled: ")

                    // Scrolling down uses the first fully visible row and scrolling up the last;
                    // both return -1 when no row is fully visible, which the check below skips.
                    val position =
                        if (dy > 0) {
                            (binding.tournamentRecycler.layoutManager as LinearLayoutManager)
                                .findFirstCompletelyVisibleItemPosition()
                        } else {
                            (binding.tournamentRecycler.layoutManager as LinearLayoutManager)
                                .findLastCompletelyVisibleItemPosition()
                        }
                    if (position >= 0) {
                        // Uses the adapter position as an index into tournamentsList, so this
                        // relies on the adapter keeping one row per tournament in list order.
                        val date = DateUtil.getDate(tournamentsList!![position].attributes.startDate)
                        val localDate = DateUtil.getLocalDate(date!!)

                        val calendar = Calendar.getInstance()
                        calendar.time = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
                        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, matching
                        // Month.value.
                        val month = calendar.get(Calendar.MONTH) + 1
                        val year = calendar.get(Calendar.YEAR)

                        // Month-year pairs are unique, so at most one index matches.
                        monthYearPairs.forEachIndexed { index, pair ->
                            if (pair.first.value == month && pair.second == year) {
                                // Reselects only when the month changes, so scrolling within one
                                // month does not restart the strip's scroll.
                                if (index != startingSelectedDateIndex) {
                                    // On the row scrolled to at load time it jumps at once;
                                    // otherwise it animates through CenterSmoothScroller.
                                    if(position == scrollPosition) {
                                        binding.dateRecycler.scrollToPosition(index)
                                    }else{
                                        binding.dateRecycler.smoothScrollToPosition(index)
                                    }

                                    dateAdapter.selectItem(index)
                                }
                                startingSelectedDateIndex = index
                            }
                        }
                    }
                }
            })
    }

    /**
     * Top Header of months and years
     */
    private fun createTournamentDateHeader() {
        monthYearPairs = mutableListOf()
        // Reset so that the previous season's highlighted index does not carry over.
        startingSelectedDateIndex = -1
        // The range starts on the first of the start month and steps one month up to endDate; a
        // start of 2023-07-15 and an end of 2024-05-05 give 11 months, July to May. Starting on
        // the 15th would end at 2024-04-15 and drop May.
        val currentDate = DateUtil.getLocalDate(Date())
        (startDate.withDayOfMonth(1)..endDate type Pair(Calendar.MONTH, 1L)).forEachIndexed { index, date ->

            Log.d(TAG, "${date.month} ${date.year} $date ")

            monthYearPairs.add(Pair(date.month, date.year))

            if (currentDate.month == date.month && currentDate.year == date.year) {
                // If today's month is outside the season, startingSelectedDateIndex stays -1.
                startingSelectedDateIndex = index
                startingMonthYearPair = Pair(currentDate.month, currentDate.year)
            }
        }

        // The adapter gets this same list, so indexes passed to selectItem line up with
        // monthYearPairs.
        dateAdapter = TournamentDateAdapter(requireContext(), monthYearPairs, this)

        binding.dateRecycler.layoutManager = CenterLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.dateRecycler.adapter = dateAdapter
        // When today's month lies in the season, the strip opens on it and highlights it.
        binding.dateRecycler.scrollToPosition(startingSelectedDateIndex)
        dateAdapter.selectItem(startingSelectedDateIndex)
    }

    /**
     * TournamentDateAdapter.ClickListener
     */
    override fun selectedMonth(monthYearPair: Pair<Month, Int>) {
        Log.d(TAG, "selectedMonth: ")

        tournamentsList?.let {
            // Scans in list order and stops at the first tournament starting in the chosen month;
            // if none matches, nothing scrolls.
            for (i in it.indices) {
                val data = it[i]
                val calendar = Calendar.getInstance()
                calendar.time = DateUtil.getDate(data.attributes.startDate)
                val month = calendar.get(Calendar.MONTH) + 1
                val year = calendar.get(Calendar.YEAR)

                // Scroll to the first tournament found in that month.
                if (monthYearPair.first.value == month && monthYearPair.second == year) {
                    (binding.tournamentRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        i,
                        0
                    )
                    return
                }
            }
        }
    }

    // REFRESH =========================================================================================
    override fun onResume() {
        // A screen view is recorded on every resume, including returning from the match list or
        // the calendar.
        super.onResume()

        // Record a screen view
        Analytics.recordScreenView("Tournaments", TAG)
    }

    /* HORIZONTAL DATE SCROLL =========================================================================================================================================== */
    class DateProgression(
        override val start: LocalDate,
        override val endInclusive: LocalDate,
        val type: Int = 1,
        val step: Long = 1
    ) : Iterable<LocalDate>,
        ClosedRange<LocalDate> {
        /**
         * Each call makes a fresh iterator, so the same range can be walked more than once.
         */
        override fun iterator(): Iterator<LocalDate> {
            return DateIterator(start, endInclusive, type, step)
        }

        /**
         * Used infix, so that start..end type Pair(Calendar.MONTH, 1L) copies the bounds with a
         * new unit and step.
         */
        infix fun type(pair: Pair<Int, Long>): DateProgression {
            return DateProgression(start, endInclusive, pair.first, pair.second)
        }
    }

    /**
     * Returns the current date and then moves it forward by step units of the given Calendar
     * field, either days or months.
     */
    class DateIterator(
        val startDate: LocalDate,
        val endDateInclusive: LocalDate,
        val type: Int,
        val step: Long
    ) : Iterator<LocalDate> {
        private var currentDate = startDate
        /**
         * The end is inclusive: a date equal to endDateInclusive is still returned.
         */
        override fun hasNext() = currentDate <= endDateInclusive
        override fun next(): LocalDate {
            // The value is captured before advancing, so start is the first element.
            val next = currentDate
            when (type) {
                Calendar.DATE -> currentDate = currentDate.plusDays(step)
                Calendar.MONTH -> currentDate = currentDate.plusMonths(step)
            }
            return next
        }
    }

    /**
     * Declared inside the fragment, so .. on LocalDate gives a DateProgression only within this
     * class.
     */
    operator fun LocalDate.rangeTo(other: LocalDate): DateProgression {
        return DateProgression(this, other)
    }

    /**
     * Pads the list so that the first and last items can sit in the middle, and centres the target
     * of smooth scrolls.
     */
    class CenterLayoutManager : LinearLayoutManager {

        /**
         * Set in onAttachedToWindow; measuring an item before attachment would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var recyclerView: RecyclerView

        constructor(context: Context) : super(context)

        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        )

        constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes)

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            // On an empty layout it measures item 0 once, so the side padding is set before the
            // first real layout; the view then goes back to the pool.
            if (childCount == 0 && state.itemCount > 0) {
                val child = recycler.getViewForPosition(0)
                measureChildWithMargins(child, 0, 0)
                recycler.recycleView(child)
            }
            super.onLayoutChildren(recycler, state)
        }

        override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
            val lp = child.layoutParams as ViewGroup.LayoutParams
            // The adapter position is read before measuring, to decide whether this item sets the
            // padding.
            val adapterPosition =
                (lp as androidx.recyclerview.widget.RecyclerView.LayoutParams).viewAdapterPosition
            super.measureChildWithMargins(child, widthUsed, heightUsed)

            if (adapterPosition == 0 || adapterPosition == itemCount - 1) {
                if (orientation == HORIZONTAL) {
                    // Padding is half of the spare width: a list 1080 wide with an item 200 wide
                    // gives 440; coerceAtLeast keeps it at 0 when the item is wider than the list.
                    val padding = ((width - child.measuredWidth) / 2).coerceAtLeast(0)
                    if (!reverseLayout) {
                        // The first item sets both sides; the last item then only resets the end,
                        // using its own width.
                        if (adapterPosition == 0) {
                            recyclerView.setPaddingRelative(
                                padding, recyclerView.paddingTop, padding,
                                recyclerView.paddingBottom
                            )
                        }
                        if (adapterPosition == itemCount - 1) {
                            recyclerView.setPaddingRelative(
                                recyclerView.paddingStart, recyclerView.paddingTop, padding,
                                recyclerView.paddingBottom
                            )
                        }
                    } else {
                        if (adapterPosition == 0) {
                            recyclerView.setPaddingRelative(
                                padding, recyclerView.paddingTop, padding,
                                recyclerView.paddingBottom
                            )
                        }
                        // In reversed layout the last item resets the start side instead.
                        if (adapterPosition == itemCount - 1) {
                            recyclerView.setPaddingRelative(
                                padding, recyclerView.paddingTop, recyclerView.paddingEnd,
                                recyclerView.paddingBottom
                            )
                        }
                    }
                }
            }
        }

        override fun onAttachedToWindow(view: RecyclerView) {
            // Stores the view before super so that later measuring can pad it.
            recyclerView = view
            super.onAttachedToWindow(view)
        }

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            // The state is ignored; every smooth scroll uses the centring scroller.
            val centerSmoothScroller =
                CenterSmoothScroller(recyclerView.context)
            centerSmoothScroller.targetPosition = position
            startSmoothScroll(centerSmoothScroller)
        }

        private class CenterSmoothScroller(context: Context) :
            LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Returns the shift that puts the view's centre on the box's centre: box 0..1080
                // (centre 540) and view 900..1100 (centre 1000) give -460.
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // 150 ms per inch divided by density gives ms per pixel; at 440 dpi that is about
                // 0.34 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

        }

        companion object {
            private const val MILLISECONDS_PER_INCH = 150f
        }
    }
}
