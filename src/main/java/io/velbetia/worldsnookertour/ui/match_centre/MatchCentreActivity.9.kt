package io.velbetia.worldsnookertour.ui.match_centre

import android.animation.Animator
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.apollo.ApolloManager
import io.velbetia.worldsnookertour.data.models.app.MatchEvent
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.databinding.ActivityMatchCentreBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity

class MatchCentreActivity : BaseActivity(), ApolloManager.ApolloCallback, SwipeRefreshLayout.OnRefreshListener {

    private var animationPlaying = false
    lateinit var binding: ActivityMatchCentreBinding
    private var isHome = true
    private lateinit var matchData: MatchData
    private var events: List<MatchEvent> = mutableListOf()
    private lateinit var tabsAdapter: MatchCentreTabsAdapter
    private var currentStatistics: StatisticsSubscription.Statistics? = null
    private var eventsAdapter: MatchCentreEventsAdapter? = null
    private var changePlayer: Boolean? = null

    private fun handlePlayerBreak(me: MatchEvent) {
        with(binding.matchEvents.animationLarge) {
            setAnimation(R.raw.lottie_break_large)
            repeatMode = LottieDrawable.RESTART
            // A repeat count of 0 plays the break animation once, so onAnimationEnd fires exactly
            // once per break.
            repeatCount = 0
            visibility = View.VISIBLE
            playAnimation()
            animationPlaying = true

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    Log.d("MatchCentreActivity", "onAnimationEnd: ")
                    binding.matchEvents.animationWaiting.visibility = View.GONE
                    addEventToList(me)
                    // changePlayer must be set before this animation ends, because the !! throws
                    // on null. It decides which side the cue loop and card backgrounds move to.
                    setLottieLocation(changePlayer!!, false)
                    setPlayerCardBackgrounds(changePlayer!!)
                    updateMatchStatistics(currentStatistics)
                    startCueLoopAnimation()
                    visibility = View.GONE
                    animationPlaying = false
                    // Each break adds a fresh listener, so it removes itself here. Otherwise later
                    // breaks would run this block again for old events.
                    removeAnimatorListener(this)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }
    }

    private fun setLottieLocation(isHome: Boolean, animate: Boolean = false) {
        // Get views from the binding
        val animationCard = binding.matchEvents.animationCard
        val parentLayout = binding.matchEvents.animationConstraint
        val middle = binding.matchEvents.middle

        // Reset card layout parameters
        animationCard.layoutParams = ConstraintLayout.LayoutParams(0, 0)

        // Create a new constraint set for updating layout
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentLayout)

        // Dynamically connect based on isHome
        if (isHome) {
            // Connect bottom to top of middle, top to parent
            constraintSet.connect(animationCard.id, BOTTOM, middle.id, TOP)
            constraintSet.connect(animationCard.id, TOP, parentLayout.id, TOP)
        } else {
            // Connect bottom to parent, top to bottom of middle
            constraintSet.connect(animationCard.id, BOTTOM, parentLayout.id, BOTTOM)
            constraintSet.connect(animationCard.id, TOP, middle.id, BOTTOM)
        }

        // Always stretch horizontally
        constraintSet.connect(animationCard.id, LEFT, parentLayout.id, LEFT)
        constraintSet.connect(animationCard.id, RIGHT, parentLayout.id, RIGHT)

        // Animate the constraints using AutoTransition
        if (animate) {
            val transition = AutoTransition()
            transition.duration = 400
            transition.interpolator = AccelerateDecelerateInterpolator()
            // This must start before applyTo so the transition records the old positions and
            // animates to the new ones over 400 ms.
            TransitionManager.beginDelayedTransition(parentLayout, transition)
        }
        // Apply the new constraints
        constraintSet.applyTo(parentLayout)
    }

    private fun startCueLoopAnimation() {
        // Clears listeners left from earlier plays so a replaced animation cannot fire stale end
        // callbacks. It then loops until something else is loaded.
        binding.matchEvents.animationLottie.removeAllAnimatorListeners()
        binding.matchEvents.animationLottie.setAnimation(R.raw.lottie_shot_cue_loop)
        binding.matchEvents.animationLottie.visibility = View.VISIBLE
        binding.matchEvents.animationLottie.repeatMode = LottieDrawable.RESTART
        binding.matchEvents.animationLottie.repeatCount = LottieDrawable.INFINITE
        binding.matchEvents.animationLottie.playAnimation()
    }

    private fun startWaitingAnimation() {
        binding.matchEvents.animationWaiting.removeAllAnimatorListeners()
        binding.matchEvents.animationWaiting.setAnimation(R.raw.lottie_waiting)
        binding.matchEvents.animationWaiting.visibility = View.VISIBLE
        binding.matchEvents.animationWaiting.repeatMode = LottieDrawable.RESTART
        binding.matchEvents.animationWaiting.repeatCount = LottieDrawable.INFINITE
        binding.matchEvents.animationWaiting.playAnimation()
    }

    private fun addEventToList(me: MatchEvent) {
        // add the latest event to the event list
        Log.d("MatchCentreActivity", "addEventToList: 1")
        // Events go to the tabs only in portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            tabsAdapter.addMatchEvent(me, currentStatistics)
        }

        if (eventsAdapter != null) {
            Log.d("MatchCentreActivity", "addEventToList: 2")
            // Reversed so the newest event sits at position 0, which the scroll below relies on.
            eventsAdapter!!.submitList(events.toMutableList().reversed())
        }

        // scroll to the top of the recyclerview ( new events are added to the top)
        binding.matchEvents.ottPotsRecycler.smoothScrollToPosition(0)

        // hide the waiting animation
        binding.matchEvents.animationWaiting.visibility = View.GONE
    }

    private fun setupMatchCentreTabs() {

        val tabTitles = listOf("Stats", "Live Updates", "News")

        tabsAdapter = MatchCentreTabsAdapter(
            supportFragmentManager,
            lifecycle,
            tabTitles,
            matchData
        )
        // With three tabs, a limit of 3 keeps every page alive, so switching tabs does not rebuild
        // the fragments.
        binding.bottomSheet.viewpager.offscreenPageLimit = 3
        binding.bottomSheet.viewpager.adapter = tabsAdapter

        // Tab titles are matched by position, so the order here must match the adapter's page
        // order.
        TabLayoutMediator(binding.bottomSheet.tabs, binding.bottomSheet.viewpager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("MatchCentreActivity", "onSaveInstanceState: ")
        val gson = Gson()
        outState.putString("EVENTS", gson.toJson(events))
        // The statistics are stored as a JSON String through putSerializable, so a reader must
        // call getSerializable and cast to String before parsing.
        outState.putSerializable("STATISTICS", gson.toJson(currentStatistics))
        outState.putBoolean("IS_HOME", isHome)
        outState.putString("HOME_FRAMES", binding.matchDetails.framesHome.text.toString())
        outState.putString("AWAY_FRAMES", binding.matchDetails.framesAway.text.toString())
        outState.putString("HOME_POINTS", binding.matchDetails.pointsHome.text.toString())
        outState.putString("AWAY_POINTS", binding.matchDetails.pointsAway.text.toString())
        outState.putString("HOME_BREAK", binding.matchDetails.currentBreakHome.text.toString())
        outState.putString("AWAY_BREAK", binding.matchDetails.currentBreakAway.text.toString())
        outState.putString("POINTS_REMAINING", binding.matchEvents.ottPoints.text.toString())
        outState.putString("REDS_REMAINING", binding.matchEvents.ottRedLabel.text.toString())
        // These store the raw View visibility constants (VISIBLE, INVISIBLE or GONE) so they can
        // be passed straight back to setVisibility.
        outState.putInt("BALL_VISIBILITY_RED", binding.matchEvents.ottRedBall.visibility)
        outState.putInt("BALL_VISIBILITY_GREEN", binding.matchEvents.ottGreenLabel.visibility)
        outState.putInt("BALL_VISIBILITY_YELLOW", binding.matchEvents.ottYellowLabel.visibility)
        outState.putInt("BALL_VISIBILITY_BROWN", binding.matchEvents.ottBrownLabel.visibility)
        outState.putInt("BALL_VISIBILITY_BLUE", binding.matchEvents.ottBlueLabel.visibility)
        outState.putInt("BALL_VISIBILITY_PINK", binding.matchEvents.ottPinkLabel.visibility)
        outState.putInt("BALL_VISIBILITY_BLACK", binding.matchEvents.ottBlackLabel.visibility)
        // If frameCurrent is null, the safe call yields null and toString gives the text "null",
        // not an empty string.
        outState.putString("FRAME_NUMBER", binding.matchEvents.frameCurrent?.text.toString())
        // The state is written before super, so everything above is in the bundle when it is
        // saved.
        super.onSaveInstanceState(outState)
    }

}
