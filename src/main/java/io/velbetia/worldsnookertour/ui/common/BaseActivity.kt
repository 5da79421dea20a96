/*
 * Base activity that locks phones to portrait and helps subclasses react to a lost connection. A
 * subclass calls onInternetConnectionAndAssignRefresh with a refresh callback. That call builds a
 * ConnectionErrorFragment that runs the callback once the connection returns. If
 * NetworkStateManager reports the device offline, it also shows that fragment in the
 * error_fragment container and returns false.
 */
package io.velbetia.worldsnookertour.ui.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.ui.ConnectionErrorFragment
import io.velbetia.worldsnookertour.utils.NetworkStateManager

open class BaseActivity : AppCompatActivity() {
    protected val BACK_PRESSED_OVERFLOW_TIME = 2000
    protected var backPressedTime: Long = 0
    protected lateinit var backPressedToast: Toast

    companion object {
        var isShowingNoInternet: Boolean = false
    }

    protected lateinit var connectionErrorFragment: ConnectionErrorFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets, flagged by the is_tablet resource, keep free rotation.
        if (!resources.getBoolean(R.bool.is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    open fun onBackPressedWhenOnline() {
        super.onBackPressed()
    }

    /**
     * This must run before showNoInternetFragment, because it is what sets the lateinit
     * connectionErrorFragment. Each call replaces the previous fragment and its callback.
     */
    fun onInternetConnectionAndAssignRefresh(onConnectedRefresh: () -> Unit): Boolean {
        connectionErrorFragment = ConnectionErrorFragment(object :
            ConnectionErrorFragment.EstablishedConnection {
            override fun onConnected() {
                onConnectedRefresh()
            }
        })
        return if (!NetworkStateManager.getInstance(applicationContext).isOnline()) {
            showNoInternetFragment()
            false
        } else {
            true
        }
    }

    protected fun isOnline(): Boolean {
        return NetworkStateManager.getInstance(applicationContext).isOnline()
    }

    protected fun showNoInternetFragment() {
        // Remove the connection error fragment if it is currently on the back stack
        supportFragmentManager.popBackStack(
            "ConnectionErrorFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )

        // Subclass layouts need a view with the id error_fragment to host this fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.error_fragment, connectionErrorFragment)
            .commit()
    }
}
