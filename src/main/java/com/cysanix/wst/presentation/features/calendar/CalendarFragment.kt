/*
 * Shows a scrollable month calendar that marks tournament date ranges with colour bands, above a
 * list of tournaments. onCreateView inflates the data-bound layout and stores the binding, then
 * onViewCreated builds the list adapter and a CalendarBinder and starts two observers on the view
 * model. Each calendar view state that carries tournament data runs a full calendar setup through
 * CalendarBinder, which supplies the day and month-header binders, the arrow clicks and the day
 * cell size. Whenever the shown month changes, CalendarBinder passes it back to the view model
 * through setCurrentMonth, while the list is filled separately from viewModel.tournaments.
 */
package com.cysanix.wst.presentation.features.calendar

import adapter.TournamentAdapter
import analytics.ScreenView
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cysanix.wst.R
import com.cysanix.wst.databinding.FragmentCalendarBinding
import com.cysanix.wst.presentation.common.AppExecutors
import com.cysanix.wst.presentation.entities.TournamentSummaryItem
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import dates.daysOfWeek
import decoration.ItemSpacingDecoration
import extensions.dpToPx
import extensions.observeChanges
import extensions.openCustomTab
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject

class CalendarFragment : BaseFragment() {

    /**
     * Read in onViewCreated when the adapter is built; being lateinit, any read before injection
     * throws.
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Assigned only in onCreateView, so every method that reaches views through it must run after
     * that.
     */
    private lateinit var binding: FragmentCalendarBinding
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: CalendarViewModel by viewModels()

    /**
     * Only called because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_calendar, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentCalendarBinding>(
        inflater,
        R.layout.fragment_calendar,
        container,
        false
    ).apply {
        // Stored so the observers and CalendarBinder can reach the views after onCreateView
        // returns.
        binding = this
        viewModel = this@CalendarFragment.viewModel
        // Ties the layout's bound expressions to the view lifecycle, so they stop updating once
        // the view is destroyed.
        lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)
    }.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item pops this screen and consumes the event; any other item goes to the
        // superclass.
        return if (item.itemId == R.id.calendar_menu_close) {
            findNavController().popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three click arguments are ignored, so tapping any tournament opens the same
        // tournament centre URL in a custom tab, with the primary colour passed for both colour
        // arguments.
        val tournamentAdapter = TournamentAdapter(appExecutors = appExecutors) { _, _, _ ->
            requireContext().openCustomTab(
                getString(R.string.tournament_centre_url),
                resources.getColor(R.color.colorPrimary),
                resources.getColor(R.color.colorPrimary)
            )
        }

        // One binder instance serves the first calendar setup and every later setup.
        val calendarBinder = CalendarBinder()

        // The list is set up before the observers start, so the first tournaments emission already
        // has an adapter attached.
        setupRecyclerView(adapter = tournamentAdapter)
        observeViewState(binder = calendarBinder)

        observeTournaments(adapter = tournamentAdapter)
    }

    private fun setupRecyclerView(adapter: TournamentAdapter) {
        binding.calendarEventsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter

            // 16dp converted to pixels for the first spacing argument; the other two are zero.
            val spacingItemDecoration = ItemSpacingDecoration(16.dpToPx, 0, 0)

            addItemDecoration(spacingItemDecoration)

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Marks the decorations as dirty so item offsets are computed again.
            invalidateItemDecorations()
        }
    }

    private fun observeViewState(binder: CalendarBinder) {
        // If either the tournaments wrapper or its data is null, the emission is ignored.
        // Otherwise the whole calendar is set up again and the current month is reset to today's
        // month, matching the month that setup scrolls to.
        viewModel.calendarViewState.observeChanges(viewLifecycleOwner) { viewState ->
            viewState.tournaments?.data?.let { tournaments ->
                bindCalendarView(tournaments, binder)
                viewModel.setCurrentMonth(YearMonth.now())
            }
        }
    }

    private fun observeTournaments(adapter: TournamentAdapter) {
        // Whatever list this emits replaces the adapter's items; the calendar plays no part in it.
        viewModel.tournaments.observeChanges(viewLifecycleOwner) { tournaments ->
            adapter.updateItems(tournaments)
        }
    }

    private fun bindCalendarView(
        tournaments: List<TournamentSummaryItem>,
        binder: CalendarBinder
    ) {
        // Used by the month header, where its index order gives the order of the legend letters.
        val daysOfWeek = daysOfWeek()
        val currentMonth = YearMonth.now()
        // Twelve months back and twelve forward give 25 months in all; from a current month of
        // June, the range runs from the June before to the June after.
        val rangePreviousMonths = 12L
        val rangeFollowingMonths = 12L
        val firstMonth = currentMonth.minusMonths(rangePreviousMonths)
        val lastMonth = currentMonth.plusMonths(rangeFollowingMonths)
        // Taken from the default locale, for example Sunday in the US locale and Monday in many
        // European ones.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        binding.calendarView.apply {
            // The binders and the day size are all set before setup, so the first layout uses
            // them.
            dayBinder = binder.createDayBinder(tournaments)
            monthHeaderBinder = binder.createMonthHeaderBinder(daysOfWeek)
            // Called as the calendar scrolls to a month, which updates the title and the view
            // model.
            monthScrollListener = { binder.onMonthChanged(it) }

            binder.setNavigationClicks()

            val (width, height) = binder.getCalendarDaySize()
            daySize = Size(width, height)

            setup(
                startMonth = firstMonth,
                endMonth = lastMonth,
                firstDayOfWeek = firstDayOfWeek
            )

            // Show current month and scroll to it
            scrollToMonth(currentMonth)
        }
    }

    /**
     * Reports a screen view named "Calendar" together with this fragment.
     */
    override fun trackScreen() {
        analytics.trackScreen(
            ScreenView("Calendar"),
            this
        )
    }

    /**
     * An inner class, so it uses the fragment's binding, viewModel and context, and can only be
     * used while the fragment has a view.
     */
    private inner class CalendarBinder {

        private fun previousClick(calendarView: CalendarView, view: View) {
            // Steps one month back from the first visible month; if no month is visible, the click
            // does nothing.
            calendarView.findFirstVisibleMonth()?.let { month ->
                calendarView.smoothScrollToMonth(month.yearMonth.previous)
            }
        }

        private fun nextClick(calendarView: CalendarView, view: View) {
            // Same as previousClick but one month forward.
            calendarView.findFirstVisibleMonth()?.let { month ->
                calendarView.smoothScrollToMonth(month.yearMonth.next)
            }
        }

        fun setNavigationClicks() {
            // The calendar view is read once and captured by both click listeners.
            val calendarView = binding.calendarView
            binding.previousMonthImageView.setOnClickListener { view ->
                previousClick(calendarView, view)
            }
            binding.nextMonthImageView.setOnClickListener { view ->
                nextClick(calendarView, view)
            }
        }

        @SuppressLint("SetTextI18n")
        fun onMonthChanged(it: CalendarMonth) {
            val year = it.yearMonth.year.toString()
            // The pattern MMMM gives the full month name in the default locale, so the title reads
            // as the month name followed by the year number.
            val month = DateTimeFormatter.ofPattern("MMMM").format(it.yearMonth)
            binding.monthNameTextView.text = "$month $year"

            // Lets the view model track the month now in view.
            viewModel.setCurrentMonth(it.yearMonth)
        }

        fun getCalendarDaySize(): Pair<Int, Int> {
            val displayMetrics = DisplayMetrics()
            // The width comes from the default display, not from the calendar view's own width.
            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val screenWidth = displayMetrics.widthPixels.toFloat()
            // 16dp of padding on each side of the calendar.
            val horizontalPadding = (16.dpToPx + 16.dpToPx).toFloat()
            val availableWidth = screenWidth - horizontalPadding
            // Truncating rounds down, so seven days never exceed the available width. If 16dp is
            // 48px on a 1080px screen, the available width is 984, 984 / 7 = 140.57, and the day
            // is 140px wide.
            val width = (availableWidth / 7f).toInt()
            // The height is 60% of the width, truncated, so a 140px day is 84px tall.
            val height = (width * 0.6).toInt()

            return Pair(width, height)
        }

        fun createDayBinder(tournaments: List<TournamentSummaryItem>): DayBinder<DayContainer> {
            // bind runs for each day cell the calendar shows, and cells are reused across days, so
            // each call sets the text, overlays and alpha for the day it is given.
            return object : DayBinder<DayContainer> {
                override fun create(view: View) = DayContainer(view)
                override fun bind(container: DayContainer, day: CalendarDay) {
                    container.dayText.text = day.date.dayOfMonth.toString()

                    // May be null; then both colours stay null and both flags are false, so the
                    // cell is reset to the plain background.
                    val tournamentsForDay: List<TournamentSummaryItem>? =
                        viewModel.filterTournamentsForDay(tournaments, day)

                    // Only the first two tournaments of a day are drawn; with three on one day,
                    // the third has no colour on the cell.
                    val primaryColour = tournamentsForDay?.getOrNull(0)?.colour
                    val secondaryColour = tournamentsForDay?.getOrNull(1)?.colour

                    // Checks every tournament of the day, not only the two whose colours are
                    // drawn.
                    val isStartOfEvent =
                        tournamentsForDay?.any { it.startDate == day.date } ?: false
                    val isEndOfEvent = tournamentsForDay?.any { it.endDate == day.date } ?: false
                    // True only when the day has at least two tournaments.
                    val isDateOverlap = primaryColour != null && secondaryColour != null

                    // Shows the marker on start days, tinted with the first tournament's colour.
                    bindSelectionVisibility(container, isStartOfEvent, primaryColour)

                    bindStartSelection(
                        container = container,
                        primaryColour = primaryColour,
                        secondaryColour = secondaryColour,
                        isStartOfEvent = isStartOfEvent,
                        isEndOfEvent = isEndOfEvent,
                        isDateOverlap = isDateOverlap,
                    )

                    bindEndSelection(
                        container = container,
                        secondaryColour = secondaryColour,
                        isStartOfEvent = isStartOfEvent,
                        isEndOfEvent = isEndOfEvent,
                        isDateOverlap = isDateOverlap,
                    )

                    // Runs last and changes only the day text.
                    applyDayAlpha(day, container)
                }
            }
        }

        fun createMonthHeaderBinder(daysOfWeek: Array<DayOfWeek>): MonthHeaderFooterBinder<LegendContainer> {
            // The legend layout's tag marks a header that has already been filled, so the letters
            // are written only the first time a container is bound and are kept after that. Each
            // child is cast to TextView and indexed into daysOfWeek, so a child that is not a
            // TextView, or more children than days, throws. The letter is the first letter of the
            // enum name, so MONDAY gives "M".
            return object : MonthHeaderFooterBinder<LegendContainer> {
                override fun create(view: View) = LegendContainer(view)
                override fun bind(container: LegendContainer, month: CalendarMonth) {
                    if (container.legendLayout.tag == null) {
                        container.legendLayout.tag = month.yearMonth

                        container.legendLayout.children.map { it as TextView }
                            .forEachIndexed { index, textView ->
                                textView.text = daysOfWeek[index].name.first().toString()
                            }
                    }
                }
            }
        }

        fun bindSelectionVisibility(
            container: DayContainer,
            isStartDate: Boolean,
            colour: Int?
        ) {
            // GONE also removes the marker from layout, not just from view.
            container.selectedDateView.visibility = if (isStartDate) View.VISIBLE else View.GONE

            if (container.selectedDateView.visibility == View.VISIBLE) {
                // Falls back to the app's primary colour when the first tournament has no colour.
                DrawableCompat.setTint(
                    container.selectedDateView.background,
                    colour ?: ContextCompat.getColor(container.selectedDateView.context, R.color.colorPrimary)
                )
            }
        }

        /**
         * Clears the image, the colour filter and the background colour left by an earlier day
         * this cell showed.
         */
        private fun resetDayBackground(view: ImageView) {
            view.apply {
                setImageResource(android.R.color.transparent)
                clearColorFilter()
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorDarkGrey
                    )
                )
            }
        }

        /**
         * Draws the first tournament on the primary layer. Overlap cases are checked first, so an
         * overlapping start or end day gets a cap in the primary colour over the secondary colour;
         * a lone start or end gets the cap over dark grey; a middle day is filled with the primary
         * colour. A one-day event counts as a start, since that branch is checked before the end.
         */
        fun bindStartSelection(
            primaryColour: Int?,
            isStartOfEvent: Boolean,
            isDateOverlap: Boolean,
            container: DayContainer,
            secondaryColour: Int?,
            isEndOfEvent: Boolean,
        ) {
            if (primaryColour != null) {
                container.primaryBackgroundView.apply {
                    if (isStartOfEvent && isDateOverlap) {
                        setImageResource(R.drawable.ic_calendar_selected_date_start)
                        setColorFilter(primaryColour, PorterDuff.Mode.SRC_IN)
                        // Cannot throw when called from the day binder, because isDateOverlap is
                        // true only when both colours are non-null.
                        requireNotNull(secondaryColour) { "Secondary colour should never be null if colours are overlapping" }
                        setBackgroundColor(secondaryColour)
                    } else if (isEndOfEvent && isDateOverlap) {
                        setImageResource(R.drawable.ic_calendar_selected_date_end)
                        setColorFilter(primaryColour, PorterDuff.Mode.SRC_IN)
                        // On an overlapping end day, the area behind the end cap is filled with
                        // the second event's colour.
                        setBackgroundColor(requireNotNull(secondaryColour))
                    } else if (isStartOfEvent) {
                        setImageResource(R.drawable.ic_calendar_selected_date_start)
                        setColorFilter(primaryColour, PorterDuff.Mode.SRC_IN)
                        setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkGrey))
                    } else if (isEndOfEvent) {
                        setImageResource(R.drawable.ic_calendar_selected_date_end)
                        setColorFilter(primaryColour, PorterDuff.Mode.SRC_IN)
                        setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkGrey))
                    } else {
                        container.primaryBackgroundView.setBackgroundColor(primaryColour)
                    }
                }
            } else {
                resetDayBackground(view = container.primaryBackgroundView)
            }
        }

        /**
         * Draws the second tournament on the secondary layer. A day that is both start and end
         * gets the end cap, because the overlapping end branch comes first; a day that is neither
         * is filled with the secondary colour.
         */
        fun bindEndSelection(
            secondaryColour: Int?,
            isEndOfEvent: Boolean,
            isDateOverlap: Boolean,
            container: DayContainer,
            isStartOfEvent: Boolean,
        ) {
            // With no second tournament, the layer is reset to the plain background.
            if (secondaryColour != null) {
                container.secondaryBackgroundView.apply {
                    if (isEndOfEvent && isDateOverlap) {
                        setImageResource(R.drawable.ic_calendar_selected_date_end)
                        setColorFilter(secondaryColour, PorterDuff.Mode.SRC_IN)
                    } else if (isStartOfEvent) {
                        setImageResource(R.drawable.ic_calendar_selected_date_start)
                        setColorFilter(secondaryColour, PorterDuff.Mode.SRC_IN)
                    } else if (isEndOfEvent) {
                        setImageResource(R.drawable.ic_calendar_selected_date_end)
                        setColorFilter(secondaryColour, PorterDuff.Mode.SRC_IN)
                    } else {
                        container.secondaryBackgroundView.setBackgroundColor(secondaryColour)
                    }
                }
            } else {
                resetDayBackground(view = container.secondaryBackgroundView)
            }
        }

        fun applyDayAlpha(
            day: CalendarDay,
            container: DayContainer
        ) {
            // Days from the next or previous month shown to fill a week are faded to 60% opacity.
            val alpha = if (day.owner == DayOwner.THIS_MONTH) 1.0f else 0.6f
            container.dayText.alpha = alpha
        }

        inner class LegendContainer(view: View) : ViewContainer(view) {
            /**
             * Holds the row of weekday letters filled by the header binder.
             */
            val legendLayout: LinearLayout = view.findViewById(R.id.legendLayout)
        }

        inner class DayContainer(view: View) : ViewContainer(view) {
            /**
             * The four views are looked up once when a cell view is created, so bind does not
             * search the view tree again on reuse.
             */
            val dayText: TextView = view.findViewById(R.id.calendarDayText)
            val primaryBackgroundView: ImageView =
                view.findViewById(R.id.primaryBackgroundView)
            val secondaryBackgroundView: ImageView =
                view.findViewById(R.id.secondaryBackgroundView)
            val selectedDateView: View = view.findViewById(R.id.selectedDateView)
        }
    }
}
