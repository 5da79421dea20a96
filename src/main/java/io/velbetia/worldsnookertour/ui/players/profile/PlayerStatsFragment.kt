/*
 * Shows a player's career and season statistics as rows in a RecyclerView. The view binding is
 * inflated in onCreateView, and a PlayerData is read from the fragment arguments under "PLAYER" in
 * onViewCreated. setPlayerData then fills a fresh PlayerStatsAdapter. It uses both binding and
 * mContext, so it must only be called after onCreateView and onViewCreated have run.
 */
package io.velbetia.worldsnookertour.ui.players.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.databinding.FragmentPlayerStatsBinding
import kotlin.reflect.full.memberProperties

class PlayerStatsFragment: Fragment() {
    private lateinit var binding: FragmentPlayerStatsBinding
    private var player: PlayerData? = null
    private lateinit var mAdapter: PlayerStatsAdapter
    private lateinit var mContext: Context

    companion object {
    private const val TAG = "PlayerStatsFragment"
}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setPlayerData reads this lateinit context for header strings, so calling that method
        // before this line runs throws UninitializedPropertyAccessException.
        mContext = requireContext()

        player = App.getSerializable(
            requireArguments(),
            "PLAYER",
            PlayerData::class.java
        )
    }

    fun setPlayerData(player: PlayerData?) {
        // Every call installs a new adapter, so repeated calls rebuild the list from scratch
        // rather than appending to the old rows.
        mAdapter = PlayerStatsAdapter()

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = mAdapter

        if (player != null) {
            // Nothing is added unless seasonStats is non-empty. A null player, null attributes or
            // an empty season list leaves an empty adapter.
            if ((player.attributes?.seasonStats?.isNotEmpty() == true)) {
                // When hideStats is true, only the career block is skipped; the season header and
                // rows below are still added.
                if (!player.attributes.careerStats.hideStats) {
                    mAdapter.addHeader(mContext.getString(R.string.label_career_stats))

                    // Each label is paired with the name of the CareerStats property holding its value
                    (listOf(
                        Pair("Triple Crown Titles", "tripleCrownTitles"),
                        Pair("Rankings Titles", "rankingTitles"),
                        Pair("Rankings Finals", "rankingFinals"),
                        Pair("147s", "maxBreaks")
                    )).forEach { stat ->
                        player.attributes.careerStats::class.memberProperties
                            .find { it.name == stat.second }
                            ?.getter?.call(player.attributes.careerStats).let {
                                // If a name matches no property, or the getter returns null, the
                                // value here is null and the row shows the text "null".
                                mAdapter.addStat(
                                    Pair(stat.first, it.toString())
                                )
                            }
                    }
                    // The adapter receives the three counts in this order: world championships,
                    // masters, UK championships.
                    mAdapter.addTripleCrowns(
                        Triple(
                            player.attributes.careerStats.worldChampionships,
                            player.attributes.careerStats.masters,
                            player.attributes.careerStats.ukChampionships
                        )
                    )
                }
                // Added after the career block, so season stats appear below it in the list.
                mAdapter.addHeader(mContext.getString(R.string.label_season_stats))
                mAdapter.addSeasonStats(player.attributes.seasonStats)
            }
        }
    }
}
