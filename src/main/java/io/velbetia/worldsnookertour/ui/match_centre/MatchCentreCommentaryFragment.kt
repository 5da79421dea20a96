/*
 * Shows a running commentary list for one match, fed by match events pushed in from outside.
 * onCreateView inflates the layout, and onViewCreated reads the MatchData argument and builds the
 * adapter around it. addMatchEvent must come after that, since it uses the lateinit adapter and
 * binding. Accepted events go to the top of the list, and the empty placeholder, shown at start,
 * is hidden once the list holds an item.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.FragmentMatchCentreCommentaryBinding

class MatchCentreCommentaryFragment : Fragment() {

    companion object {
        private const val TAG = "CommentaryFragment"
    }

    private lateinit var binding: FragmentMatchCentreCommentaryBinding
    private lateinit var matchData: MatchData
    private lateinit var commentaryAdapter: MatchCentreCommentaryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchCentreCommentaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The MATCH_DATA argument has to be supplied, because the adapter built below reads
        // matchData, which is set only here.
        if (arguments != null) {
            matchData =
                App.getSerializable(requireArguments(), "MATCH_DATA", MatchData::class.java)
        }

        commentaryAdapter = MatchCentreCommentaryAdapter(matchData)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = commentaryAdapter
        binding.empty.visibility = View.VISIBLE
    }

    fun addMatchEvent(me: MatchEvent, currentStatistics: StatisticsSubscription.Statistics?) {

        // shotTaken and any type not listed add nothing; each of the four listed types adds one
        // row.
        when (me.type) {
            "shotTaken" -> {
                // no op
            }

            "endOfFrame",
            "foul",
            "playerBreak",
            "ballPotted" -> {
                commentaryAdapter.addCommentaryItem(me, currentStatistics)
            }
        }

        // Nothing in this fragment removes rows, so once hidden the placeholder stays hidden.
        if (commentaryAdapter.itemCount > 0) {
            binding.empty.visibility = View.GONE
        }
    }


}
