/*
 * Supplies the onboarding pager with one OnboardingStepFragment per entry of the step list, and
 * the page count follows the list size. Each fragment gets its step through an arguments bundle,
 * so a recreated fragment can read the step again.
 */
package io.velbetia.worldsnookertour.ui.onboarding

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.velbetia.worldsnookertour.data.models.app.OnboardingStep

class OnboardingViewPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private var onboardingSteps: ArrayList<OnboardingStep>) : FragmentStateAdapter(fm, lifecycle) {

    private val TAG = "OnboardingViewPagerAdapter"

    override fun getItemCount(): Int {
        return onboardingSteps.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = OnboardingStepFragment()
        val bundle = Bundle()
        // This key is read back in OnboardingStepFragment.onViewCreated.
        bundle.putSerializable("ONBOARDING_STEP", onboardingSteps[position])
        fragment.arguments = bundle
        return fragment
    }

}
