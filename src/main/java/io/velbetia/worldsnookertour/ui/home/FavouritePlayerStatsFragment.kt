/*
 * Shows a player's season statistics as a two-column grid. It starts from a serialized player in
 * its arguments, loads that player's profile by id through a view model, and observes the result.
 * Each successful load replaces the stored player and rebuilds the list. The list is a header, a
 * wins/matches cell and five named figures, read by property name from the first season entry.
 * Loading and error states are only logged.
 */
package io.velbetia.worldsnookertour.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.PlayerProfileViewModel
import io.velbetia.worldsnookertour.databinding.FragmentFavouritePlayerNewsBinding
import io.velbetia.worldsnookertour.ui.players.profile.PlayerStatsAdapter
import kotlin.reflect.full.memberProperties

class FavouritePlayerStatsFragment : Fragment() {

    companion object{
        private const val TAG = "FavouritePlayerStatsFragment"
    }

    private lateinit var binding: FragmentFavouritePlayerNewsBinding
    private lateinit var player : PlayerData
    private lateinit var mAdapter : PlayerStatsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavouritePlayerNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is loaded when the fragment has no arguments, so the grid stays empty.
        arguments?.let {
            // The key "PLAYER" must match the key FavouritePlayerTabsAdapter uses when it builds
            // this fragment.
            player = App.getSerializable(requireArguments(), "PLAYER", PlayerData::class.java)

            Log.d(TAG, "onViewCreated FAV PLAYER: ${player.attributes.surname}")

            val viewModel =
                PlayerProfileViewModel(requireActivity().application, player.id)
            // Observing with viewLifecycleOwner ties updates to the view's lifetime, so updates
            // stop once the view is destroyed.
            viewModel.data.observe(viewLifecycleOwner, dataObserver)
        }
    }

    /**
     * Runs after each successful load, and `player` must already hold the loaded data. A fresh
     * adapter is made every time, so a repeated success replaces the rows rather than adding more.
     */
    private fun setupAdapter() {
            mAdapter = PlayerStatsAdapter()
            binding.recycler.apply {
                layoutManager = GridLayoutManager(this.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Headers span both columns
                            return when (mAdapter.getItemViewType(position)) {
                                // With two spans, a header fills a whole row and each stat takes
                                // half of one. For example, a header followed by six stats lays
                                // out as one full row and three rows of two.
                                1 -> 2
                                else -> 1
                            }
                        }

                    }
                }
                setHasFixedSize(true)
                adapter = mAdapter
            }

        // With no season stats the grid is attached but left empty, with no header either.
        if(player.attributes?.seasonStats.isNullOrEmpty())
            return

        val seasonTitle = requireContext().getString(R.string.label_season_stats)
        mAdapter.addHeader(seasonTitle)
        player.attributes.seasonStats.let { list ->
            val stat = list[0]
            // For example, 12 matches won out of 20 played gives "12/20".
            val winsPerMatches = "${stat.matchesWon}/${stat.matchesPlayed}"
            mAdapter.addStat( Pair("Wins/Matches", winsPerMatches) )

            val stats = arrayListOf(
                Pair("Tournaments Won", "tournamentsWon"),
                Pair("Average Shot Time", "avgShotTime"),
                Pair("50+ Breaks", "fiftyPlusBreaks"),
                Pair("100+ Breaks", "hundredPlusBreaks"),
                Pair("147s", "maxBreaks")
            )

            // If no property has the given name, the value is null and the cell shows the text
            // "null".
            stats.forEach {
                // Read the stat value by its property name
                val value = stat::class.memberProperties
                    .firstOrNull { property -> property.name == it.second }
                    ?.getter?.call(stat)
                mAdapter.addStat( Pair(it.first, value.toString()) )
            }
        }
    }

    private val dataObserver = Observer<Resource<PlayerData>> {
        when(it.status){
            Resource.Status.SUCCESS -> {
                // The data is assumed present on success, and a null here throws.
                player = it.data!!
                setupAdapter()
            }
            Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: " )
            Resource.Status.ERROR -> Log.d(TAG, "Resource.Status.ERROR: " )
        }
    }


}
