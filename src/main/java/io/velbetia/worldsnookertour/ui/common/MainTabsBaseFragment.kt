/*
 * Handles swipe-to-refresh for tab fragments. When the network is online, the refresh goes to the
 * onInternetConnectedAndRefresh hook. Otherwise the fragment starts MainActivity with the host's
 * current destination id, as MainTabsBaseActivity.relaunchActivity does. The context is held only
 * between onAttach and onDetach, and onResume forwards to the resumed hook.
 */
package io.velbetia.worldsnookertour.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.velbetia.worldsnookertour.ui.MainActivity
import io.velbetia.worldsnookertour.utils.NetworkStateManager

open class MainTabsBaseFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onRefresh() {
        // A refresh that arrives while the fragment is detached does nothing.
        val context = mContext ?: return

        if (NetworkStateManager.getInstance(context).isOnline()) {
            onInternetConnectedAndRefresh()
        } else {
            // The cast requires the host to be a MainTabsBaseActivity. The host's intent is
            // replaced and then used for the launch.
            val mainTabs = mContext as MainTabsBaseActivity
            val bundle = Bundle()
            mainTabs.intent = Intent(getActivity(), MainActivity::class.java)
            bundle.putInt(MainTabsBaseActivity.NavControllerIdKey, mainTabs.currentNavControllerId)
            mainTabs.intent.putExtras(bundle)
            mainTabs.startActivity(mainTabs.intent)
        }
    }

    protected fun isOnline(): Boolean {
        return NetworkStateManager.getInstance(requireContext()).isOnline()
    }

    protected open fun onInternetConnectedAndRefresh() {
        // override in subclass if needed
    }

    override fun onResume() {
        super.onResume()
        resumed()
    }

    open fun resumed() {
        // override in subclass
    }
}
