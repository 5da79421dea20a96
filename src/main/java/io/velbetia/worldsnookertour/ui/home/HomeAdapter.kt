/*
 * Builds the home screen as one vertical RecyclerView that stacks rows of different kinds. The
 * host calls the add methods in display order. Each call appends a (view type, payload) pair to
 * `data` and refreshes the whole list. onCreateViewHolder picks an inner holder class by view
 * type, and onBindViewHolder casts the payload back to its type and binds it. The match header row
 * and the calendar row record their indices, so the update methods can swap their payloads in
 * place and refresh only that row. Holders send every tap to the host's ClickListener. The
 * favourite-player holder uses the adapter-wide `lastPosition` to decide whether to run entry
 * animations, and detaching the row clears them.
 */
package io.velbetia.worldsnookertour.ui.home

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import eightbitlab.com.blurview.RenderEffectBlur
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem
import io.velbetia.worldsnookertour.data.models.gamechanger.HomepagePromo
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.databinding.ItemHomeAggregatedHeaderBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeAggregatedNewsBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeAggregatedPromoBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeFavouritePlayerBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeFavouritePlayerPickerBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeFavouritePlayerPromptBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeFeaturedNewsBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeMatchHeaderBinding
import io.velbetia.worldsnookertour.databinding.ItemHomePromotionBinding
import io.velbetia.worldsnookertour.databinding.ItemHomeSectionSelectBinding
import io.velbetia.worldsnookertour.databinding.Videos2AggregatedLiveNowBinding
import io.velbetia.worldsnookertour.ui.news.NewsAdapter
import io.velbetia.worldsnookertour.ui.players.PlayerListAdapter
import io.velbetia.worldsnookertour.utils.WebLinkManager
import io.velbetia.worldsnookertour.videos2.models.Videos2Data
import io.velbetia.worldsnookertour.videos2.ui.view_holders.AggregatedLiveNowViewHolder

/**
 * mActivity is used only to open web links. The nullable mContext feeds layout managers,
 * animations and string lookups. childFragmentManager and lifecycle go to
 * FavouritePlayerTabsAdapter for the favourite player's tab pages.
 */
class HomeAdapter(
    private val mActivity: Activity,
    private val mContext: Context?,
    private val callback: ClickListener,
    private val childFragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each row pairs a view type constant with its payload. Rows that need no data carry 0 as a
     * placeholder. For each view type, the payload's runtime type must match the cast in
     * onBindViewHolder, and the add methods keep these pairs consistent.
     */
    private val data = ArrayList<Pair<Int, Any>>()
    /**
     * Index of the match header row in data, or -1 before addMatchHeader runs. Nothing adjusts it
     * later, so it stays correct only while no row is inserted or removed before it.
     */
    private var matchHeaderLocation = -1
    /**
     * Index of the calendar events row, or -1 before addCalendarEvents runs. Like
     * matchHeaderLocation, nothing updates it if earlier rows are added or removed.
     */
    private var calendarEventsLocation = -1
    /**
     * Highest layout position at which a favourite-player entry animation has started. Inner
     * holders share it, and it starts at -1 so a bind at position 0 still animates.
     */
    private var lastPosition = -1

    /**
     * The view type constants must stay distinct, because getItemViewType returns them and
     * onCreateViewHolder dispatches on them. A type with no branch there throws AssertionError.
     */
    companion object {
        private const val TAG = "HomeAdapter"

        /*
        VIEW TYPES
         */
        const val MATCH_HEADER = 0
        const val FEATURED_NEWS = 1
        const val AGGREGATED_FEED_HEADER = 2
        const val AGGREGATED_FEED_NEWS = 3
        const val AGGREGATED_FEED_PROMO = 4
        const val SECTION_SELECT = 5
        const val PROMOTION = 6
        const val FAVOURITE_PLAYER = 7
        const val FAVOURITE_PLAYER_PICKER = 8
        const val FAVOURITE_PLAYER_PROMPT = 9
        const val CALENDAR_EVENTS = 10

    }

    /**
     * Implemented by the host. Holders call these methods instead of handling the action
     * themselves. selectSection receives "PLAYERS" or "RANKINGS" from the section row. The whole
     * interface is also passed to AggregatedLiveNowViewHolder for the calendar row.
     */
    interface ClickListener {
        fun selectNewsArticle(newsItem: News)
        fun openMatch(match: MatchData, id: String)
        fun openTournament(tournament: TournamentAttributes?)
        fun selectSection(section: String)
        fun onPromoClicked(promo: HomepagePromo)
        fun openFavouritePlayerPicker()
        fun openPlayerProfile(player: PlayerData)
        fun onLoginClicked()
        fun onRegisterClicked()
        fun onLiveCalendarEventsClicked()
    }

    /**
     * Returns the backing list itself, not a copy. Changes made through it skip the notify calls
     * and leave the stored header and calendar indices unchanged.
     */
    fun getData() = data

    /**
     * After notifyDataSetChanged, itemCount equals data.size, so itemCount - 1 is the index of the
     * row just added. For example, adding the header after two rows stores index 2.
     */
    fun addMatchHeader(matches: List<Match>) {
        data.add(Pair(MATCH_HEADER, matches))
        notifyDataSetChanged()
        matchHeaderLocation = itemCount - 1
    }

    /**
     * Records the index the same way addMatchHeader does, so updateCalendarEvents can later
     * replace this row.
     */
    fun addCalendarEvents(calendarEvents: List<Videos2Data>) {
        data.add(Pair(CALENDAR_EVENTS, calendarEvents))
        notifyDataSetChanged()
        calendarEventsLocation = itemCount - 1
    }

    /**
     * Every add method calls notifyDataSetChanged, so adding several rows in a row rebinds all
     * visible rows after each one. The 0 payload is never read.
     */
    fun addSectionSelect() {
        data.add(Pair(SECTION_SELECT, 0))
        notifyDataSetChanged()
    }

    fun addFeaturedNews(newsList: List<News>) {
        data.add(Pair(FEATURED_NEWS, newsList))
        notifyDataSetChanged()
    }

    fun addPromotion(promo: HomepagePromo) {
        data.add(Pair(PROMOTION, promo))
        notifyDataSetChanged()
    }

    fun addFavouritePlayer(favPlayer: PlayerData) {
        data.add(Pair(FAVOURITE_PLAYER, favPlayer))
        notifyDataSetChanged()
    }

    fun addFavouritePlayerPicker() {
        data.add(Pair(FAVOURITE_PLAYER_PICKER, 0))
        notifyDataSetChanged()
    }

    fun addFavouritePlayerPrompt() {
        data.add(Pair(FAVOURITE_PLAYER_PROMPT, 0))
        notifyDataSetChanged()
    }

    fun addAggregatedHeader() {
        data.add(Pair(AGGREGATED_FEED_HEADER, 0))
        notifyDataSetChanged()
    }

    /**
     * AggregatedFeedItem can be shown as news or as a promo. The add method the caller picks fixes
     * the holder and therefore the click behaviour: open an article or open a web link.
     */
    fun addAggregatedNews(item: AggregatedFeedItem) {
        data.add(Pair(AGGREGATED_FEED_NEWS, item))
        notifyDataSetChanged()
    }

    fun addAggregatedPromo(item: AggregatedFeedItem) {
        data.add(Pair(AGGREGATED_FEED_PROMO, item))
        notifyDataSetChanged()
    }

    /**
     * True once addMatchHeader has stored an index.
     */
    private fun matchHeaderAdded() = matchHeaderLocation > -1

    /**
     * Replaces the header's payload at its stored index and notifies only that position, so
     * handleMatches runs again without rebinding other rows. Does nothing before addMatchHeader or
     * when data is empty.
     */
    fun updateMatchHeader(matches: List<Match>) {
        Log.d("HomeAdapter", "updateFeaturedMatch")
        if (!matchHeaderAdded()) return
        if (data.isEmpty()) return
        data[matchHeaderLocation] = Pair(MATCH_HEADER, matches)
        notifyItemChanged(matchHeaderLocation)
    }

    private fun calendarEventsAdded() = calendarEventsLocation > -1

    /**
     * Works like updateMatchHeader for the calendar row, relying only on the index stored by
     * addCalendarEvents.
     */
    fun updateCalendarEvents(calendarEvents: List<Videos2Data>) {
        if (!calendarEventsAdded()) return
        data[calendarEventsLocation] = Pair(CALENDAR_EVENTS, calendarEvents)
        notifyItemChanged(calendarEventsLocation)
    }

    /**
     * Each binding is inflated with attachToParent false, because RecyclerView attaches the item
     * view itself. Feature holders that need a Context receive the parent's.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            MATCH_HEADER -> {
                val binding = ItemHomeMatchHeaderBinding.inflate(inflater, parent, false)
                MatchHeaderViewHolder(binding)
            }

            CALENDAR_EVENTS -> {
                val binding = Videos2AggregatedLiveNowBinding.inflate(inflater, parent, false)
                // The live-now holder gets the adapter's own callback, so its taps reach the same
                // host listener.
                AggregatedLiveNowViewHolder(binding, mContext, callback)
            }

            FEATURED_NEWS -> {
                val binding = ItemHomeFeaturedNewsBinding.inflate(inflater, parent, false)
                FeaturedNewsViewHolder(parent.context, binding)
            }

            AGGREGATED_FEED_HEADER -> {
                val binding = ItemHomeAggregatedHeaderBinding.inflate(inflater, parent, false)
                AggregatedHeaderViewHolder(parent.context, binding)
            }

            AGGREGATED_FEED_NEWS -> {
                val binding = ItemHomeAggregatedNewsBinding.inflate(inflater, parent, false)
                AggregatedNewsViewHolder(binding)
            }

            AGGREGATED_FEED_PROMO -> {
                val binding = ItemHomeAggregatedPromoBinding.inflate(inflater, parent, false)
                AggregatedPromoViewHolder(binding)
            }

            SECTION_SELECT -> {
                val binding = ItemHomeSectionSelectBinding.inflate(inflater, parent, false)
                SectionSelectViewHolder(binding)
            }

            PROMOTION -> {
                val binding = ItemHomePromotionBinding.inflate(inflater, parent, false)
                PromotionViewHolder(binding)
            }

            FAVOURITE_PLAYER -> {
                val binding = ItemHomeFavouritePlayerBinding.inflate(inflater, parent, false)
                FavouritePlayerViewHolder(binding)
            }

            FAVOURITE_PLAYER_PICKER -> {
                val binding = ItemHomeFavouritePlayerPickerBinding.inflate(inflater, parent, false)
                FavouritePlayerPickerViewHolder(binding)
            }

            FAVOURITE_PLAYER_PROMPT -> {
                val binding = ItemHomeFavouritePlayerPromptBinding.inflate(inflater, parent, false)
                FavouritePlayerPromptViewHolder(binding)
            }

            else -> throw AssertionError("unhandled viewType: $viewType")
        }
    }

    /**
     * Dispatches on holder.itemViewType, which matches data[position].first because the holder was
     * created for that type. The unchecked casts depend on the add methods storing the matching
     * payload type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            MATCH_HEADER -> {
                val matches = data[position].second as List<Match>
                (holder as MatchHeaderViewHolder).bind(matches)
            }

            CALENDAR_EVENTS -> {
                val calendarEvents = data[position].second as MutableList<Videos2Data>
                (holder as AggregatedLiveNowViewHolder).bind(calendarEvents)
            }

            FEATURED_NEWS -> {
                val newsList = data[position].second as List<News>
                (holder as FeaturedNewsViewHolder).bind(newsList)
            }

            // This row's layout has fixed content, so there is nothing to bind.
            AGGREGATED_FEED_HEADER -> {
            }

            AGGREGATED_FEED_NEWS -> {
                val aggregatedItem = data[position].second as AggregatedFeedItem
                (holder as AggregatedNewsViewHolder).bind(aggregatedItem)
            }

            AGGREGATED_FEED_PROMO -> {
                val aggregatedItem = data[position].second as AggregatedFeedItem
                (holder as AggregatedPromoViewHolder).bind(aggregatedItem)
            }

            SECTION_SELECT -> {
                (holder as SectionSelectViewHolder).bind()
            }

            PROMOTION -> {
                val promo = data[position].second as HomepagePromo
                (holder as PromotionViewHolder).bind(promo)
            }

            FAVOURITE_PLAYER -> {
                val favPlayer = data[position].second as PlayerData
                (holder as FavouritePlayerViewHolder).bind(favPlayer)
            }

            FAVOURITE_PLAYER_PICKER -> {
                (holder as FavouritePlayerPickerViewHolder).bind()
            }

            FAVOURITE_PLAYER_PROMPT -> {
                (holder as FavouritePlayerPromptViewHolder).bind()
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Taking the type from the stored pair means RecyclerView recycles holders only among rows of
     * the same kind.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].first
    }

    /**
     * Clears any animation left on the favourite player row's root view and animated child views
     * when the row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only the favourite-player row starts animations, so it is the only one that needs
        // clearing.
        if (holder.itemViewType == FAVOURITE_PLAYER) {
            (holder as FavouritePlayerViewHolder).clearAnimation()
        }
    }

    /**
     * Shows the current live match in a detail card above a horizontal list of further matches. It
     * also implements MatchHeaderAdapter.ClickListener, so taps in that list come back through
     * openMatch.
     */
    inner class MatchHeaderViewHolder(
        private val binding: ItemHomeMatchHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root), MatchHeaderAdapter.ClickListener {

        private val TAG = "MatchHeaderViewHolder"
        private val LIVE_REFRESH_DELAY: Long = 60000
        private val REFRESH_DELAY: Long = 300000
        /**
         * The layout's height is read once, when the holder is created. It is restored whenever
         * the header is shown again after being collapsed to zero.
         */
        private val rootHeight = binding.root.layoutParams.height

        fun bind(matches: List<Match>) {
            handleMatches(matches)
        }

        /**
         * Example: 3 Live, 2 Suspended and 6 Scheduled matches produce a 10-item list ordered
         * live, suspended, scheduled. The first item fills the card, and items 1 to 7 fill the
         * horizontal list.
         */
        private fun handleMatches(matches: List<Match>) {
            Log.d(TAG, "handleMatches: ${matches.size}")
            // An empty list returns early, leaving the row exactly as it was last bound.
            if (matches.isEmpty()) return
            // Matches whose status is none of "Live", "Scheduled", "Suspended" or "Completed" land
            // in no list and are never shown.
            val completed = ArrayList<Match>()
            val scheduled = ArrayList<Match>()
            val live = ArrayList<Match>()
            val suspended = ArrayList<Match>()

            /*
            Split matches into lists by status
             */
            for (m in matches) when (m.attributes.status) {
                "Live" -> live.add(m)
                "Scheduled" -> scheduled.add(m)
                "Suspended" -> suspended.add(m)
                "Completed" -> completed.add(m)
            }
            /*
            Check if there are live or upcoming matches
             */
            if (live.isEmpty() && scheduled.isEmpty()) {
                /*
                No live or upcoming matches, hide header
                 */
                binding.root.layoutParams.height = 0
                // The row is collapsed to zero height instead of being removed from data, so
                // matchHeaderLocation stays valid. Matches that are only completed or suspended
                // hide the header this way.
                binding.root.requestLayout()
            } else {
                binding.root.layoutParams.height = rootHeight
                binding.root.requestLayout()

                /*
               Check for extra room for suspended and scheduled matches
                */
                if (live.size <= 8) {
                    // Room is counted up to 8 entries. With 3 live matches, extraRoom is 5, and up
                    // to 5 suspended and then up to 5 scheduled matches are appended. Both
                    // sublists use the same extraRoom, so the total can pass 8. With more than 8
                    // live matches nothing is appended.
                    val extraRoom =
                        8 - live.size
                    live.addAll(
                        suspended.subList(
                            0,
                            if (suspended.size >= extraRoom) extraRoom else suspended.size
                        )
                    )
                    live.addAll(
                        scheduled.subList(
                            0, if (scheduled.size >= extraRoom) extraRoom else scheduled.size
                        )
                    )
                }
                // live cannot be empty here. Either it already held live matches, or scheduled was
                // non-empty and extraRoom was 8, so at least one scheduled match was appended. The
                // first entry's tournament feeds both the header binding and the tournament tap.
                val tournament = live[0].attributes.tournament
                binding.tournamentAttributes = tournament

                // The first live match is shown in the header, so the list starts after it
                var startIndex = 1
                /*
                Set up the header before displaying it
                 */
                if (live[0].attributes.status == "Live") {
                    // A genuinely live first entry fills the detail card, and the horizontal list
                    // starts after it.
                    applyMatchBinding(live[0])

                } else {
                    /*
                    No live matches
                     */
                    hideHeader()
                    // The first entry is suspended or scheduled, so the card is hidden and the
                    // list starts at 0 to keep that entry visible.
                    startIndex = 0
                }
                /*
                Set up the header listbox
                 */
                val adapter = MatchHeaderAdapter(this)
                // A new layout manager and adapter are created on every bind, so a rebind from
                // updateMatchHeader replaces the list's previous contents.
                binding.recycler.layoutManager =
                    LinearLayoutManager(this@HomeAdapter.mContext, RecyclerView.HORIZONTAL, false)
                binding.recycler.adapter = adapter
                // mid caps the end index at 8. With 10 entries and startIndex 1, subList(1, 8)
                // shows 7 matches. With a single live match, subList(1, 1) is empty and that match
                // appears only in the card.
                val mid =
                    if (live.size < 8) live.size else {
                        8
                    }
                adapter.submitList(live.subList(startIndex, mid))


                /*
                Open the tournament on click
                 */
                binding.tournamentContainer.setOnClickListener {
                    callback.openTournament(tournament = tournament)
                }
            }
        }

        private fun hideHeader() {
            /*
            No live match
             */
            binding.matchDetails.root.visibility = View.GONE
        }

        /**
         * The card gets the match attributes plus a TournamentData built from the match's
         * tournament and its tournamentID. The !! operators throw if either is null. Tapping the
         * card opens this match.
         */
        private fun applyMatchBinding(match: Match) {
            binding.matchDetails.match =
                match.attributes


            binding.matchDetails.tournament =
                TournamentData(
                    match.attributes?.tournament!!,
                    match.attributes?.tournament?.tournamentID!!,
                    null,
                    null
                )
            binding.matchDetails.root.setOnClickListener {
                callback.openMatch(match.attributes, match.id)
            }
            /*
                    Finally, display header
                     */
            binding.matchDetails.root.visibility = View.VISIBLE
            // The "match suspended" label text is read from resources only when mContext is
            // available.
            if (match.attributes.status == "Suspended") {
                if (mContext != null)
                    binding.matchDetails.matchComplete.text =
                        mContext.getString(R.string.label_match_suspended)
                binding.matchDetails.matchComplete.visibility = View.VISIBLE
            }
        }

        /**
         * Taps from the horizontal list are forwarded with the same attributes-and-id arguments as
         * a tap on the card.
         */
        override fun openMatch(match: Match) {
            callback.openMatch(
                match.attributes,
                match.id
            )
        }
    }

    /**
     * Shows the featured news list inside this row, with a fresh NewsAdapter on every bind.
     * Article taps are forwarded to the host.
     */
    inner class FeaturedNewsViewHolder(
        private val context: Context,
        private val binding: ItemHomeFeaturedNewsBinding,
    ) :
        RecyclerView.ViewHolder(binding.root), NewsAdapter.ClickListener {

        fun bind(newsList: List<News>) {
            Log.d(TAG, "bind: FeaturedNewsViewHolder ${newsList.size}")
            // Only the first article uses the large layout. For example, four articles give one
            // large item followed by three small ones.
            val adapter = NewsAdapter(context, false, this)
            newsList.forEachIndexed { index, news ->
                if (index == 0) {
                    adapter.addFeaturedLarge(news)
                } else {
                    adapter.addFeaturedSmall(news)
                }
            }
            binding.recycler.layoutManager = LinearLayoutManager(context)
            binding.recycler.adapter = adapter
        }

        override fun selectNewsArticle(newsItem: News) {
            callback.selectNewsArticle(newsItem)
        }
    }

    inner class AggregatedHeaderViewHolder(
        private val context: Context,
        private val binding: ItemHomeAggregatedHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class AggregatedNewsViewHolder(
        private val binding: ItemHomeAggregatedNewsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AggregatedFeedItem) {
            binding.aggregatedItem = item
            binding.root.setOnClickListener {
                // Builds a News from six of the aggregated item's attributes, so the host handles
                // feed entries through the same selectNewsArticle path as regular articles.
                with(item.attributes) {
                    callback.selectNewsArticle(
                        News(
                            postID = postID,
                            postTitle = postTitle,
                            postSlug = postSlug,
                            publishedDateTime = publishedDateTime,
                            postCategoryName = postCategoryName,
                            postAuthor = postAuthor,
                        )
                    )
                }
            }
        }
    }

    inner class AggregatedPromoViewHolder(
        private val binding: ItemHomeAggregatedPromoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AggregatedFeedItem) {
            binding.aggregatedItem = item
            binding.root.setOnClickListener {
                // The link is opened through WebLinkManager with the hosting Activity, not through
                // the host callback.
                WebLinkManager.openWebLink(mActivity, item.attributes.url)
            }
        }
    }

    inner class SectionSelectViewHolder(
        private val binding: ItemHomeSectionSelectBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                // The host receives these literal section keys and must recognise them.
                buttonPlayers.setOnClickListener { callback.selectSection("PLAYERS") }
                buttonRankings.setOnClickListener { callback.selectSection("RANKINGS") }
            }
        }
    }

    inner class PromotionViewHolder(
        private val binding: ItemHomePromotionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(homepagePromo: HomepagePromo) {
            binding.promo = homepagePromo
            binding.buttonPromotion.setOnClickListener {
                callback.onPromoClicked(homepagePromo)
            }
        }
    }

    inner class FavouritePlayerViewHolder(
        private val binding: ItemHomeFavouritePlayerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The mediator from the previous bind. It is detached before a new one is attached, so the
         * tab strip is never linked to the pager twice when the holder is rebound.
         */
        private var mediator: TabLayoutMediator? = null

        fun bind(player: PlayerData) {
            binding.player = player
            val tabTitles = listOf("News", "Stats")
            // Builds a new pager adapter on each bind. It uses the host's child fragment manager
            // and lifecycle, with one page per title for this player.
            val adapter = FavouritePlayerTabsAdapter(
                childFragmentManager,
                lifecycle,
                tabTitles,
                player
            )
            binding.viewpager.adapter = adapter
            mediator?.detach()
            // Tab labels are looked up by position in the same titles list the pager adapter
            // received, so both stay the same length.
            mediator = TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
                tab.text = tabTitles[position]
            }.also { it.attach() }

            /*
            Animate
             */
            setAnimation(binding.playerImage, layoutPosition, R.anim.slide_up)
            // All five calls pass the same layoutPosition. The first call raises lastPosition to
            // that value, and because the check is >=, the remaining calls still animate.
            setAnimation(binding.playerFirstname, layoutPosition, R.anim.slide_down)
            setAnimation(binding.playerSurname, layoutPosition, R.anim.slide_down)
            setAnimation(binding.playerFlag, layoutPosition, R.anim.slide_down)
            setAnimation(binding.tabs, layoutPosition, R.anim.slide_down)

            /*
            Clickables
             */
            binding.buttonProfile.setOnClickListener {
                callback.openPlayerProfile(player)
            }
        }

        /*
        Animation helper
         */
        private fun setAnimation(viewToAnimate: View, position: Int, anim: Int) {
            // Animates only when the row is at or past the highest position animated so far, so
            // scrolling back up does not replay the animation. For example, with lastPosition 5, a
            // bind at position 3 is skipped, while binds at 5 or 7 animate.
            if (position >= lastPosition) {
                val animation = AnimationUtils.loadAnimation(
                    mContext,
                    anim
                )
                viewToAnimate.startAnimation(animation)
                // Stores the holder's own layoutPosition rather than the position argument. In
                // bind the two are the same value.
                lastPosition = layoutPosition
            }
        }

        /**
         * Called from onViewDetachedFromWindow. It stops any animation still running on the root
         * and the five animated views before the view is reused.
         */
        fun clearAnimation() {
            binding.root.clearAnimation()
            binding.playerImage.clearAnimation()
            binding.playerFirstname.clearAnimation()
            binding.playerSurname.clearAnimation()
            binding.playerFlag.clearAnimation()
            binding.tabs.clearAnimation()
        }
    }

    inner class FavouritePlayerPickerViewHolder(
        private val binding: ItemHomeFavouritePlayerPickerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Previews the first six stored players. If the stored list is null, no adapter is
            // set. A tap on the mask over the grid opens the player picker.
            App.prefs!!.players?.subList(0, 6)?.let { setupRecycler(it) }
            binding.mask.setOnClickListener { callback.openFavouritePlayerPicker() }
        }

        private fun setupRecycler(players: List<PlayerData>) {
            /*
            Players Recycler
             */
            val layoutManager = GridLayoutManager(mContext, 3)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }

            binding.recycler.layoutManager = layoutManager
            val adapter =
                PlayerListAdapter(mContext!!, null, false)
            binding.recycler.adapter = adapter
            adapter.submitList(players)
        }
    }

    inner class FavouritePlayerPromptViewHolder(
        private val binding: ItemHomeFavouritePlayerPromptBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Shows the same six-player preview as the picker row, but with login and register
            // buttons instead of the picker tap.
            App.prefs!!.players?.subList(0, 6)?.let { setupRecycler(it) }
            binding.loginButton.setOnClickListener { callback.onLoginClicked() }
            binding.registerButton.setOnClickListener { callback.onRegisterClicked() }
        }

        private fun setupRecycler(players: List<PlayerData>) {
            /*
            Players Recycler
             */
            val layoutManager = GridLayoutManager(mContext, 3)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }

            binding.recycler.layoutManager = layoutManager
            val adapter =
                PlayerListAdapter(mContext!!, null, false)
            binding.recycler.adapter = adapter
            adapter.submitList(players)

            /*
            Blur
             */
            val windowBackground: Drawable = binding.root.background

            // The blur is set up only on Android 12 (API level S) and later, where
            // RenderEffectBlur is available. It blurs the root view at radius 1 and clears each
            // frame with the root's background. On earlier versions the blur view is left
            // unconfigured.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                binding.blur.setupWith(
                    binding.root as ViewGroup,
                    RenderEffectBlur()
                )
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(1f)
            }
        }
    }
}
