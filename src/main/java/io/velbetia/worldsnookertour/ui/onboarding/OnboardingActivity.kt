/*
 * Runs the first onboarding screen, where a ViewPager2 swipes through five fixed steps. Each page
 * is an OnboardingStepFragment built by OnboardingViewPagerAdapter from the same list the activity
 * keeps. The page fragments show only the step image, while the activity's own title and
 * description views are refreshed from that list whenever a page is selected, so the list order
 * decides both. A dots indicator follows the pager. Continue moves one page at a time and opens
 * RegisterPromptActivity from the last page, and Skip opens it at once.
 */
package io.velbetia.worldsnookertour.ui.onboarding

import android.content.Intent
import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.app.OnboardingStep
import io.velbetia.worldsnookertour.databinding.ActivityOnboardingStepsBinding
import io.velbetia.worldsnookertour.ui.auth.RegisterPromptActivity
import io.velbetia.worldsnookertour.ui.common.BaseActivity

class OnboardingActivity : BaseActivity() {

    companion object {
        private const val TAG = "OnboardingActivity"
    }

    private lateinit var binding: ActivityOnboardingStepsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order of entries here is the page order, because the adapter and the page callback
        // both index into this one list by pager position.
        var onboardingSteps: ArrayList<OnboardingStep> = ArrayList()

        onboardingSteps.add(
                OnboardingStep(
                        "Live Scores",
                        "Follow the action with scores, results and schedule for every tournament",
                        R.mipmap.onboarding_step_1
                )
        )

        onboardingSteps.add(
                OnboardingStep(
                        "Ticket Info",
                        "Be a part of our events and enjoy snooker’s unique atmosphere",
                        R.mipmap.onboarding_step_2
                )
        )

        onboardingSteps.add(
                OnboardingStep(
                        "Latest News",
                        "All the news, match reports and video content from the tour",
                        R.mipmap.onboarding_step_3
                )
        )

        onboardingSteps.add(
                OnboardingStep(
                        "Player Rankings",
                        "Who’s moving up and down? Follow the official and one-year lists",
                        R.mipmap.onboarding_step_4
                )
        )

        onboardingSteps.add(
                OnboardingStep(
                        "Player Profiles",
                        "Latest info and stats for every tour player",
                        R.mipmap.onboarding_step_5
                )
        )


        var adapter = OnboardingViewPagerAdapter(supportFragmentManager, lifecycle, onboardingSteps)
        binding.viewPager.adapter = adapter
        binding.springDotsIndicator.setViewPager2(binding.viewPager)

        // Listener to change steps as the user swipes through pages
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // position is a pager index, and the pager's page count comes from this same list
            // through the adapter, so indexing here stays in bounds.
            override fun onPageSelected(position: Int) {
                binding.stepTitle.text = onboardingSteps[position].title
                binding.stepDescription.text = onboardingSteps[position].description
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        binding.continueButton.setOnClickListener {
            // With five steps, on index 3 the check is 4 < 5, so the pager moves to page 4; on
            // index 4 it is 5 < 5, which is false, so the flow leaves for sign-up.
            if (binding.viewPager.currentItem+1 < onboardingSteps.size) {
                binding.viewPager.setCurrentItem((binding.viewPager.currentItem + 1));
            } else {
                goToSignUp()
            }
        }

        binding.skipButton.setOnClickListener {
            goToSignUp()
        }

    }


    /**
     * Starts RegisterPromptActivity without finishing this one, so this screen stays on the back
     * stack beneath it.
     */
    private fun goToSignUp() {
        startActivity(Intent(this, RegisterPromptActivity::class.java))
    }

}
