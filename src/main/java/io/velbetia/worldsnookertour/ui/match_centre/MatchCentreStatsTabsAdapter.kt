/*
 * Supplies the three pages of the Match Centre stats pager to ViewPager2. The page count follows
 * the tab list. Positions 0 and 1 are MatchCentreStatsFragment instances given the same match but
 * different STATS_TYPE values, and position 2 is a rankings list for the world ranking found in
 * stored preferences. setMatchStats finds the already created first page through the fragment
 * manager and passes live statistics to it.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.ui.rankings.RankingsListFragment

/**
 * Adapter for Fragments in the Match Centre Stats tabs.
 */

class MatchCentreStatsTabsAdapter(
  private val context: Context,
  private val fm: FragmentManager,
  lc: Lifecycle,
  private val tabs: List<String>,
  private val matchData: MatchData
) : FragmentStateAdapter(fm, lc) {

  companion object {
    private const val TAG = "StatsTabsAdapter"
  }

  override fun getItemCount(): Int = tabs.size

  /**
   * Each call builds a new fragment and attaches its arguments before returning it, and any
   * position other than 0 to 2 gets a plain empty Fragment.
   */
  override fun createFragment(position: Int): Fragment {
    return when (position) {
      0 -> {
        val fragment = MatchCentreStatsFragment()
        val bundle = Bundle().apply {
          this.putSerializable("MATCH_DATA", matchData)
          this.putInt("STATS_TYPE", 1)
        }
        fragment.arguments = bundle
        fragment
      }
      1 -> {
        val fragment = MatchCentreStatsFragment()
        val bundle = Bundle().apply {
          this.putSerializable("MATCH_DATA", matchData)
          this.putInt("STATS_TYPE", 3)
        }
        fragment.arguments = bundle
        fragment
      }
      2 -> {
        Log.d(TAG, "createFragment: RankingsListFragment")
        val fragment = RankingsListFragment()
        val args = Bundle()
        // Scans every stored ranking for the one whose id equals the world rankings id; if none
        // match, the fragment gets an empty bundle, and if several match, the last one's values
        // overwrite the earlier ones.
        for (ranking in App.prefs.rankings) {
          if (ranking.id == context.getString(R.string.world_rankings_id)) {
            Log.d(TAG, "rankingFrag: ${ranking.attributes.rankingName}")
            args.apply {
              this.putSerializable("TOURNAMENT_RANKING", ranking)
              this.putBoolean("DARK_THEME", true)
            }
          }
        }
        fragment.arguments = args
        fragment
      }
      else -> Fragment()
    }
  }

  fun setMatchStats(matchStatistics: StatisticsSubscription.Statistics) {
    Log.d(TAG, "setMatchStats: ")
    // FragmentStateAdapter tags each page "f" plus its item id, and the default id is the
    // position, so this looks up the Match page. If that page does not exist yet, the update is
    // skipped.
    val fragment = fm.findFragmentByTag("f${getItemId(0)}")
    (fragment as? MatchCentreStatsFragment)?.setMatchStats(matchStatistics)
  }
}
