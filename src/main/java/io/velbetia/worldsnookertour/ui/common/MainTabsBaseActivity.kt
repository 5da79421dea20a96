/*
 * Keeps the tab screen's current navigation destination across a restart. relaunchActivity puts
 * currentNavControllerId into the MainActivity launch intent under NavControllerIdKey. onCreate
 * reads that extra back so subclasses can get it through getOnResumeControllerId.
 */
package io.velbetia.worldsnookertour.ui.common

import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController

import io.velbetia.worldsnookertour.ui.MainActivity

open class MainTabsBaseActivity : BaseActivity() {

    protected var navController: NavController? = null

    private var navControllerId = InvalidFragmentId

    companion object {
        const val InvalidFragmentId = -1
        const val NavControllerIdKey = "NavControllerIdKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        navControllerId = intent.getIntExtra(NavControllerIdKey, InvalidFragmentId)
    }

    fun relaunchActivity() {
        // Replaces this activity's own intent property as well as building the launch intent.
        intent = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(NavControllerIdKey, currentNavControllerId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    protected fun getOnResumeControllerId(): Int {
        return navControllerId
    }

    /**
     * Gives the current destination's id, or 0 when there is no controller or no destination yet.
     * This is distinct from InvalidFragmentId (-1), which marks an absent extra.
     */
    val currentNavControllerId: Int
        get() {
            if (navController != null && navController!!.currentDestination != null) {
                return navController!!.currentDestination!!.id
            } else {
                return 0
            }
        }
}
