/*
 * Shows one ranking table inside a tab. onViewCreated reads a serialized RankingData and a
 * dark-theme flag from the fragment arguments, sets the title and optionally loads a sponsor logo.
 * It then fills the RecyclerView with a RankingsListAdapter. All of this needs the binding that
 * onCreateView inflates first. Tapping a row starts PlayerProfileActivity for that row's player.
 */
package io.velbetia.worldsnookertour.ui.rankings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingData
import io.velbetia.worldsnookertour.databinding.FragmentRankingsListBinding
import io.velbetia.worldsnookertour.ui.players.profile.PlayerProfileActivity

class RankingsListFragment() : Fragment() {

    companion object {
        private const val TAG = "RankingListFragment"
    }

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentRankingsListBinding

    /**
     * Read from the DARK_THEME argument, false when the key is missing. It controls the title
     * color and the sponsor logo choice, and it is passed to the adapter.
     */
    private var darkTheme: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRankingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")

        // Without arguments or the TOURNAMENT_RANKING key, the view keeps its inflated defaults,
        // with no title and no list.
        if (arguments == null) return
        if (requireArguments().containsKey("TOURNAMENT_RANKING").not()) return

        // The key must match the one RankingsTabsAdapter puts into the bundle.
        val ranking = App.getSerializable(requireArguments(), "TOURNAMENT_RANKING", RankingData::class.java)
        darkTheme = requireArguments().getBoolean("DARK_THEME", false)

        Log.d(TAG, "onViewCreated: ${ranking.attributes.rankingName}")

        binding.rankingTitle.text = ranking.attributes.rankingName

        if (darkTheme) {
            binding.rankingTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.title_text_colour_dark))
        }

        /*
        Handle Sponsor
         */
        var sponsorImage = binding.sponsorImage
        // Only the first sponsor is used. A null or empty sponsors list skips the whole block and
        // leaves sponsorImage with its layout visibility.
        ranking.attributes.sponsors?.getOrNull(0)?.let { sponsor ->
            Log.i(TAG, "sponsor exists")
            // do the dark / light image check
            var image: String? = null
            // The code prefers the logo that matches the theme and falls back to the other one. As
            // a result, image is null only when both logos are null.
            if (darkTheme) {
                image = if (sponsor.sponsorLogoDark == null) {
                    sponsor.sponsorlogo
                } else {
                    sponsor.sponsorLogoDark
                }
            } else {
                image = if (sponsor.sponsorlogo == null) {
                    sponsor.sponsorLogoDark
                } else {
                    sponsor.sponsorlogo
                }
            }

            Log.i(TAG, "sponsor image: $image")

            // The URL is the image-handler base, then fit-in/, then the screen width in pixels
            // with x800/, then the logo path. On a 1080-pixel-wide screen, for example, the middle
            // part reads fit-in/1080x800/.
            if (image != null) {
                sponsorImage.visibility = View.VISIBLE
                // width x height
                val imageURL = sponsorImage.context.getString(R.string.url_image_handler) + "fit-in/" +
                        "${sponsorImage.resources.displayMetrics.widthPixels}x800/" + image

                Log.i(TAG, "loading sponsor image: '${imageURL}'")

                Glide.with(sponsorImage.context).load(imageURL).into(sponsorImage)
            } else {
                sponsorImage.visibility = View.GONE
            }
        }

        /*
        Setup the list
         */
        val rankingsAdapter = RankingsListAdapter(requireContext(), darkTheme, ranking) { position ->
            // row pressed
            val intent = Intent(requireContext(), PlayerProfileActivity::class.java)
            // PlayerData receives the row's player and that player's playerID. Its other two
            // fields are null here.
            intent.putExtra("PLAYER", PlayerData(position.player, position.player.playerID, null, null))
            startActivity(intent)
        }

        // A new adapter is built each time the view is created, so the list always reflects the
        // ranking from the current arguments.
        binding.rankingsRecycler.layoutManager = LinearLayoutManager(context)
        binding.rankingsRecycler.adapter = rankingsAdapter


    }
}
