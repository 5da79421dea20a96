/*
 * Shows a tournament's matches as one flat RecyclerView list of round headers and past, next and
 * upcoming match rows, and answers the sticky-header lookups of StickyHeaderItemDecoration.
 * Callers append rows in display order through the add methods, and each stored entry's type
 * constant then drives view type, holder creation and binding. When a next-match row is first
 * bound it asks the ClickListener to query that match and records the row's position against its
 * match id. Results then come back through updateLiveMatchStatus and updateLiveMatchStats, are
 * cached by that position, and the row is redrawn so that bind reapplies them.
 */
package io.velbetia.worldsnookertour.ui.tournaments

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.MatchStatusQuery
import io.velbetia.worldsnookertour.MatchStatusSubSubscription
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.ItemMatchNextBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchPastBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchUpcomingBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchesHeaderDarkBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchesHeaderLightBinding
import io.velbetia.worldsnookertour.ui.common.StickyHeaderItemDecoration

/**
 * The context is used only to resolve status strings, and ticketingLink is only checked for null
 * to decide whether ticket buttons are shown.
 */
class MatchesAdapter(private val context: Context, private val callback: ClickListener,
                     private val ticketingLink: String?):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface
{
    // The view type values double as the first element of every data entry, and isHeader treats
    // exactly 0 and 1 as headers.
    companion object {
        private const val TAG = "MatchesAdapter"
        const val MATCH_HEADER_LIGHT = 0
        const val MATCH_HEADER_DARK = 1
        const val MATCH_PAST = 2
        const val MATCH_NEXT = 3
        const val MATCH_UPCOMING = 4
    }

    // queryLiveMatch is called at most once per match id from MatchNextViewHolder.bind; its
    // results reach the rows only through updateLiveMatchStatus and updateLiveMatchStats.
    interface ClickListener {
        fun openMatchCentre(matchData: MatchData)
        fun openBuyTickets()
        fun queryLiveMatch(matchID: String)
    }

    // Match id -> adapter position of its "next match" row
    private val liveMatchIndexMap = HashMap<String?, Int>()
    // Keyed by adapter position rather than match id, so a newer status for the same row replaces
    // the older one.
    private val statusMap = HashMap<Int, MatchStatusQuery.MatchStatus>()
    // Subscription statistics, keyed by the same positions as statusMap and applied after any
    // status when a row is bound.
    private val statsMap = HashMap<Int, MatchStatusSubSubscription.Statistics>()

    // Each entry's first value is a view type constant; the second is a (label, round) string pair
    // for headers or a MatchData for match rows.
    private var data = ArrayList<Pair<Int, Any>>()
    // Header adds do not notify, so a new header shows once a following match add or another
    // refresh redraws the list.
    fun addHeaderLight(round: Pair<String, String>) {
        data.add(Pair(MATCH_HEADER_LIGHT, round))
    }

    fun addHeaderDark(round: Pair<String, String>) {
        data.add(Pair(MATCH_HEADER_DARK, round))
    }

    // Every match add triggers a full rebind, so appending n matches redraws the list n times.
    fun addMatchPast(item: MatchData) {
        data.add(Pair(MATCH_PAST, item))
        notifyDataSetChanged()
    }

    fun addMatchNext(item: MatchData) {
        data.add(Pair(MATCH_NEXT, item))
        notifyDataSetChanged()
    }

    fun addMatchUpcoming(item: MatchData) {
        data.add(Pair(MATCH_UPCOMING, item))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // The else branch cannot be reached through the add methods, since they store only the
        // five constants.
        return when (viewType) {

            MATCH_HEADER_LIGHT -> {
                val binding = ItemMatchesHeaderLightBinding.inflate(inflater, parent, false)
                MatchHeaderLightViewHolder(binding)
            }

            MATCH_HEADER_DARK -> {
                val binding = ItemMatchesHeaderDarkBinding.inflate(inflater, parent, false)
                MatchHeaderDarkViewHolder(binding)
            }

            MATCH_PAST -> {
                val binding = ItemMatchPastBinding.inflate(inflater, parent, false)
                MatchPastViewHolder(binding)
            }

            MATCH_NEXT -> {
                val binding = ItemMatchNextBinding.inflate(inflater, parent, false)
                MatchNextViewHolder(binding)
            }

            MATCH_UPCOMING -> {
                val binding = ItemMatchUpcomingBinding.inflate(inflater, parent, false)
                MatchUpcomingViewHolder(binding)

            }

            else -> {

                throw AssertionError("unhandled viewType: $viewType")
            }
        }
    }

    // The payload casts depend on the type stored with each entry; the Pair cast is unchecked, so
    // a wrong payload fails later when its fields are read.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            MATCH_HEADER_LIGHT -> {
                val viewHolder = holder as MatchHeaderLightViewHolder
                val item = data[position].second as Pair<String, String>

                viewHolder.bind(item)
            }

            MATCH_HEADER_DARK -> {
                val viewHolder = holder as MatchHeaderDarkViewHolder
                val item = data[position].second as Pair<String, String>

                viewHolder.bind(item)
            }

            MATCH_PAST -> {
                val viewHolder = holder as MatchPastViewHolder
                val item = data[position].second as MatchData

                viewHolder.bind(item)
            }

            MATCH_NEXT -> {
                val viewHolder = holder as MatchNextViewHolder
                val item = data[position].second as MatchData

                viewHolder.bind(item)
            }

            MATCH_UPCOMING -> {
                val viewHolder = holder as MatchUpcomingViewHolder
                val item = data[position].second as MatchData

                viewHolder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun getItemViewType(position: Int): Int {
        return data[position].first
    }



    inner class MatchHeaderLightViewHolder(private val binding: ItemMatchesHeaderLightBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(round: Pair<String, String>) {
            binding.label.text = round.first
            binding.round.text = round.second
        }
    }

    inner class MatchHeaderDarkViewHolder(private val binding: ItemMatchesHeaderDarkBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(round: Pair<String, String>) {
            binding.label.text = round.first
            binding.round.text = round.second
        }
    }


    inner class MatchPastViewHolder(private val binding: ItemMatchPastBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The match goes to the layout's data-binding variable, and the button hands this same
         * MatchData to the callback.
         */
        fun bind(matchData: MatchData) {
            binding.match = matchData

            binding.buttonMatchCentre.setOnClickListener{
                callback.openMatchCentre(matchData)
            }

            val home = matchData.homePlayerScore
            val away = matchData.awayPlayerScore

        }
    }


    inner class MatchNextViewHolder(private val binding: ItemMatchNextBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(matchData: MatchData) {
            Log.d(TAG, "bind: ${matchData.matchID}")
            // The first bind of a match id queries it and records its row; later binds skip this.
            // For example, row 5 with id "m1" calls queryLiveMatch("m1") and maps "m1" to 5. A
            // null id makes no query, but the null key is still stored.
            if (liveMatchIndexMap[matchData.matchID] == null) {
                matchData.matchID?.let { callback.queryLiveMatch(it) }
                liveMatchIndexMap[matchData.matchID] = absoluteAdapterPosition
            }
            binding.match = matchData

            binding.buttonMatchCentre.setOnClickListener{
                callback.openMatchCentre(matchData)
            }

            // The link itself is not passed on; openBuyTickets takes no argument.
            if (ticketingLink != null) {
                binding.buttonTickets.setOnClickListener{
                    callback.openBuyTickets()
                }
                binding.buttonTickets.visibility = View.VISIBLE
            } else {
                binding.buttonTickets.visibility = View.GONE
            }

            // Status values other than these two leave binding.status unchanged here.
            when (matchData.status) {
                "Live" -> {
                    binding.status.text = context.getString(R.string.label_live_now)
                }
                "Suspended" -> {
                    binding.status.text = context.getString(R.string.label_match_suspended)
                }
            }

            // Cached live data is applied after the MatchData binding so it overrides it, and
            // stats come after status so subscription values win when both exist.
            val status = statusMap[absoluteAdapterPosition]
            if (status != null) {
                updateStatus(status)
            }

            val stats = statsMap[absoluteAdapterPosition]
            if (stats != null) {
                updateStats(stats)
            }
        }

        /**
         * Frame counts always come from the status; the "Live" and "Suspended" status labels
         * mirror those set in bind.
         */
        fun updateStatus(matchStatus: MatchStatusQuery.MatchStatus) {
            Log.d(TAG, "updateStatus: 1")
            binding.framesHome.text = matchStatus.homePlayerFrames.toString()
            binding.framesAway.text = matchStatus.awayPlayerFrames.toString()

            when (matchStatus.status) {
                "Live" -> {
                    binding.status.text = context.getString(R.string.label_live_now)
                }
                "Suspended" -> {
                    binding.status.text = context.getString(R.string.label_match_suspended)
                }
            }

            // Live rows show the points of the last frame in the history only while statusMeta is
            // IN_PLAY, with 0 for a missing history; for example a last frame of 45 to 12 shows
            // "45" and "12".
            when (matchStatus.status) {
                "Live" -> {
                    if (matchStatus.statusMeta == "IN_PLAY") {
                        val homePoints = matchStatus.matchHistory?.frames?.lastOrNull()?.homePlayerPoints
                        val awayPoints = matchStatus.matchHistory?.frames?.lastOrNull()?.awayPlayerPoints
                        binding.pointsHome.text = (homePoints ?: 0).toString()
                        binding.pointsAway.text = (awayPoints ?: 0).toString()
                    } else {
                        binding.pointsHome.text = "0"
                        binding.pointsAway.text = "0"
                    }
                    binding.pointsContainer.visibility = View.VISIBLE
                }
                "Suspended" -> {
                    // Suspended rows hide the points and show a reason taken from statusMeta; any
                    // unlisted value gives an empty label.
                    binding.pointsContainer.visibility = View.GONE

                    when (matchStatus.statusMeta) {
                        "OTHER" -> {
                            "Break in play"
                        }
                        "INTERVAL" -> {
                            "Interval"
                        }
                        "MID_SESSION_INTERVAL" -> {
                            "Mid-Session"
                        }
                        else -> {
                            ""
                        }
                    }.also { binding.matchStatus.text = it }
                }
            }
        }


        /**
         * Unlike updateStatus, a Live result here always shows the last frame's points without
         * checking statusMeta, and OTHER maps to a different label.
         */
        fun updateStats(matchStats: MatchStatusSubSubscription.Statistics) {
            Log.d(TAG, "updateStats: ")
            binding.framesHome.text = matchStats.homePlayerFrames.toString()
            binding.framesAway.text = matchStats.awayPlayerFrames.toString()

            when (matchStats.status) {
                "Live" -> {
                    binding.status.text = context.getString(R.string.label_live_now)
                }
                "Suspended" -> {
                    binding.status.text = context.getString(R.string.label_match_suspended)
                }
            }

            when (matchStats.status) {
                "Live" -> {
                    val homePoints = matchStats.matchHistory?.frames?.lastOrNull()?.homePlayerPoints
                    val awayPoints = matchStats.matchHistory?.frames?.lastOrNull()?.awayPlayerPoints
                    binding.pointsHome.text = (homePoints ?: 0).toString()
                    binding.pointsAway.text = (awayPoints ?: 0).toString()

                    binding.pointsContainer.visibility = View.VISIBLE
                }
                "Suspended" -> {
                    binding.pointsContainer.visibility = View.GONE

                    when (matchStats.statusMeta) {
                        "OTHER" -> {
                            "Unforeseen Circumstances"
                        }

                        "INTERVAL" -> {
                            "Interval"
                        }

                        "MID_SESSION_INTERVAL" -> {
                            "Mid-Session"
                        }

                        else -> {
                            ""
                        }
                    }.also { binding.matchStatus.text = it }
                }
            }
        }
    }


    inner class MatchUpcomingViewHolder(private val binding: ItemMatchUpcomingBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same match-centre and ticket wiring as the next-match row, without any live lookup.
         */
        fun bind(matchData: MatchData) {
            binding.match = matchData

            binding.buttonMatchCentre.setOnClickListener{
                callback.openMatchCentre(matchData)
            }

            if (ticketingLink != null) {
                binding.buttonTickets.setOnClickListener{
                    callback.openBuyTickets()
                }
                binding.buttonTickets.visibility = View.VISIBLE
            } else {
                binding.buttonTickets.visibility = View.GONE
            }
        }
    }

    // Only ids already recorded by a bound next-match row have an index; updates for other matches
    // are dropped. notifyItemChanged makes bind apply the cached value.
    fun updateLiveMatchStatus(matchStatus: MatchStatusQuery.MatchStatus) {
        Log.d(TAG, "updateLiveMatchStatus: 1 $matchStatus")
        val index = liveMatchIndexMap[matchStatus.match?.id]

        Log.d(TAG, "updateLiveMatchStatus: 2 $index")
        if (index != null) {
            Log.d(TAG, "updateLiveMatchStatus: 3")
            statusMap[index] = matchStatus
            notifyItemChanged(index)
        }
    }

    // Same lookup as updateLiveMatchStatus, but it fills statsMap, which bind applies after
    // statusMap.
    fun updateLiveMatchStats(matchStats: MatchStatusSubSubscription.Statistics) {
        val index = liveMatchIndexMap[matchStats.match?.id]
        if (index != null) {
            statsMap[index] = matchStats
            notifyItemChanged(index)
        }
    }

    // Walks back from the item to the nearest header at or before it. With types header, past,
    // past, header, next, position 4 gives 3 and position 2 gives 0; with no header at or before
    // the item, 0 is returned.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPos = itemPosition

        while (true) {
            if (this.isHeader(itemPos)) {
                return itemPos
            }
            --itemPos
            if (itemPos < 0) {
                return 0
            }
        }
    }

    // Match types map to a header layout as well, light for past rows and dark for next and
    // upcoming rows; any other value gives 0.
    override fun getHeaderLayout(headerPosition: Int): Int {
        return when (getItemViewType(headerPosition)) {

            MATCH_HEADER_LIGHT -> {
                R.layout.item_matches_header_light
            }

            MATCH_HEADER_DARK -> {
                R.layout.item_matches_header_dark
            }

            MATCH_PAST -> {
                R.layout.item_matches_header_light
            }

            MATCH_NEXT -> {
                R.layout.item_matches_header_dark
            }

            MATCH_UPCOMING -> {
                R.layout.item_matches_header_dark
            }
            else -> 0
        }
    }

    // The header view must contain the label and round views, and headerPosition must refer to a
    // header entry, because the payload is cast to a string pair.
    override fun bindHeaderData(header: View?, headerPosition: Int) {
        val heading = header!!.findViewById<AppCompatTextView>(R.id.label)
        val round = header.findViewById<AppCompatTextView>(R.id.round)
        val set = data[headerPosition].second as Pair<String, String>
        heading.text = set.first
        round.text = set.second
    }

    // Only the light and dark header types count as headers, so getHeaderPositionForItem stops
    // only on those rows.
    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == MATCH_HEADER_LIGHT
                ||
                getItemViewType(itemPosition) == MATCH_HEADER_DARK
    }
}
