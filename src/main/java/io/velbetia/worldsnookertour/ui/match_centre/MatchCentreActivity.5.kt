package io.velbetia.worldsnookertour.ui.match_centre

import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity

/**
 * Receives statistics via ApolloManager.ApolloCallback and handles pull-to-refresh via
 * SwipeRefreshLayout.OnRefreshListener.
 */
class MatchCentreActivity: BaseActivity(), ApolloManager.ApolloCallback, SwipeRefreshLayout.OnRefreshListener {

    private val TAG = "MatchCentreActivity"

    internal lateinit var binding: ActivityMatchCentreBinding
    private lateinit var matchData: MatchData

    private lateinit var tabsAdapter: MatchCentreTabsAdapter

    /**
     * Nullable with a false default; only an explicit true hides the live points and break views
     * in a non-live match.
     */
    private var fixtureEnded: Boolean? = false

    /**
     * While true, in-play updates are skipped and the end-of-frame UI is shown instead, even when
     * the incoming endOfFrame is false.
     */
    private var currentlyEndOfFrame = false

    private var currentFrameStartTime: String? = null

    /*
     * Updates the on-screen match statistics: scores, frame counters, breaks and the remaining balls.
     */
    fun updateMatchStatistics(statistics: StatisticsSubscription.Statistics?, endOfFrame: Boolean) {
        Log.d(TAG, "updateMatchStatistics: 1")
        if(statistics != null) {
            Log.d(TAG, "updateMatchStatistics: 2")



            // Frame counts are written whatever the match status, so finished matches still show
            // the final score.
            binding.matchDetails.framesHome.text = statistics.homePlayerFrames.toString()
            binding.matchDetails.framesAway.text = statistics.awayPlayerFrames.toString()
            // These matchEvents views are nullable bindings, so the update is skipped in layouts
            // that lack them.
            binding.matchEvents.homeFrames?.text = statistics.homePlayerFrames.toString()
            binding.matchEvents.awayFrames?.text = statistics.awayPlayerFrames.toString()


            // Exact, case-sensitive match on "Live"; any other status takes the non-live branch.
            if (matchData.status == "Live") {
                binding.matchDetails.pointsContainer.visibility = View.VISIBLE
                // Both the incoming flag and the stored flag must be false to show in-play
                // details.
                if (!endOfFrame && !currentlyEndOfFrame) {
                    Log.d(TAG, "updateMatchStatistics: in play")
                    statistics.currentFrameStartTime?.let { this.startClock(it) }
                    // matchHistory and frames must be non-null here, or the !! throws; an empty
                    // list skips the points update.
                    if (statistics.matchHistory?.frames?.size!! > 0) {
                        // The last entry is the current frame: with 3 frames, index 2 is read.
                        val homePoints = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.homePlayerPoints
                        val awayPoints = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.awayPlayerPoints
                        binding.matchDetails.pointsHome.text = homePoints.toString()
                        binding.matchDetails.pointsAway.text = awayPoints.toString()
                        binding.matchDetails.frameDetails.visibility = View.VISIBLE
                        binding.matchDetails.frameDetailsCurrent.text =
                            " Frame ${statistics.matchHistory?.frames?.get(statistics.matchHistory.frames.size - 1)?.frameNumber}"
                        binding.matchDetails.frameDetailsTotal.text = " / " + matchData.numberOfFrames.toString()

                        binding.matchEvents.frameCurrent?.text =
                            "Frame ${statistics.matchHistory?.frames?.get(statistics.matchHistory.frames.size - 1)?.frameNumber}"
                        binding.matchEvents.frameTotal?.text = " / " + matchData.numberOfFrames.toString()

                        binding.matchEvents.homePoints?.text = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.homePlayerPoints.toString()
                        binding.matchEvents.awayPoints?.text = statistics.matchHistory.frames.get(statistics.matchHistory.frames.size - 1)?.awayPlayerPoints.toString()
                    }
                    binding.matchDetails.currentBreakContainer.visibility = View.VISIBLE
                    // Null or false counts as the away player, so the away break is shown.
                    if (statistics.homePlayer == true) {
                        binding.matchDetails.currentBreakHome.text = statistics.currentBreak.toString()
                        binding.matchDetails.currentBreakAway.text = ""

                        binding.matchEvents.homeCurrentBreak?.text = statistics.currentBreak.toString()
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
                    } else {
                        binding.matchDetails.currentBreakAway.text = statistics.currentBreak.toString()
                        binding.matchDetails.currentBreakHome.text = ""

                        binding.matchEvents.awayCurrentBreak?.text = statistics.currentBreak.toString()
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
                    }
                } else {
                    Log.d(TAG, "updateMatchStatistics: endOfFrame")
                    showEndOfFrameUI()
                }
                binding.matchEvents.ottPoints.text = statistics.ballsRemaining?.possiblePoints.toString()
                binding.matchEvents.ottRedLabel.text = statistics.ballsRemaining?.red.toString()
                // ballsRemaining and red must be non-null or this throws; after the check, the
                // next line can read red without a safe call.
                binding.matchEvents.ottRedLabel.visibility = if (statistics.ballsRemaining?.red!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottRedBall.visibility = if (statistics.ballsRemaining.red > 0) View.VISIBLE else View.INVISIBLE
                // Each colour count must be non-null. INVISIBLE keeps the label's space, so the
                // remaining labels do not shift.
                binding.matchEvents.ottYellowLabel.visibility = if (statistics.ballsRemaining.yellow!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottGreenLabel.visibility = if (statistics.ballsRemaining.green!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottBrownLabel.visibility = if (statistics.ballsRemaining.brown!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottBlueLabel.visibility = if (statistics.ballsRemaining.blue!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottPinkLabel.visibility = if (statistics.ballsRemaining.pink!! > 0) View.VISIBLE else View.INVISIBLE
                binding.matchEvents.ottBlackLabel.visibility = if (statistics.ballsRemaining.black!! > 0) View.VISIBLE else View.INVISIBLE
            } else {
                if (fixtureEnded != null && fixtureEnded == true) {
                    binding.matchDetails.currentBreakHome.visibility = View.GONE
                    binding.matchDetails.currentBreakAway.visibility = View.GONE
                    binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
                    binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
                    binding.matchDetails.pointsHome.visibility = View.GONE
                    binding.matchDetails.pointsAway.visibility = View.GONE
                    binding.matchDetails.frameDetails.visibility = View.GONE
                }
            }
            // The frame list and the stats tab are refreshed only in portrait; in landscape they
            // keep their last values.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                statistics.matchHistory?.let {
                    it.frames?.let { it1 ->
                        displayFrames(it1)
                    }
                }
                tabsAdapter.setMatchStats(statistics)
            }
        }
    }

}
