/*
 * Shows a bottom sheet with a three-column grid of players, loaded once through
 * PlayerListViewModel, and lets the user narrow the grid by first name or surname. The grid and
 * the search box are only set up when the observer gets a successful result, which also fills
 * playerList; search and close handling rely on that list and on the adapter already existing. A
 * click on a player goes to the callback given through setCallback, which must be set beforehand,
 * and then closes the sheet.
 */
package io.velbetia.worldsnookertour.ui.players

import android.content.Context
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.connectsdk.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.view_models.PlayerListViewModel
import io.velbetia.worldsnookertour.databinding.FragmentPlayerPickerBottomSheetBinding
import io.velbetia.worldsnookertour.ui.common.BaseBottomSheetFragment

class PlayerPickerBottomSheet : BaseBottomSheetFragment(),
    PlayerListAdapter.ClickListener {

    /**
     * Runs on the main looper, so delayed filtering can safely update the adapter; it also holds
     * the pending filter job used for debouncing.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var mContext: Context
    private lateinit var binding: FragmentPlayerPickerBottomSheetBinding
    private lateinit var playerList: List<PlayerData>
    private lateinit var adapter: PlayerListAdapter


    companion object {
        private const val TAG = "PlayerPickerBottomSheet"
        fun newInstance() = PlayerPickerBottomSheet().apply {
            arguments = Bundle()
        }
    }

    interface ClickListener{
        fun onPlayerPicked(player: PlayerData)
    }

    /**
     * Set only through setCallback; a player click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ClickListener
    fun setCallback(callback: ClickListener) {
        this.callback = callback
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerPickerBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val behaviour = (dialog as BottomSheetDialog).behavior
        // Keeps the peek height equal to the grid's top offset after every layout, so a peeking
        // sheet shows everything above the grid.
        binding.recycler.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> behaviour.peekHeight = v.top }
        behaviour.skipCollapsed = true
        mContext = requireContext()
        // A new view model is built each time the view is created, and the fragment itself is
        // passed as lifecycle owner.
        PlayerListViewModel(requireActivity().application).data.observe(this, dataObserver)
    }

    private val dataObserver = Observer<Resource<List<PlayerData>>> {
        when(it.status){
            Resource.Status.SUCCESS -> {
                // A successful result must carry data, or the !! throws; each success rebuilds the
                // grid and re-registers the search listeners.
                playerList = it.data!!
                setupRecycler()
                setupSearchView()
            }
            Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
            else -> {}
        }
    }

    private fun setupSearchView() {
        binding.searchView.apply {
            // The SearchView's inner text field and icons are found by id so their colours can be
            // set directly.
            val searchPlate = findViewById<EditText>(R.id.search_src_text)
            val searchButton = findViewById<ImageView>(R.id.search_button)
            val crossButton = findViewById<ImageView>(R.id.search_close_btn)

            searchPlate.hint = "Search"
            searchPlate.setHintTextColor(
                ContextCompat.getColor(
                    mContext,
                    io.velbetia.worldsnookertour.R.color.search_view_hint
                )
            )
            searchPlate.setTextColor(ContextCompat.getColor(mContext, io.velbetia.worldsnookertour.R.color.search_view_text))
            searchButton.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    io.velbetia.worldsnookertour.R.color.search_view_icon
                )
            )
            crossButton.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    io.velbetia.worldsnookertour.R.color.search_view_close
                )
            )
        }

        binding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            // Returning true marks submit as handled; filtering happens only while the text
            // changes.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String): Boolean {
                // Debounce filtering so it runs only after typing pauses
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    // Both sides are lowercased for a case-insensitive substring match; an empty
                    // query matches every player, because contains("") is true.
                    val query = newText.lowercase()
                    val filteredList =  playerList.filter {
                        it.attributes.firstName.lowercase().contains(query) ||
                                it.attributes.surname.lowercase().contains(query)
                    }
                    adapter.submitList(filteredList)
                }, 300)
                return true
            }
        })

        binding.searchView.setOnCloseListener {
            adapter.submitList(playerList)
            // Returning false lets the SearchView run its default close behaviour after the full
            // list is restored.
            false
        }
    }

    private fun setupRecycler() {
        val manager = GridLayoutManager(mContext, 3)
        manager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            // Every cell spans one column, so each row holds three players.
            override fun getSpanSize(position: Int): Int = 1
        }

        binding.recycler.layoutManager = manager
        adapter = PlayerListAdapter(mContext, this, true)
        binding.recycler.adapter = adapter
        adapter.submitList(playerList)
    }

    override fun onPlayerClicked(player: PlayerData?) {
        // A null player returns early, so the callback is not called and the sheet stays open.
        callback.onPlayerPicked(player ?: return)
        dismiss()
    }
}
