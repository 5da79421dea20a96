/*
 * Hosts the Match Centre stats tabs: a ViewPager2 backed by MatchCentreStatsTabsAdapter and linked
 * to a TabLayout titled Match, Season and Rankings. The match passed in the fragment arguments is
 * handed to the adapter when the view is created. setMatchStats forwards live statistics through
 * the adapter to the Match page, so it may be called only after onViewCreated has set tabsAdapter.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.FragmentMatchCentreStatsTabsBinding

class MatchCentreStatsTabsFragment : Fragment() {
  private lateinit var binding: FragmentMatchCentreStatsTabsBinding

  private lateinit var tabsAdapter: MatchCentreStatsTabsAdapter
  private lateinit var matchData: MatchData
  companion object {
    private const val TAG = "StatsTabsFragment"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    binding = FragmentMatchCentreStatsTabsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // MATCH_DATA is required, because without arguments the lateinit matchData stays uninitialized
    // and the adapter construction below throws.
    if (arguments != null) {
      matchData = App.getSerializable(requireArguments(), "MATCH_DATA", MatchData::class.java)
    }
    val tabTitles = listOf("Match", "Season", "Rankings")

    tabsAdapter = MatchCentreStatsTabsAdapter(
      requireContext(),
      childFragmentManager, lifecycle, tabTitles, matchData
    )
    binding.viewpager.adapter = tabsAdapter
    // With three pages, a limit of 3 keeps every page alive, so the Match page can still receive
    // setMatchStats while another tab is shown.
    binding.viewpager.offscreenPageLimit = 3
    TabLayoutMediator(binding.tabs, binding.viewpager,
      TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        tab.setText(tabTitles[position] as String)
      }).attach()
  }

  fun setMatchStats(matchStatistics: StatisticsSubscription.Statistics) {
    Log.d(TAG, "setMatchStats: ")
    tabsAdapter.setMatchStats(matchStatistics)
  }
}
