/*
 * Shows the image of one onboarding step inside the pager, while the hosting activity shows the
 * step's text. The step arrives as a serializable argument that OnboardingViewPagerAdapter stores
 * under the key ONBOARDING_STEP.
 */
package io.velbetia.worldsnookertour.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.app.OnboardingStep
import io.velbetia.worldsnookertour.databinding.FragmentOnboardingStepBinding

class OnboardingStepFragment : Fragment() {

    companion object {
        private const val TAG = "OnboardingStepFragment"
    }

    private lateinit var binding: FragmentOnboardingStepBinding

    private lateinit var mContext: Context

    private lateinit var onboardingStep: OnboardingStep

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and no parent, and the returned root
        // becomes the page view.
        binding = FragmentOnboardingStepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()

        val bundle = requireArguments()
        // The key must match the adapter's. A missing bundle or a null result throws, so the
        // fragment must always be created with these arguments.
        onboardingStep = App.getSerializable(bundle, "ONBOARDING_STEP", OnboardingStep::class.java)!!

        binding.image.setImageResource(onboardingStep.imageRes)
    }
}
