/*
 * Supplies the match-centre ViewPager2 pages and passes live updates to pages that already exist.
 * createFragment builds a stats page and a commentary page, both given the same MatchData, plus a
 * news list. setMatchStats and addMatchEvent find those pages in the fragment manager by the "f"
 * plus item id tag that FragmentStateAdapter gives its pages. They do nothing when the page has
 * not been created yet.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.ui.news.NewsListFragment

class MatchCentreTabsAdapter(
    private val fm: FragmentManager,
    val lc: Lifecycle,
    private val tabs: List<String>,
    private val matchData: MatchData
) : FragmentStateAdapter(fm, lc)  {

    /**
     * Page count follows the tab titles, but only positions 0 to 2 get real pages; with four tabs,
     * position 3 would show a blank Fragment.
     */
    override fun getItemCount(): Int = tabs?.size ?: 0

    // creates new fragment for a passed position
    override fun createFragment(position: Int): Fragment {

        return when (position) {
            0 -> MatchCentreStatsTabsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MATCH_DATA", matchData)
                }
            }
            1 -> MatchCentreCommentaryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MATCH_DATA", matchData)
                }
            }
            2 -> NewsListFragment().apply {
                arguments = Bundle().apply {
                    putInt("NEWS_TYPE", NewsListFragment.Type.BASIC.value)
                    putBoolean("DARK_THEME", true)
                    // Dark-themed basic news list, limited by a fixed query string.
                    putSerializable("NEWS_QUERY", "(postCategory:'Tournaments')")
                }
            }
            else -> Fragment()
        }
    }

    fun setMatchStats(matchStatistics: StatisticsSubscription.Statistics) {
        Log.d(TAG, "setMatchStats: ")
        val matchStatsTabsFragment = fm.findFragmentByTag("f${getItemId(0)}")
        (matchStatsTabsFragment as MatchCentreStatsTabsFragment?)?.setMatchStats(matchStatistics)
    }

    fun addMatchEvent(me: MatchEvent, currentStatistics: StatisticsSubscription.Statistics?) {
        val fragment = fm.findFragmentByTag("f${getItemId(1)}")
        (fragment as MatchCentreCommentaryFragment?)?.addMatchEvent(me, currentStatistics)
    }

    companion object {
        private const val TAG = "TabsAdapter"
    }
}
