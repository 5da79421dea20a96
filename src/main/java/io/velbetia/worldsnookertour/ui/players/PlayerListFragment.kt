/*
 * Shows the player list as a three-column grid with a name search that waits for a pause in typing
 * before filtering. When the view is created, the host activity reports whether the device is
 * online. If it is, a refresh spinner is shown and a PlayerListViewModel's data is observed;
 * otherwise the error view is shown. A SUCCESS result is stored in playerList, saved to App.prefs,
 * and then used to build the recycler and the search view. setupRecycler runs before
 * setupSearchView because the search listeners use the adapter it creates. Tapping a player opens
 * PlayerProfileActivity with that player as an extra.
 */
package io.velbetia.worldsnookertour.ui.players

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.connectsdk.R

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.PlayerListViewModel
import io.velbetia.worldsnookertour.databinding.FragmentPlayersListBinding
import io.velbetia.worldsnookertour.ui.MainActivity
import io.velbetia.worldsnookertour.ui.common.MainTabsBaseActivity
import io.velbetia.worldsnookertour.ui.players.profile.PlayerProfileActivity
import io.velbetia.worldsnookertour.utils.Analytics
import io.velbetia.worldsnookertour.utils.NetworkStateManager

import java.io.Serializable
import java.util.Locale

class PlayerListFragment : Fragment(), PlayerListAdapter.ClickListener {

    companion object {
        private const val TAG = "PlayerListFragment"
    }

    private lateinit var binding: FragmentPlayersListBinding
    private lateinit var adapter: PlayerListAdapter
    /**
     * Set in onViewCreated, so it is ready before setupRecycler and setupSearchView, which both
     * use it.
     */
    private lateinit var mContext: Context

    /**
     * Runs on the main thread; used only to delay search filtering.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Last successful result, null until the first SUCCESS; as a fragment field it outlives a
     * recreated view.
     */
    private var playerList: List<PlayerData>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayersListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        // The cast throws ClassCastException if the host is not a MainTabsBaseActivity.
        val activity = mContext as MainTabsBaseActivity

        // The Boolean result chooses the branch below; the lambda passed in relaunches the host
        // activity.
        val internetCheck = activity.onInternetConnectionAndAssignRefresh {
            activity.relaunchActivity()
        }

        if (internetCheck) {
            binding.errorFragment.visibility = View.GONE
            binding.toolbarButtonMenu.setOnClickListener {
                (requireActivity() as MainActivity).toggleMenu()
            }
            // If an earlier load left data, it is shown at once while the reload runs.
            playerList?.let {
                setupRecycler()
                setupSearchView()
            }
            binding.swipeRefresh.isEnabled = true
            // The spinner stays on until the observer gets SUCCESS or ERROR; both then turn it off
            // and disable swipe-to-refresh.
            binding.swipeRefresh.isRefreshing = true
            // The view model is built directly from the application; observing with
            // viewLifecycleOwner stops delivery once this view is destroyed.
            PlayerListViewModel(requireActivity().application).data.observe(viewLifecycleOwner, dataObserver)

        } else {
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    private val dataObserver: Observer<Resource<List<PlayerData>>> =
        Observer<Resource<List<PlayerData>>> {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The !! throws if a SUCCESS result carries null data.
                    playerList = it.data!!
                    App.prefs!!.players = playerList
                    setupRecycler()
                    setupSearchView()
                    binding.swipeRefresh.isRefreshing = false
                    binding.swipeRefresh.isEnabled = false
                }
                // Only logs, because the spinner is already showing.
                Resource.Status.LOADING -> {
                    Log.d(TAG, "Resource.Status.LOADING: ")
                }
                Resource.Status.ERROR -> {
                    binding.swipeRefresh.isRefreshing = false
                    binding.swipeRefresh.isEnabled = false
                    binding.errorFragment.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

    private fun setupSearchView() {
        val searchView = binding.searchView
        val searchEditText: EditText =
            searchView.findViewById(R.id.search_src_text)
        val searchButton: ImageView = searchView.findViewById(R.id.search_button)
        val closeButton: ImageView = searchView.findViewById(R.id.search_close_btn)
        // Customize the EditText
        searchEditText.hint = "Search"
        searchEditText.setHintTextColor(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_hint))
        searchEditText.setTextColor(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_text))
        searchButton.setColorFilter(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_icon))
        closeButton.setColorFilter(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_close))


        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only clears focus; filtering is done by onQueryTextChange. Returning
                // true marks the event as handled.
                binding.searchView.clearFocus()

                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // Debounce filtering while the user is typing
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    val queryLowerCase = newText.lowercase(Locale.ROOT)
                    playerList?.let {
                        val filteredPlayersList = ArrayList<PlayerData>()
                        for (player in it) {
                            // Case-insensitive substring match on first name or surname, so "aro"
                            // matches a first name "Aaron".
                            if (player.attributes.firstName.lowercase(Locale.ROOT).contains(queryLowerCase) ||
                                player.attributes.surname.lowercase(Locale.ROOT).contains(queryLowerCase)
                            ) {
                                filteredPlayersList.add(player)
                            }
                        }
                        adapter.submitList(filteredPlayersList)
                    }

                }, 300)
                return true
            }
        })

        binding.searchView.setOnCloseListener {
            // Restores the full list; returning false keeps SearchView's default close handling.
            adapter.submitList(playerList)
            return@setOnCloseListener false
        }
    }

    private fun setupRecycler() {
        // Three columns; the lookup gives every item one span.
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        gridLayoutManager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
        binding.recycler.layoutManager = gridLayoutManager
        // A new adapter is made on each call, and the search listeners reach it through the field,
        // so they always use the latest one.
        adapter = PlayerListAdapter(mContext, this, selectable = false)
        binding.recycler.adapter = adapter
        adapter.submitList(playerList)

        binding.recycler.visibility = View.VISIBLE
    }

    // Implementation of PlayerListAdapter.ClickListener
    override fun onPlayerClicked(player: PlayerData?) {
        // Clearing focus hides the keyboard before leaving the screen.
        binding.searchView.clearFocus()
        val intent = Intent(mContext, PlayerProfileActivity::class.java)
        intent.putExtra("PLAYER", player as Serializable?)

        val isOnline = NetworkStateManager.getInstance(requireContext()).isOnline()

        // When offline, the host activity is finished, but the profile is still started
        // afterwards.
        if (!isOnline) {
            requireActivity().finish()
        }

        startActivity(intent)
    }


    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        Analytics.recordScreenView("Players", TAG)
    }

}
