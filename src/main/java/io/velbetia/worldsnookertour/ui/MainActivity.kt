/*
 * Hosts the main screen, where a bottom navigation bar and a side drawer are both bound to one
 * NavController, and keeps the Cognito auth token fresh with a background timer. onCreate inflates
 * the layout, subscribes to the default push topics, starts the timer and wires up navigation.
 * onResume registers a destination listener and may redirect to a pending destination; onPause
 * unregisters that listener. onDestroy cancels the timer. The app exits only when back is pressed
 * twice within a short window.
 */
package io.velbetia.worldsnookertour.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.databinding.ActivityMainBinding
import io.velbetia.worldsnookertour.notifications.TopicsManager
import io.velbetia.worldsnookertour.ui.common.MainTabsBaseActivity
import io.velbetia.worldsnookertour.ui.home.HomeFragment
import io.velbetia.worldsnookertour.videos2.models.Videos2Category
import java.util.Timer
import java.util.TimerTask

class MainActivity : MainTabsBaseActivity() {
    lateinit var binding: ActivityMainBinding
    private lateinit var mContext: Context
    /**
     * The interval is twenty minutes in milliseconds: 20 × 60 × 1000 = 1,200,000.
     */
    private val TOKEN_REFRESH_INTERVAL = 20L * 60 * 1000
    /**
     * The timer is kept so onDestroy can cancel it. A Timer runs on its own thread and would keep
     * refreshing after the activity is gone.
     */
    private var authRefreshTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This context is captured once and is used by both TopicsManager and the timer task.
        mContext = baseContext

        // Subscribe to default topics for push notifications
        TopicsManager.getInstance(mContext).setDefaultTopics(application)

        startAuthTokenRefresh()

        setupNavController()
        setupSideMenu()
    }

    override fun onBackPressed() {

        // If the previous press was less than BACK_PRESSED_OVERFLOW_TIME ago, the activity
        // finishes and returns before the timestamp is touched. Otherwise a toast is shown and the
        // timestamp is reset below, so the next press is measured from now.
        if (backPressedTime + BACK_PRESSED_OVERFLOW_TIME > System.currentTimeMillis()) {
            backPressedToast.cancel()
            finish()
            return
        } else {
            backPressedToast = Toast.makeText(
                baseContext,
                getString(R.string.back_pressed_exit_toast_msg),
                Toast.LENGTH_SHORT
            )
            backPressedToast.show()
        }
        backPressedTime = System.currentTimeMillis()
    }

    fun navigateToId(screenId: Int) {
        // Setting selectedItemId goes through the bottom bar's NavController binding, so it
        // navigates just like a user tap.
        binding.bottomNavigation.selectedItemId = screenId
    }

    private fun startAuthTokenRefresh() {
        // Start token refresh timer
        val refreshTimer = Timer()
        authRefreshTimer = refreshTimer
        // A delay of 0 runs the first refresh immediately on the timer thread. After that it
        // repeats every TOKEN_REFRESH_INTERVAL with fixed-delay scheduling.
        refreshTimer.schedule(object : TimerTask() {
            override fun run() {
                val auth = CognitoAuth.getInstance(mContext)
                auth.refreshToken()
            }
        }, 0, TOKEN_REFRESH_INTERVAL)
    }

    /**
     * On nav_rankings, every bottom-bar check is cleared, so no tab stays highlighted while that
     * destination is shown.
     */
    private val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        if (destination.id == R.id.nav_rankings) {
            binding.bottomNavigation.uncheckAllItems()
        }
    }

    private fun setupNavController() {

        // Bottom navigation
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Both the bottom bar and the drawer menu drive the same controller, so choosing an item
        // in either one navigates and highlights the matching destination.
        binding.bottomNavigation.setupWithNavController(navController!!)
        binding.navView.setupWithNavController(navController!!)

        // Reselecting the latest tab while it is already active reloads it and scrolls to the top
        // instead of navigating.
        binding.bottomNavigation.setOnItemReselectedListener {
            if (it.itemId == R.id.nav_latest) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // Only refreshes when the latest tab's primary fragment is a HomeFragment; any
                // other fragment is skipped.
                val fragment =
                    navHostFragment.childFragmentManager.primaryNavigationFragment as? HomeFragment
                fragment?.onRefresh()
                fragment?.scrollToTop()
            }
        }
    }


    private fun setupSideMenu() {

        val menu = binding.navView

        // Setup close button
        menu.getHeaderView(0).findViewById<AppCompatImageButton>(R.id.button_close)
            .setOnClickListener {
                toggleMenu()
            }

        // Drawer toggle
        val toggle = object : ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            null,
            R.string.drawer_open,
            R.string.drawer_close
        ) {

            override fun onDrawerClosed(view: View) {
                supportInvalidateOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: View) {
                supportInvalidateOptionsMenu()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // The main content shifts by the drawer's visible width. For example, a 300 px
                // drawer at slideOffset 0.5 moves it 150 px, so the content slides along rather
                // than being covered.
                val xPos = drawerView.width * slideOffset
                binding.mainView.translationX = xPos
                // Bringing the drawer to the front and requesting layout keeps it drawn above the
                // translated content.
                binding.drawerLayout.bringChildToFront(drawerView)
                binding.drawerLayout.requestLayout()
            }
        }

        binding.drawerLayout.addDrawerListener(toggle)
    }

    fun goToVideosTab(tabName: String, category: Videos2Category? = null) {
        binding.bottomNavigation.selectedItemId = R.id.nav_videos2

        // Set parameters needed to load the right tab
        val bundle = Bundle()
        bundle.putString("STARTING_TAB", tabName)
        bundle.putSerializable("VIDEO_CATEGORY", category)
        // Navigating again after the tab switch delivers STARTING_TAB and VIDEO_CATEGORY as
        // arguments to the videos destination; category may be null.
        navController?.navigate(R.id.nav_videos2, bundle)
    }

    fun toggleMenu() {
        if (binding.drawerLayout.isOpen)
            binding.drawerLayout.close()
        else
            binding.drawerLayout.open()
    }

    // To uncheck any selected menu item
    private fun BottomNavigationView.uncheckAllItems() {
        // Group 0 is made non-exclusive first, because an exclusive group always keeps one item
        // checked. Exclusivity is restored once all items are unchecked.
        menu.setGroupCheckable(0, true, false)
        val size = menu.size()
        for (i in 0 until size) {
            menu.getItem(i).isChecked = false
        }
        menu.setGroupCheckable(0, true, true)
    }

    override fun onResume() {
        super.onResume()

        // The listener is added here and removed in onPause, so it only reacts while the activity
        // is in the foreground.
        navController?.addOnDestinationChangedListener(listener)

        // Check if we need to navigate onResume
        val controllerId = getOnResumeControllerId()
        // Both 0 and -1 mean no redirect. Any other id replaces the current destination by popping
        // it and then navigating, so back does not return to the popped screen.
        if (controllerId != 0) {
            if (controllerId != -1) {
                navController?.popBackStack()
                navController?.navigate(controllerId)
            }
        }
    }

    override fun onPause() {
        navController?.removeOnDestinationChangedListener(listener)
        super.onPause()
    }

    override fun onDestroy() {
        // This stops the refresh thread; a later onCreate starts a fresh timer.
        authRefreshTimer?.cancel()
        authRefreshTimer = null
        super.onDestroy()
    }
}
