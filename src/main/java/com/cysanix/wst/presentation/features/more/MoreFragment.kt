/*
 * Shows the More screen from the fragment_more layout, binds it to a fragment-scoped MoreViewModel
 * and sends each of four option rows to its own navigation action. The binding is created in
 * onCreateView and only read afterwards in onViewCreated, so the lateinit field is set before any
 * click listener uses it.
 */
package com.cysanix.wst.presentation.features.more

import analytics.ScreenEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cysanix.wst.R
import databinding.FragmentMoreBinding
import ui.MoreFragmentDirections

class MoreFragment : BaseFragment() {

    private lateinit var binding: FragmentMoreBinding
    private val viewModel: MoreViewModel by viewModels<MoreViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        binding.viewModel = viewModel
        // Using the view lifecycle rather than the fragment's keeps LiveData bindings from
        // updating a destroyed view after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener builds its generated direction at click time and navigates with the
        // fragment's NavController.
        binding.optionOne.setOnClickListener {
            val action = MoreFragmentDirections.actionOptionOne()
            findNavController().navigate(action)
        }
        binding.optionTwo.setOnClickListener {
            val action = MoreFragmentDirections.actionOptionTwo()
            findNavController().navigate(action)
        }
        binding.optionThree.setOnClickListener {
            val action = MoreFragmentDirections.actionOptionThree()
            findNavController().navigate(action)
        }
        binding.optionFour.setOnClickListener {
            val action = MoreFragmentDirections.actionOptionFour()
            findNavController().navigate(action)
        }
    }

    /**
     * Reports this screen under the fixed name More.
     */
    override fun trackScreen() {
        analytics.trackScreenView(ScreenEvent("More"), this)
    }
}
