/*
 * Shows one match-centre tab whose mode (stats, frames or head-to-head) comes from the
 * "STATS_TYPE" argument, with an empty-state label until data arrives. onViewCreated must run
 * first, because it reads the arguments and sets binding, mContext and matchData, which the other
 * methods rely on. In head-to-head mode the fragment loads both player profiles itself and builds
 * the list in addHeaderToHead once both have arrived. In stats and frames mode it waits for the
 * public setMatchStats call, which rebuilds the list from a StatisticsSubscription.Statistics
 * snapshot.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.PlayerProfileViewModel
import io.velbetia.worldsnookertour.databinding.FragmentMatchCentreStatsBinding

class MatchCentreStatsFragment : Fragment() {

    private lateinit var binding: FragmentMatchCentreStatsBinding
    private lateinit var mContext: Context
    private lateinit var matchData: MatchData
    private lateinit var statsAdapter: MatchCentreStatsAdapter

    /**
     * Stays 0 when no arguments were passed, which matches none of the three modes, so no empty
     * text is set and setMatchStats adds only the players row.
     */
    private var screenType = 0
    /**
     * Filled separately by the two profile observers. addHeaderToHead builds the list only when
     * both are non-null.
     */
    private var homePlayer: PlayerData? = null
    private var awayPlayer: PlayerData? = null

    companion object {
        private const val TAG = "StatsFragment"
        /**
         * Lives in the companion object, so a single flag is shared by every instance of this
         * fragment.
         */
        var isShowingNoInternetScreen = false
        /**
         * Possible values of the "STATS_TYPE" argument, which onViewCreated copies into
         * screenType.
         */
        const val STATS = 1
        const val FRAMES = 2
        const val H2H = 3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the Fragment attaches the returned root itself.
        binding = FragmentMatchCentreStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)

        // Kept so that adapters created later in observer callbacks and in setMatchStats have a
        // context.
        mContext = requireContext()

        if (arguments != null) {
            // getInt returns 0 for a missing "STATS_TYPE" key, leaving screenType at its default.
            matchData = App.getSerializable(requireArguments(), "MATCH_DATA", MatchData::class.java)
            screenType = requireArguments().getInt("STATS_TYPE")
        }

        when (screenType) {
            STATS -> binding.empty.text = "No stats available"
            FRAMES -> binding.empty.text = "No frames data available"
            H2H -> binding.empty.text = "No H2H data available"
        }
        // The label stays visible until addHeaderToHead or setMatchStats hides it, including after
        // a failed load.
        binding.empty.visibility = View.VISIBLE

        // Only head-to-head fetches its own data. Stats and frames depend on setMatchStats being
        // called from outside.
        if (screenType == H2H) {
            // The view is the lifecycle owner, so updates stop when this view is destroyed.
            if (matchData.homePlayerID != null) PlayerProfileViewModel(requireActivity().application, matchData.homePlayerID).data.observe(viewLifecycleOwner) {
                // A new PlayerProfileViewModel is constructed on each onViewCreated, so each new
                // view starts a fresh profile load.
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // The two profiles can arrive in either order. Each one calls
                        // addHeaderToHead, which does nothing until the other profile has also
                        // arrived.
                        homePlayer = it.data!!
                        addHeaderToHead()
                    }
                    Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
                    // Errors are only logged, so the "No H2H data available" label remains.
                    Resource.Status.ERROR -> Log.d(TAG, "Resource.Status.ERROR: ")
                }
            }

            // With a null away ID, awayPlayer never gets set, so the head-to-head list is never
            // built.
            if (matchData.awayPlayerID != null) PlayerProfileViewModel(requireActivity().application, matchData.awayPlayerID).data.observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        awayPlayer = it.data!!
                        addHeaderToHead()
                    }
                    Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
                    Resource.Status.ERROR -> Log.d(TAG, "Resource.Status.ERROR: ")
                }
            }
        }
    }

    // Fills the head-to-head list once both player profiles have loaded
    private fun addHeaderToHead() {
        if (homePlayer == null || awayPlayer == null) return
        binding.empty.visibility = View.GONE
        // A new adapter is created on every call. If a profile emits SUCCESS again after both have
        // loaded, the list is rebuilt instead of gaining duplicate rows.
        statsAdapter = MatchCentreStatsAdapter(mContext, matchData)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = statsAdapter

        // The head-to-head row goes first, followed by the six season-stat rows in the order
        // below.
        statsAdapter.addH2h(Pair(homePlayer, awayPlayer))

        // Uses only the first seasonStats entry. An empty list or a null anywhere in the
        // chain shows as the text "null".
        var homeHeaderData = homePlayer?.attributes?.seasonStats?.firstOrNull()?.avgShotTime.toString()
        var awayHeaderData = awayPlayer?.attributes?.seasonStats?.firstOrNull()?.avgShotTime.toString()
        // Each Triple is a row label, then the home value, then the away value.
        statsAdapter.addStat(
            Triple(
                "Average Shot Time",
                homeHeaderData,
                awayHeaderData
            )
        )

        homeHeaderData = homePlayer?.attributes?.seasonStats?.firstOrNull()?.fiftyPlusBreaks.toString()
        awayHeaderData = awayPlayer?.attributes?.seasonStats?.firstOrNull()?.fiftyPlusBreaks.toString()
        statsAdapter.addStat(
            Triple(
                "50+ Breaks",
                homeHeaderData,
                awayHeaderData
            )
        )

        homeHeaderData = homePlayer?.attributes?.seasonStats?.firstOrNull()?.hundredPlusBreaks.toString()
        awayHeaderData = awayPlayer?.attributes?.seasonStats?.firstOrNull()?.hundredPlusBreaks.toString()
        statsAdapter.addStat(
            Triple(
                "100+ Breaks",
                homeHeaderData,
                awayHeaderData
            )
        )

        homeHeaderData = homePlayer?.attributes?.seasonStats?.firstOrNull()?.matchesPlayed.toString()
        awayHeaderData = awayPlayer?.attributes?.seasonStats?.firstOrNull()?.matchesPlayed.toString()
        statsAdapter.addStat(
            Triple(
                "Matches Played",
                homeHeaderData,
                awayHeaderData
            )
        )

        homeHeaderData = homePlayer?.attributes?.seasonStats?.firstOrNull()?.maxBreaks.toString()
        awayHeaderData = awayPlayer?.attributes?.seasonStats?.firstOrNull()?.maxBreaks.toString()
        // The maxBreaks field is shown under the label "147s".
        statsAdapter.addStat(
            Triple(
                "147s",
                homeHeaderData,
                awayHeaderData
            )
        )

        homeHeaderData = homePlayer?.attributes?.seasonStats?.firstOrNull()?.pointsScored.toString()
        awayHeaderData = awayPlayer?.attributes?.seasonStats?.firstOrNull()?.pointsScored.toString()
        statsAdapter.addStat(
            Triple(
                "Points Scored",
                homeHeaderData,
                awayHeaderData
            )
        )
    }

    /**
     * Replaces the whole list on each call, so repeated updates do not stack rows. It needs
     * mContext, matchData and binding from onViewCreated. In H2H mode, or with screenType 0, the
     * list ends up holding only the players row.
     */
    fun setMatchStats(matchStatistics: StatisticsSubscription.Statistics) {
        Log.d(TAG, "setMatchStats: ")

        statsAdapter = MatchCentreStatsAdapter(mContext, matchData)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = statsAdapter
        binding.empty.visibility = View.GONE

        // The players row is taken from matchData, not from the statistics snapshot.
        val p1 = matchData.homePlayer
        val p2 = matchData.awayPlayer
        statsAdapter.addPlayers(Pair(p1, p2))

        when (screenType) {
            STATS -> displayStats(matchStatistics)
            FRAMES -> displayFrames(matchStatistics)
        }
    }

    private fun displayFrames(matchStatistics: StatisticsSubscription.Statistics) {
        // When the frames list is null, nothing is added after the players row.
        if (matchStatistics.matchHistory?.frames != null) {
            // Frames are added only when there is at least one. With none the list holds
            // just the players row.
            if (matchStatistics.matchHistory?.frames!!.size > 0) statsAdapter.addFrames(matchStatistics.matchHistory?.frames!!)
        }
    }

    private fun displayStats(matchStatistics: StatisticsSubscription.Statistics) {
        // Index 0 fills the home column and index 1 the away column. If players is null, both are
        // null and every row shows "null".
        val p1 = matchStatistics.matchPlayerStatistics?.players?.get(0)
        val p2 = matchStatistics.matchPlayerStatistics?.players?.get(1)


        var homeStatData = p1?.totalPoints.toString()
        var awayStatData = p2?.totalPoints.toString()
        statsAdapter.addStat(
            Triple(
                "Total Match Point",
                homeStatData,
                awayStatData
            )
        )

        homeStatData = p1?.averageShotTime.toString()
        awayStatData = p2?.averageShotTime.toString()
        statsAdapter.addStat(
            Triple(
                "Average Shot Time",
                homeStatData,
                awayStatData
            )
        )

        // The "%" is appended to whatever the value's string form is, so a missing player shows
        // "null%".
        homeStatData = p1?.potRate.toString() + "%"
        awayStatData = p2?.potRate.toString() + "%"
        statsAdapter.addStat(
            Triple(
                "Pot Rate",
                homeStatData,
                awayStatData
            )
        )

        homeStatData = p1?.hundredPlusBreaks.toString()
        awayStatData = p2?.hundredPlusBreaks.toString()
        statsAdapter.addStat(
            Triple(
                "100+ Breaks",
                homeStatData,
                awayStatData
            )
        )

        homeStatData = p1?.highestBreak.toString()
        awayStatData = p2?.highestBreak.toString()
        statsAdapter.addStat(
            Triple(
                "Highest Break",
                homeStatData,
                awayStatData
            )
        )


        homeStatData = p1?.shotsTaken.toString()
        awayStatData = p2?.shotsTaken.toString()
        statsAdapter.addStat(
            Triple(
                "Shots Taken",
                homeStatData,
                awayStatData
            )
        )

        // A missing player or timeOnTable shows as "null%". The value is shown as a whole
        // number.
        homeStatData = p1?.timeOnTable?.toInt().toString() + "%"
        // If timeOnTable is fractional, toInt drops the fraction instead of rounding, so 54.9
        // shows as "54%".
        awayStatData = p2?.timeOnTable?.toInt().toString() + "%"
        statsAdapter.addStat(
            Triple(
                "Time On Table",
                homeStatData,
                awayStatData
            )
        )

        // Tells the RecyclerView to redraw every row after the seven addStat calls.
        // addHeaderToHead and displayFrames make no such call here.
        statsAdapter.notifyDataSetChanged()
    }
}
