/*
 * Hosts the account flow in a single child container and swaps its child fragment in response to
 * the view model's LiveData and one-shot navigation events. Sign-in state picks the root screen:
 * the email editor when signed in, otherwise the signed-out home. Sign-in, sign-up, password and
 * email actions push screens onto the child back stack. A sign-out triggers loading of contact
 * preferences, and a non-empty result navigates to the contact preferences destination. All
 * observers are bound to viewLifecycleOwner, so they are registered in onViewCreated after the
 * binding exists.
 */
package com.cysanix.wst.presentation.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cysanix.fs.profile.domain.ClientContactPreferences
import com.cysanix.wst.R
import actions.AccountAction
import emaileditor.EmailEditorFragment
import analytics.ScreenView
import home.HomeFragment
import passwordeditor.PasswordEditorFragment
import auth.AuthFragment
import auth.AuthFragment.AuthType
import contactpreferences.ContactPreferencesNavigation
import databinding.FragmentContainerBinding
import events.EventObserver
import extensions.observeValue

class AccountFragment : AccountBaseFragment() {

    private val viewModel: AccountViewModel by viewModels()
    private lateinit var binding: FragmentContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_container, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLoggedIn()
        observeLogout()
        observeActions()
        observeContactPreferences()
    }

    override fun trackScreenView() {
        analytics.logScreenView(ScreenView("Account"), this)
    }

    /**
     * With saveOnBack true the new fragment becomes the root: the child back stack is trimmed to
     * its first entry and the transaction is not recorded, so back does not return to the previous
     * child. With false the transaction is pushed under the fragment's class name, so back
     * reverses it with the mirrored animations.
     */
    private fun replaceFragment(fragment: Fragment, saveOnBack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )

        transaction.replace(R.id.fragmentContainer, fragment)

        if (saveOnBack) {
            executePendingTransactions()
        }

        if (!saveOnBack) {
            transaction.addToBackStack(fragment::class.java.name)
        }

        transaction.commit()
    }

    private fun executePendingTransactions() {
        // Pops every back stack entry except the first one.
        (1 until childFragmentManager.backStackEntryCount).forEach {
            try {
                childFragmentManager.popBackStackImmediate()
            } catch (exception: IllegalStateException) {
                pg.a_2.a.c(exception)
            }
        }
    }

    private fun showSignedOutScreen(saveOnBack: Boolean) {
        replaceFragment(HomeFragment.newInstance(), saveOnBack)
    }

    private fun showHomeScreen(signedIn: Boolean) {
        if (signedIn) {
            showEmailEditor(true)
        } else {
            showSignedOutScreen(true)
        }
    }

    private fun showAuthFragment(type: AuthType) {
        replaceFragment(AuthFragment.newInstance(type), false)
    }

    private fun observeLoggedIn() {
        viewModel.signedIn.observeValue(viewLifecycleOwner) { signedIn ->
            showHomeScreen(signedIn)
        }
    }

    private fun observeLogout() {
        viewModel.signedOut.observeValue(viewLifecycleOwner) { signedOut ->
            if (signedOut) {
                loginWithFanscore()
            }
        }
    }

    private fun showEmailEditor(saveOnBack: Boolean) {
        replaceFragment(EmailEditorFragment.newInstance(false), saveOnBack)
    }

    private fun showPasswordScreen() {
        replaceFragment(PasswordEditorFragment.newInstance(), false)
    }

    private fun loginWithFanscore() {
        // The client id comes from a string resource, and the loaded result arrives through the
        // contactPreferences observer.
        viewModel.loadContactPreferences(getString(R.string.fanscore_client_id))
    }

    private fun navigateToPreferences(preferences: List<ClientContactPreferences>) {
        findNavController().navigate(
            ContactPreferencesNavigation.actionToContactPreferences(preferences.toTypedArray())
        )
    }

    private fun observeActions() {
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                // LOGOUT changes no screen here, and any action not listed throws
                // UnsupportedOperationException.
                AccountAction.LOGOUT -> {}
                AccountAction.SIGN_IN -> showAuthFragment(AuthType.SIGN_IN_SHORT)
                AccountAction.SIGN_UP -> showAuthFragment(AuthType.SIGN_UP_SHORT)
                // A null signedIn value counts as signed out, so HOME then shows the signed-out
                // home as the new root.
                AccountAction.HOME -> showHomeScreen(
                    viewModel.signedIn.value == true
                )
                AccountAction.EDIT_PASSWORD -> showPasswordScreen()
                AccountAction.EDIT_EMAIL -> showEmailEditor(false)
                else -> throw UnsupportedOperationException()
            }
        })
    }

    private fun observeContactPreferences() {
        viewModel.contactPreferences.observeValue(viewLifecycleOwner) {
            // An empty list is ignored, so there is no navigation when there are no preferences to
            // show.
            if (it.isNotEmpty()) {
                navigateToPreferences(it)
            }
        }
    }
}
