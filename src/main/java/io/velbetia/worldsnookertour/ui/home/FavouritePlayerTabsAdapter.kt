/*
 * Supplies the pages of a ViewPager2 holding a favourite player's tabs, with one page for each tab
 * title. Position 0 is a news page that gets the player's search query. Position 1 is a stats page
 * that gets the whole player. Any other position gets an empty Fragment.
 */
package io.velbetia.worldsnookertour.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData

class FavouritePlayerTabsAdapter(fm: FragmentManager, lc: Lifecycle, private val tabs: List<String>, private val player: PlayerData
) : FragmentStateAdapter(fm, lc) {

    override fun getItemCount(): Int {
        // The page count follows the titles, not the fragments below, so a third title would give
        // a blank third page.
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {

        return when (position) {
            0 -> {
                val news = FavouritePlayerNewsFragment()
                val bundle = Bundle().apply {
                    putSerializable("NEWS_QUERY", player.searchQuery)
                }
                news.arguments = bundle
                news
            }
            1 -> {
                val stats = FavouritePlayerStatsFragment()
                val bundle = Bundle().apply {
                    // This key must match the one FavouritePlayerStatsFragment reads.
                    putSerializable("PLAYER", player)
                }
                stats.arguments = bundle
                stats
            }
            else -> Fragment()
        }
    }
}
