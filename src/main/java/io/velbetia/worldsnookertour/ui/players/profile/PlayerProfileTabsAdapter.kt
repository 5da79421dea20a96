package io.velbetia.worldsnookertour.ui.players.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.ui.news.NewsListFragment
import java.io.Serializable

/**
 * The player is fixed at construction, so fragments built later still receive it. Fresh data
 * reaches stats and bio only through setPlayerData, which skips a fragment not yet added under its
 * "f" + item id tag.
 */
class PlayerProfileTabsAdapter(
    private val fm: FragmentManager,
    lc: Lifecycle,
    private val tabs: List<String>,
    private val player: PlayerData)
    : FragmentStateAdapter(fm, lc) {

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Positions follow the order of the tabs list; any position past 2 gets an empty Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {  // STATS
                val frag = PlayerStatsFragment()
                val args = Bundle()
                args.putSerializable("PLAYER", player as Serializable)
                frag.arguments = args
                return frag
            }
            1 -> {  // BIO
                val frag = PlayerBioFragment()
                val args = Bundle()
                args.putSerializable("PLAYER", player as Serializable)
                frag.arguments = args
                return frag
            }
            2 -> {
                val frag = NewsListFragment()
                val args = Bundle()
                args.putInt("NEWS_TYPE", NewsListFragment.Type.BASIC.value)
                args.putBoolean("DARK_THEME", true)
                // The news tab gets the player's search query rather than the player itself.
                args.putSerializable("NEWS_QUERY", player.searchQuery as Serializable)
                frag.arguments = args
                return frag
            }
            else -> return Fragment()
        }
    }

    // Used to set the player data after the data fetch is completed
    fun setPlayerData(player: PlayerData?) {
        // Find the stats fragment
        val statsFragment = fm.findFragmentByTag("f" + getItemId(0)) as? PlayerStatsFragment
        // Set the player data using the method in the stats fragment
        statsFragment?.setPlayerData(player)

        // Find the bio fragment
        val bioFragment = fm.findFragmentByTag("f" + getItemId(1)) as? PlayerBioFragment
        // Set the player data using the method in the bio fragment
        bioFragment?.setPlayerData(player)
    }
}
