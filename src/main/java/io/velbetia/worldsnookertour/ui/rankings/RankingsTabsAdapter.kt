/*
 * Feeds a ViewPager2 with one RankingsListFragment for each RankingData. Each fragment gets its
 * ranking in a Bundle under the TOURNAMENT_RANKING key, which the fragment reads back. A null list
 * gives zero pages.
 */
package io.velbetia.worldsnookertour.ui.rankings

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingData

class RankingsTabsAdapter(fm: FragmentManager,
                          lc: Lifecycle,
                          val data: List<RankingData>?) :
    FragmentStateAdapter(fm, lc) {

    override fun getItemCount(): Int = data?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val fragment = RankingsListFragment()
        val bundle = Bundle()
        // No DARK_THEME entry is added here, so the fragment uses its false default. Passing data
        // through arguments keeps it available when FragmentStateAdapter restores the fragment.
        bundle.putSerializable("TOURNAMENT_RANKING", data?.get(position))
        fragment.arguments = bundle

        return fragment
    }

}
