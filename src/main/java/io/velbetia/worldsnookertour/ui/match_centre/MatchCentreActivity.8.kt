package io.velbetia.worldsnookertour.ui.match_centre

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieDrawable
import io.velbetia.worldsnookertour.EndOfFrameSubscription
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity

class MatchCentreActivity : BaseActivity(),
    ApolloManager.ApolloCallback,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityMatchCentreBinding
    private lateinit var eventsAdapter: MatchCentreEventsAdapter
    private var events: MutableList<MatchEvent> = ArrayList()

    // Data
    private var currentStatistics: StatisticsSubscription.Statistics? = null
    private var currentLiveEvent: MatchEvent? = null
    private var isHome = true
    private var changePlayer: Boolean? = null
    private lateinit var mContext: Context
    private var animationPlaying = false
    private var currentlyEndOfFrame = false

    /**
     * Handles one live event. An end-of-frame event is handed off without animating. A break event
     * resets the event list and is not animated here. Any other event plays a single shot
     * animation on the active player's card.
     */
    private fun startLottieAnimation(me: MatchEvent) {
        var animation = 0

        // Reset the animation
        binding.matchEvents.animationLottie.removeAllAnimatorListeners()
        binding.matchEvents.animationLottie.visibility = View.INVISIBLE

        if (me.endOfFrame != null) {
            handleEndOfFrame(me.endOfFrame!!)
            return
        } else {
            if (me.ballPotted != null) {
                when (me.ballPotted!!.colour) {
                    "Red" -> animation = R.raw.lottie_shot_red
                    "Yellow" -> animation = R.raw.lottie_shot_yellow
                    "Green" -> animation = R.raw.lottie_shot_green
                    "Brown" -> animation = R.raw.lottie_shot_brown
                    "Blue" -> animation = R.raw.lottie_shot_blue
                    "Pink" -> animation = R.raw.lottie_shot_pink
                    "Black" -> animation = R.raw.lottie_shot_black
                }
                // Ensure the animation occurs on the correct player card
                if(me.ballPotted!!.playerIndex != null) {
                    // When playerIndex is present, homePlayer must be set too, or this throws. The
                    // same rule applies in each branch below.
                    isHome = me.ballPotted!!.playerIndex!!.homePlayer!!
                }
            } else if (me.shotTaken != null) {
                // Ensure the animation occurs on the correct player card
                if(me.shotTaken!!.playerIndex != null) {
                   isHome = me.shotTaken!!.playerIndex!!.homePlayer!!
                }
                animation = R.raw.lottie_shot_taken
            } else if (me.foul != null) {
                // Ensure the animation occurs on the correct player card
                if(me.foul!!.playerIndex != null) {
                    isHome = me.foul!!.playerIndex!!.homePlayer!!
                }
                animation = R.raw.lottie_shot_foul
            } else if (me.playerBreak != null) {
                // Ensure the animation occurs on the correct player card
                if(me.playerBreak!!.playerIndex != null) {
                    isHome = me.playerBreak!!.playerIndex!!.homePlayer!!
                }
                animation = R.raw.lottie_break
            }

            // Position the animation for the first event
            if (changePlayer == null) {
                changePlayer = isHome
                setLottieLocation(isHome, false)
            }

            if (me.playerBreak != null) {
                currentlyEndOfFrame = false
                // A break requires playerIndex with homePlayer set. The new active player is
                // applied to the card highlight only when the next shot animation ends.
                changePlayer = me.playerBreak!!.playerIndex!!.homePlayer!!
                // A new break starts a fresh list and adapter holding just this event. Earlier
                // shots are dropped from the recycler.
                events = ArrayList()
                events.add(me)
                eventsAdapter = MatchCentreEventsAdapter(applicationContext)
                binding.matchEvents.ottPotsRecycler.adapter = eventsAdapter
                handlePlayerBreak(me)
                return
            }

            // The event is stored now, but it only reaches the visible list once its animation
            // ends.
            events.add(me)
            currentLiveEvent = me

            val lav = binding.matchEvents.animationLottie
            lav.setAnimation(animation)
            lav.repeatMode = LottieDrawable.RESTART
            // A repeat count of 0 plays the animation once, so onAnimationEnd runs once per event.
            lav.repeatCount = 0
            lav.visibility = View.VISIBLE
            lav.playAnimation()
            animationPlaying = true

            lav.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.d("MatchCentreActivity", "onAnimationEnd: ")
                    binding.matchEvents.animationWaiting.visibility = View.GONE
                    addEventToList(me)
                    // changePlayer is non-null here because it is set before any animation starts.
                    setLottieLocation(changePlayer!!, false)
                    setPlayerCardBackgrounds(changePlayer!!)
                    // Statistics are only applied after the animation, so figures change together
                    // with the event list.
                    updateMatchStatistics(currentStatistics)
                    lav.removeAllAnimatorListeners()
                    // Restart the cue repeat animation
                    startCueLoopAnimation()
                    animationPlaying = false
                    lav.removeAnimatorListener(this)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }

    /**
     * Keeps the events and details views in step. The active player's card gets colorSecondary and
     * the other is set to transparent.
     */
    private fun setPlayerCardBackgrounds(homeActive: Boolean) {
        if (homeActive) {
            binding.matchEvents.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchEvents.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
            binding.matchDetails.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchDetails.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
        } else {
            binding.matchEvents.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchEvents.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
            binding.matchDetails.playerAwayCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorSecondary))
            binding.matchDetails.playerHomeCard.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
        }
    }

    private fun handleEndOfFrame(endOfFrame: EndOfFrameSubscription.EndOfFrame?) {
        Log.d("MatchCentreActivity", "handleEndOfFrame: ")
        val ava = binding.matchEvents.animationLarge
        ava.visibility = View.VISIBLE
        ava.playAnimation()
        updateMatchStatistics(currentStatistics, true)
        stopClock()
        // Frame counts are only overwritten when the event carries them, so a missing value leaves
        // the last shown count.
        endOfFrame?.homePlayerFrames?.let {
            binding.matchDetails.framesHome.text = endOfFrame.homePlayerFrames.toString()
            binding.matchEvents.homeFrames?.text = endOfFrame.homePlayerFrames.toString()
        }
        endOfFrame?.awayPlayerFrames?.let {
            binding.matchDetails.framesAway.text = endOfFrame.awayPlayerFrames.toString()
            binding.matchEvents.awayFrames?.text = endOfFrame.awayPlayerFrames.toString()
        }

        // This flag stays set until the next break event clears it.
        currentlyEndOfFrame = true
        // End of frame triggers a refresh of the match data
        queryMatchData()
    }
}
