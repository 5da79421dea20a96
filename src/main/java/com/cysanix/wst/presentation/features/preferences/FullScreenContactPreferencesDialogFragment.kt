/*
 * Shows a full-screen dialog that pages through one ContactPreferencesFragment per preference in
 * the navigation arguments. Every page reports changes through one shared callback, which forwards
 * them to the view model and, on its first call only, starts observing the view model's state. A
 * success moves the pager to the next page or dismisses the dialog after the last one, while a
 * failure is logged and shown in a Snackbar.
 */
package com.cysanix.wst.presentation.features.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.cysanix.wst.R
import common.observeLiveData
import databinding.FullScreenContactPreferencesBinding
import timber.log.Timber

class FullScreenContactPreferencesDialogFragment : BaseDialogFragment() {

    private val args by navArgs<FullScreenContactPreferencesDialogFragmentArgs>()

    private lateinit var binding: FullScreenContactPreferencesBinding

    private val viewModel: ContactPreferencesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FullScreenContactPreferencesBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyFullScreenWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragments = mutableListOf<Fragment>()

        // The adapter keeps a reference to this same list, which is filled below, so it sees the
        // pages once notified.
        val adapter = ViewPagerAdapter(fragments)
        binding.viewPager.adapter = adapter
        // Stops a second observer from being registered on later changes, since one observer
        // handles every state.
        var observing = false
        val onPreferenceChanged: (String, Boolean) -> Unit = changed@{ clientId, enabled ->
            viewModel.updateContactPreference(clientId, enabled)
            if (observing) return@changed
            observing = true
            observeLiveData(viewModel.viewState, this) { state ->
                if (state.success) {
                    // With three pages, a success on page 0 or 1 moves forward one page, while a
                    // success on page 2 (index size - 1) closes the dialog.
                    if (binding.viewPager.currentItem < fragments.size - 1) {
                        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    } else {
                        dialog?.dismiss()
                    }
                } else {
                    Timber.d(state.error, "Error updating contact preferences")
                    // The Snackbar is attached to the activity's content view, and nothing is
                    // shown when the fragment has no activity.
                    activity?.findViewById<View>(android.R.id.content)?.let { rootView ->
                        Snackbar.make(
                            rootView,
                            R.string.contact_preference_update_error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        args.preferences.forEach { preference ->
            fragments.add(
                ContactPreferencesFragment.newInstance(preference, onPreferenceChanged)
            )
        }
        // Pages were added to the list after the adapter was attached
        adapter.notifyDataSetChanged()
    }

    private fun applyFullScreenWindow() {
        // This runs from onStart, and nothing happens when there is no dialog or window.
        dialog?.window?.also { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.fullscreen_dialog_marketing_preferences_background
                )
            )
        }
    }

    /**
     * Pages come straight from the shared list, and the child fragment manager makes them children
     * of this dialog.
     */
    inner class ViewPagerAdapter(private val fragments: List<Fragment>) :
        FragmentPagerAdapter(childFragmentManager) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }

    companion object
}
