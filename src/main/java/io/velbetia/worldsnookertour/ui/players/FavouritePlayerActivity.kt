/*
 * Lets the user pick one favourite player from a three-column grid, or skip, and then opens
 * OnboardingNotificationsActivity. The list first comes from players cached in App.prefs. It is
 * replaced whenever the view model reports SUCCESS, and each time setupRecycler builds a fresh
 * adapter and setupSearchView rewires filtering over the current playerList. Taps reach
 * onPlayerClicked through PlayerListAdapter.ClickListener, which stores selectedPlayer and enables
 * or disables the continue button. Continue writes that player to App.prefs.favouritePlayer only
 * when one is selected.
 */
package io.velbetia.worldsnookertour.ui.players

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.connectsdk.R

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.PlayerListViewModel
import io.velbetia.worldsnookertour.databinding.ActivityFavoritePlayerBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.ui.onboarding.OnboardingNotificationsActivity

class FavouritePlayerActivity : BaseActivity(), PlayerListAdapter.ClickListener {
    /**
     * Bound to the main looper so delayed filter runs can update the adapter; used only to
     * debounce search input.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var binding: ActivityFavoritePlayerBinding
    private lateinit var adapter: PlayerListIndexedAdapter
    /**
     * Starts from the cached list so the grid can show before any network result; null means
     * nothing is cached, and setup then waits for dataObserver.
     */
    private var playerList: List<PlayerData>? = App.prefs!!.players
    private var selectedPlayer: PlayerData? = null
    private val alphabeticalList = mutableListOf(
        "a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
        "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "w", "v", "x", "y", "z"
    )

    /**
     * Only SUCCESS changes state: it replaces playerList and rebuilds both the grid and the search
     * listeners; LOADING is only logged and every other status is ignored.
     */
    private val dataObserver = Observer<Resource<List<PlayerData>>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                playerList = it.data!!
                setupRecycler()
                setupSearchView()
            }
            Resource.Status.LOADING -> {
                Log.d(TAG, "Resource.Status.LOADING: ")
            }
            else -> {}
        }
    }

    companion object {
        private const val TAG = "FavouritePlayerActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritePlayerBinding.inflate(layoutInflater).apply { setContentView(root) }

        // Setup is skipped when nothing is cached because setupRecycler dereferences playerList
        // with !!.
        if (playerList != null) {
            setupRecycler()
            setupSearchView()
        }

        // A new view model instance is created here and observed with this activity as lifecycle
        // owner, so updates stop once the activity is destroyed.
        PlayerListViewModel(application).data.observe(this, dataObserver)

        binding.buttonContinue.setOnClickListener {
            // Continue does nothing until a player is selected; skip leaves the stored favourite
            // untouched.
            if (selectedPlayer != null) {
                App.prefs!!.favouritePlayer = selectedPlayer
                goToNotifications()
            }
        }

        binding.skipButton.setOnClickListener {
            goToNotifications()
        }
    }

    private fun goToNotifications() {
        Intent(this, OnboardingNotificationsActivity::class.java).also {
            startActivity(it)
        }
    }

    private fun setupSearchView() {
        binding.searchView.apply {
            val searchText = this.findViewById<EditText>(R.id.search_src_text)
            val searchButton = this.findViewById<ImageView>(R.id.search_button)
            val closeBtn = this.findViewById<ImageView>(R.id.search_close_btn)

            searchText.hint = "Search"
            searchText.setHintTextColor(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.search_view_hint))
            searchText.setTextColor(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.search_view_text))
            searchButton.setColorFilter(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.search_view_icon))
            closeBtn.setColorFilter(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.search_view_close))
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Debounce: each keystroke cancels the pending filter and schedules a new one 300
                // ms later, so typing "ron" quickly filters once, for "ron", rather than three
                // times.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    if (playerList != null) {
                        // Matching is a case-insensitive substring test on first name or surname;
                        // an empty query matches every player because contains of an empty string
                        // is true.
                        val query = newText.lowercase()
                        val filteredList: MutableList<PlayerData> = mutableListOf()

                        for (player in playerList!!) {
                            if (
                                player.attributes.firstName.lowercase().contains(query) ||
                                player.attributes.surname.lowercase().contains(query)
                            ) {
                                filteredList.add(player)
                            }
                        }

                        adapter.submitList(filteredList)
                    }
                }, 300)
                return true
            }
        })

        // Restores the full list; returning false lets SearchView perform its default close
        // handling.
        binding.searchView.setOnCloseListener {
            adapter.submitList(playerList)
            false
        }
    }

    private fun setupRecycler() {
        // Three columns, each item one span wide.
        binding.recycler.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }

        // The index bar takes colors as strings, built by writing the ARGB int in hex, e.g.
        // 0xFF202020 becomes "#ff202020".
        binding.recycler.setIndexBarTextColor("#" + Integer.toHexString(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.player_index_bar_text)))
        binding.recycler.setIndexBarColor("#" + Integer.toHexString(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.player_index_bar_background)))
        binding.recycler.setIndexBarTransparentValue(0.0f)
        binding.recycler.setIndexBarStrokeColor("#" + Integer.toHexString(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.player_index_bar_stroke)))

        // A new adapter on each call means its selection highlight starts empty again, while
        // selectedPlayer keeps its value.
        adapter = PlayerListIndexedAdapter(applicationContext, playerList!!, this, true)
        binding.recycler.adapter = adapter
        adapter.submitList(playerList)
    }

    /**
     * The adapter passes null when the selected card is tapped again, which greys out and disables
     * continue.
     */
    override fun onPlayerClicked(player: PlayerData?) {
        selectedPlayer = player

        if (player != null) {
            binding.buttonContinue.let {
                it.isEnabled = true
                it.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.colorPrimary))
            }
        } else {
            binding.buttonContinue.let {
                it.isEnabled = false
                it.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(applicationContext, io.velbetia.worldsnookertour.R.color.button_background_disabled))
            }
        }
    }
}
