/*
 * Shows a player's profile. The player passed in the intent fills the header at once, then a view
 * model fetch by id replaces it and is pushed into the stats and bio tabs. The tabs live in a
 * ViewPager2 with a TabLayout, and a bottom sheet is sized to the space below the header. With no
 * connection only the error view is shown.
 */
package io.velbetia.worldsnookertour.ui.players.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.PlayerProfileViewModel
import io.velbetia.worldsnookertour.databinding.ActivityPlayerProfileBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.utils.Analytics
import java.io.Serializable

class PlayerProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityPlayerProfileBinding
    private lateinit var mContext: Context
    private var mAdapter: PlayerProfileTabsAdapter? = null
    /**
     * Starts as the intent copy and is replaced by each successful fetch, so tabs created later
     * get fresh data.
     */
    private lateinit var player: PlayerData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        player = App.getSerializable(intent, "PLAYER", PlayerData::class.java)

        // Restarts this screen with the same player when the connection comes back
        val connected = onInternetConnectionAndAssignRefresh {
            val intent = Intent(mContext, PlayerProfileActivity::class.java)
            intent.putExtra("PLAYER", player as Serializable)
            startActivity(intent)
            // Finishing keeps the offline instance from staying on the back stack under the
            // restarted one.
            finish()
        }

        if (connected) {
            binding.toolbarBack.setOnClickListener { onBackPressed() }
            binding.player = player

            val viewModel = PlayerProfileViewModel(application, player.id)
            viewModel.data.observe(this, dataObserver)

            // Throws if the player has no id.
            Analytics.recordSelectItem(player.id!!, player.name.toString(), "Player")

            // Setup ViewPager2 and TabLayout
            setupTabs()

            // Set peek height of bottom sheet after views are laid out
            setBottomSheetPeek()

            binding.errorFragment.visibility = View.GONE
        } else {
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.recordScreenView("Player Profile", TAG)
    }

    private fun setupTabs() {
        val tabs = listOf("Stats", "Bio", "News")

        mAdapter = PlayerProfileTabsAdapter(supportFragmentManager, lifecycle, tabs, player)
        binding.viewpager.adapter = mAdapter
        // A limit of 3 keeps all three pages created, so setPlayerData can find the stats and bio
        // fragments by tag once they are built.
        binding.viewpager.offscreenPageLimit = 3

        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    /**
     *  START OF OBSERVER CALLBACKS
     */

    private val dataObserver = Observer { resource: Resource<PlayerData> ->
        when (resource.status) {
            // Null data keeps the previous player but still re-sends it to the tabs and re-sizes
            // the sheet.
            Resource.Status.SUCCESS -> {
                // Player reassigned so the tabs get the latest data, also assigned previously
                resource.data?.let {
                    player = it
                    binding.player = it
                }

                // Update assigned player in Tabs adapter
                mAdapter?.setPlayerData(player)

                // Set peek height of bottom sheet after data is refreshed
                setBottomSheetPeek()
            }
            Resource.Status.LOADING -> {
                Log.d(TAG, "Resource.Status.LOADING: ")
            }
            else -> { }
        }
    }

    /**
     *  START OF HELPER FUNCTIONS
     */

    private fun setBottomSheetPeek() {
        // Posted so that it runs after layout, when the heights are no longer zero. Example:
        // container 2000, header 600 and toolbar 150 give a peek of 1250.
        binding.mainContainer.post {
            val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
            behavior.peekHeight =  binding.mainContainer.height - (binding.container.height + binding.toolbar.height)
        }
    }

    /**
     *  START OF COMPANION OBJECT
     */

    companion object {
        private const val TAG = "PlayerProfileActivity"
    }
}
