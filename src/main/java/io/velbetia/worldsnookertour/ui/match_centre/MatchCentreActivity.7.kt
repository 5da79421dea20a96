package io.velbetia.worldsnookertour.ui.match_centre

import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.worldsnookertour.BallPottedSubscription
import io.velbetia.worldsnookertour.FoulSubscription
import io.velbetia.worldsnookertour.PlayerBreakSubscription
import io.velbetia.worldsnookertour.ShotHistoryQuery
import io.velbetia.worldsnookertour.ShotTakenSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity

class MatchCentreActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, ApolloManager.ApolloCallback {

    private lateinit var binding: ActivityMatchCentreBinding

    private lateinit var matchData: MatchData
    private var currentFrameStartTime: String = ""
    private var events: MutableList<MatchEvent> = mutableListOf()
    private var eventsAdapter: MatchCentreEventsAdapter? = null

    private var currentlyEndOfFrame = false


    // Fills the score board and rebuilds the event list from the shot history while no events are loaded yet.
    override fun onShotHistory(data: ShotHistoryQuery.Data?) {

        // Runs only while no events are loaded, so a repeated shot history result cannot add the
        // same events twice. Once the list holds anything, later calls change nothing.
        if (events.size == 0 && data != null && data.matchStatus != null) {

            Log.d("MatchCentreActivity", "onShotHistory: $data")
            // At the end of a frame the whole refresh is skipped, including the event rebuild.
            if (!currentlyEndOfFrame) {

                data.matchStatus!!.currentFrameStartTime?.let {
                    startClock(it)
                }
                binding.matchDetails.framesHome.text =
                    data.matchStatus!!.homePlayerFrames.toString()
                binding.matchDetails.framesAway.text =
                    data.matchStatus!!.awayPlayerFrames.toString()

                // The last entry in frames is taken as the current frame (three frames gives index
                // 2). matchHistory and frames must be present here, because size!! throws when
                // either is null.
                val homePoints =
                    data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.homePlayerPoints
                val awayPoints =
                    data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.awayPlayerPoints

                binding.matchDetails.pointsHome.text = homePoints.toString()
                binding.matchDetails.pointsAway.text = awayPoints.toString()
                binding.matchDetails.pointsContainer.visibility = View.VISIBLE

                // The current break is shown only when the status carries one. Otherwise the break
                // views keep whatever they showed before.
                val currentBreak = data.matchStatus!!.currentBreak


                currentBreak?.let {
                    val currentBreakInt = it.toInt()
                    binding.matchDetails.currentBreakContainer.visibility = View.VISIBLE
                    // A null homePlayer flag counts as the away player.
                    if (data.matchStatus!!.homePlayer == true) {
                        binding.matchDetails.currentBreakHome.text = currentBreakInt.toString()
                        // The other side's break is cleared, so only the player at the table shows
                        // one.
                        binding.matchDetails.currentBreakAway.text = ""
                        // These views are nullable in the binding, and the safe calls skip them
                        // when they are null.
                        binding.matchEvents.homeCurrentBreak?.text = currentBreakInt.toString()
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.GONE
                    } else {
                        binding.matchDetails.currentBreakAway.text = currentBreakInt.toString()
                        binding.matchDetails.currentBreakHome.text = ""
                        binding.matchEvents.awayCurrentBreak?.text = currentBreakInt.toString()
                        binding.matchEvents.awayCurrentBreakContainer?.visibility = View.VISIBLE
                        binding.matchEvents.homeCurrentBreakContainer?.visibility = View.GONE
                    }
                }

                binding.matchEvents.frameCurrent?.text =
                    "Frame ${data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.frameNumber}"
                // The leading space and slash join with frameCurrent to read like "Frame 5 / 9".
                binding.matchEvents.frameTotal?.text = " / ${matchData.numberOfFrames.toString()}"

                binding.matchEvents.homePoints?.text =
                    "${data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.homePlayerPoints}"
                binding.matchEvents.awayPoints?.text =
                    "${data.matchStatus!!.matchHistory?.frames?.get(data.matchStatus!!.matchHistory?.frames?.size!! - 1)?.awayPlayerPoints}"

                if (data.shotHistory != null) {
                    for (shotHistory in data.shotHistory!!) {
                        if (shotHistory != null) {
                            // Each history item is checked for every event type on its own, so any
                            // non-null variant it carries becomes its own MatchEvent.
                            val playerBreak = shotHistory.onPlayerBreak
                            if (playerBreak != null) {
                                // History items are rebuilt as the subscription models, so past
                                // and live events share one MatchEvent shape. The match ID comes
                                // from matchData rather than from the item.
                                val onPlayerBreak = PlayerBreakSubscription.PlayerBreak(
                                    playerBreak.sequenceNumber,
                                    matchData.matchID,
                                    PlayerBreakSubscription.PlayerIndex(
                                        playerBreak.playerIndex?.homePlayer ?: true,
                                        playerBreak.playerIndex?.index ?: 0
                                    ),
                                    playerBreak.clockTime
                                )
                                // Each event keeps its own sequenceNumber from the history item.
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = playerBreak.sequenceNumber,
                                        onPlayerBreak = onPlayerBreak
                                    )
                                )
                            }
                        }

                        if (shotHistory != null) {
                            val shotTaken = shotHistory.onShotTaken
                            if (shotTaken != null) {
                                val onShotTaken = ShotTakenSubscription.ShotTaken(
                                    "",
                                    shotTaken.sequenceNumber,
                                    matchData.matchID,
                                    shotTaken.shotTime,
                                    ShotTakenSubscription.PlayerIndex(
                                        shotTaken.playerIndex?.homePlayer ?: true,
                                        shotTaken.playerIndex?.index ?: 0
                                    ),
                                    shotTaken.clockTime
                                )
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = shotTaken.sequenceNumber,
                                        onShotTaken = onShotTaken
                                    )
                                )
                            }
                        }

                        if (shotHistory != null) {
                            val ballPotted = shotHistory.onBallPotted
                            if (ballPotted != null) {
                                val onBallPotted = BallPottedSubscription.BallPotted(
                                    "",
                                    ballPotted.colour,
                                    ballPotted.sequenceNumber,
                                    matchData.matchID,
                                    BallPottedSubscription.PlayerIndex(
                                        ballPotted.playerIndex?.homePlayer ?: true,
                                        ballPotted.playerIndex?.index ?: 0
                                    ),
                                    ballPotted.shotTime,
                                    ballPotted.clockTime
                                )
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = ballPotted.sequenceNumber,
                                        onBallPotted = onBallPotted
                                    )
                                )
                            }
                        }

                        if (shotHistory != null) {
                            val foul = shotHistory.onFoul
                            if (foul != null) {
                                val onFoul = FoulSubscription.Foul(
                                    "",
                                    foul.sequenceNumber,
                                    matchData.matchID,
                                    foul.shotTime,
                                    foul.penalty,
                                    FoulSubscription.PlayerIndex(
                                        foul.playerIndex?.homePlayer ?: true,
                                        foul.playerIndex?.index ?: 0
                                    ),
                                    foul.clockTime
                                )
                                events.add(
                                    MatchEvent(
                                        sequenceNumber = foul.sequenceNumber,
                                        onFoul = onFoul
                                    )
                                )
                            }
                        }

                        // Without an adapter, events still build up but nothing is displayed.
                        if (eventsAdapter != null) {
                            // The list is reversed so the newest event comes first. The adapter
                            // gets a new list instead of the mutable events list itself.
                            eventsAdapter!!.submitList(events.toMutableList().reversed())
                            binding.matchEvents.animationWaiting.visibility = View.GONE
                            startCueLoopAnimation()
                            // The last collected event decides where the animation sits.
                            // applyTransition = false places it without a transition.
                            setLottieLocation(
                                events[events.size - 1].currentPlayer,
                                applyTransition = false
                            )
                        }
                    }
                }
            }
        }
    }

}
