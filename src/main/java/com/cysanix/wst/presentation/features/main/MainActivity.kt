/*
 * Hosts the app's navigation graph in a fragment container and links the toolbar and bottom
 * navigation to it. It also turns bridge events, network changes and launch intent extras into
 * on-screen actions. onCreate binds the layout, then sets up the toolbar, navigation and event
 * handler in that order. It acts on the SCREEN_KEY and URL_KEY extras only on a fresh start, and
 * onNewIntent repeats that for intents delivered later. A destination listener sets the toolbar,
 * logo, up button, bottom bar and scroll flags for each screen, and events from EventDispatcher
 * become navigation, dialogs, a share chooser or snackbars.
 */
package com.cysanix.wst.presentation.features.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import browser.openUrl
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar
import com.cysanix.wst.R
import com.cysanix.wst.databinding.ActivityMainBinding
import com.cysanix.wst.presentation.common.RefreshableFragment
import dispatch.EventDispatcher
import events.BridgeEvent.ActivateDeepLink
import events.BridgeEvent.Navigation.ExternalLink
import events.BridgeEvent.OpenPollForm
import events.BridgeEvent.ShareLink
import events.BridgeEvent.ShowError
import events.BridgeEvent.ShowExtendedPollForm
import forms.ExtendedPollFormFragment
import links.ExternalLinkHandler
import observers.EventObserver
import polls.PollMetadataFragment

class MainActivity : BaseActivity() {
    /**
     * Scoped to this activity; its networkStatus drives the connectivity snackbars and the layout
     * binds to it.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Assigned in onCreate before any setup helper runs; every helper below reads views through
     * it.
     */
    private lateinit var binding: ActivityMainBinding

    // The permission result is not acted upon
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /*
       Lifecycle
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView so the inflated views pick up this
        // theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        // Order matters: setupActionBarWithNavController in setupNavigation needs the support
        // action bar that setupToolbar installs.
        setupToolbar()
        setupNavigation()
        observeEvents()

        // Only on first creation; after a recreation the nav back stack is restored, so repeating
        // the deep link would push the screen again.
        if (savedInstanceState == null) navigateToDeeplink(intent?.extras?.getString("SCREEN_KEY"))
        // Same guard, so the URL is not reopened when the activity is recreated.
        if (savedInstanceState == null) {
            intent?.extras?.getString("URL_KEY")?.let { link ->
                showLinkMessage(link)
            }
        }
        observeConnectivity()
        // Runs on every onCreate; the request is skipped once the permission is granted.
        requestNotificationPermission()
    }

    /**
     * No saved-state guard here, because each delivered intent is a new request to act on.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navigateToDeeplink(intent?.extras?.getString("SCREEN_KEY"))
        intent?.extras?.getString("URL_KEY")?.let { link ->
            showLinkMessage(link)
        }
    }

    /**
     * The result of navigateUp is ignored; the returned value comes from the superclass.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.fragmentContainer)
        navController.navigateUp()
        return super.onSupportNavigateUp()
    }

    /*
        Public
    */
    companion object IntentFactory {
        /**
         * Null arguments are stored as null extras, which getString reads back as null, so that
         * step does nothing. FLAG_ACTIVITY_NEW_TASK allows calling this from a non-activity
         * context.
         */
        fun createIntent(context: Context, screenKey: String? = null, url: String? = null) =
            Intent(context, MainActivity::class.java).apply {
                putExtra("SCREEN_KEY", screenKey)
                putExtra("URL_KEY", url)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    /*
        Functions
    */
    private fun observeEvents() {
        // The handler returns true when an event is consumed and false when it is not handled.
        // Events with a missing article or poll id also return false, but a ShowExtendedPollForm
        // with a null formId returns true without showing anything.
        EventDispatcher.setEventHandler { event ->
            when (event) {
                is ActivateDeepLink -> showArticleFromEvent(
                    event.deepLink.articleId ?: return@setEventHandler false
                )
                is ExternalLink -> openLinkFromEvent(event.url)
                is OpenPollForm -> {
                    val pollId = event.deepLink.pollId ?: return@setEventHandler false
                    val fragment =
                        PollMetadataFragment.newInstance(
                            getString(R.string.bridge_client_id),
                            pollId
                        )
                    // The class's canonical name serves as the fragment manager tag for the
                    // dialog.
                    fragment.show(supportFragmentManager, fragment.javaClass.canonicalName)
                }
                is ShowError -> {
                    showSnackbar(
                        event.message,
                        R.color.colorLipstickRed,
                        Snackbar.LENGTH_LONG,
                        false
                    )
                }
                is ShareLink -> {
                    val shareIntent =
                        Intent().setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_TEXT, event.url)
                            .setType("text/plain")
                    val share =
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.bridge_poll_fragment_share_chooser_title)
                        )
                    // NEW_TASK is added to the chooser intent, not to the inner ACTION_SEND
                    // intent.
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(share)
                }
                is ShowExtendedPollForm -> {
                    val formFragment =
                        ExtendedPollFormFragment.newInstance(
                            event.form.formId ?: return@setEventHandler true
                        )
                    formFragment.show(supportFragmentManager, formFragment.javaClass.canonicalName)
                }
                else -> return@setEventHandler false
            }
            // Reached by every branch that did not return early, so each matched event counts as
            // handled.
            return@setEventHandler true
        }
    }

    /**
     * The third argument is passed as an empty string.
     */
    private fun openLinkFromEvent(externalLink: String) =
        ExternalLinkHandler.openLink(this, externalLink, "")

    /**
     * Opens the URL through openUrl, passing the primary color for both color arguments.
     */
    private fun showLinkMessage(url: String) =
        openUrl(url, getColor(R.color.colorPrimary), getColor(R.color.colorPrimary))

    private fun showArticleFromEvent(articleId: String) {
        // Goes to the article screen with the toolbar left visible.
        findNavController(R.id.fragmentContainer).navigate(
            R.id.bridgeArticleFragment,
            bundleOf("articleId" to articleId, "hideToolbar" to false)
        )
    }

    private fun observeConnectivity() {
        // true shows a short green "back online" snackbar. false shows a red snackbar with
        // LENGTH_INDEFINITE and a dismiss action, so it stays until dismissed or replaced.
        viewModel.networkStatus.observe(this, EventObserver { status ->
            if (status) {
                showSnackbar(
                    getString(R.string.connectivity_back_online),
                    R.color.colorShamrock,
                    Snackbar.LENGTH_SHORT,
                    false
                )
            } else {
                showSnackbar(
                    getString(R.string.connectivity_no_network),
                    R.color.colorLipstickRed,
                    Snackbar.LENGTH_INDEFINITE,
                    true
                )
            }
        })
    }

    /**
     * The snackbar is made from binding.root and recolored with backgroundColorId. Its margins are
     * set to zero, and with showAction a dismiss button is added.
     */
    private fun showSnackbar(
        message: String,
        @ColorRes backgroundColorId: Int,
        duration: Int,
        showAction: Boolean
    ) {
        val snack = Snackbar.make(binding.root, message, duration)
        snack.view.setBackgroundColor(
            ContextCompat.getColor(
                snack.context,
                backgroundColorId
            )
        )
        // White action text so the dismiss button stays readable on both the red and green
        // backgrounds.
        snack.setActionTextColor(ContextCompat.getColor(snack.context, android.R.color.white))
        val params = snack.view.layoutParams as CoordinatorLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        snack.view.layoutParams = params
        if (showAction) {
            snack.setAction(getString(R.string.connectivity_action_dismiss)) {
                snack.dismiss()
            }
        }
        snack.show()
    }

    private fun addDestinationListener(navController: NavController) {
        // On each destination change, the app bar is re-expanded and the bottom bar slid back
        // before the per-screen layout is applied. Home shows the logo and bottom bar with no up
        // arrow. The tournament centre hides the action bar. The favourite player and article
        // screens hide the bottom bar and pin the toolbar. The more screen keeps its current
        // scroll flags. All other screens show the up arrow, bottom bar and scrolling toolbar.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateBottomNavBehavior()

            when (destination.id) {
                R.id.homeFragment -> {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    supportActionBar?.show()
                    binding.toolbarLogo.visibility = View.VISIBLE
                    binding.bottomNavigationView.visibility = View.VISIBLE
                    enableToolbarScrolling()
                }
                else -> {
                    binding.toolbarLogo.visibility = View.GONE
                    if (destination.id == R.id.tournamentCentreFragment) supportActionBar?.hide() else {
                        supportActionBar?.show()
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    }
                    if (destination.id == R.id.favouritePlayerFragment || destination.id == R.id.articleFragment) {
                        binding.bottomNavigationView.visibility = View.GONE
                        disableToolbarScrolling()
                    } else if (destination.id == R.id.moreFragment) {
                        binding.bottomNavigationView.visibility = View.VISIBLE
                        // Resets the offset that the hide-on-scroll behavior may have left, so the
                        // bar is fully on screen.
                        binding.bottomNavigationView.translationY = 0f
                    } else {
                        binding.bottomNavigationView.visibility = View.VISIBLE
                        enableToolbarScrolling()
                    }
                }
            }
        }
    }

    private fun setBottomNavReselectListener() {
        // Reselecting a tab refreshes the screen currently shown, when it is a
        // RefreshableFragment, and brings the bottom bar back into view.
        binding.bottomNavigationView.setOnNavigationItemReselectedListener {
            // The NavHostFragment's primary navigation fragment is the current destination inside
            // it.
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.primaryNavigationFragment?.let { fragment ->
                if (fragment is RefreshableFragment) {
                    fragment.refresh()
                }
            }
            updateBottomNavBehavior()
        }
    }

    private fun requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun updateBottomNavBehavior() {
        // Expands the app bar with animation, undoing any collapse from scrolling.
        binding.appBarLayout.setExpanded(true, true)
        // A non-zero translationY means the hide-on-scroll behavior has pushed the bar off screen.
        if (binding.bottomNavigationView.translationY != 0f) {
            // Scroll the hidden bottom navigation back into view
            (binding.bottomNavigationView.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
                val behavior =
                    layoutParams.behavior as HideBottomViewOnScrollBehavior<View>
                // A consumed vertical scroll of -1 is an upward scroll, which
                // HideBottomViewOnScrollBehavior answers by sliding the bar back up.
                behavior.onNestedScroll(
                    binding.coordinatorLayout,
                    binding.bottomNavigationView,
                    binding.fragmentContainer,
                    0,
                    -1,
                    ViewCompat.TYPE_TOUCH,
                    0,
                    0
                )
            }
        }
    }

    /*
        Init
    */
    private fun setupNavigation() {
        // The cast expects the container to hold a NavHostFragment; any other fragment throws
        // here.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                    as NavHostFragment).navController
        binding.bottomNavigationView.setupWithNavController(navController)
        setupActionBarWithNavController(navController)
        addDestinationListener(navController)
        setBottomNavReselectListener()
    }

    private fun setupToolbar() {
        enableToolbarScrolling()
        setSupportActionBar(binding.toolbar)
        // A null outline provider removes the app bar's elevation shadow.
        binding.appBarLayout.outlineProvider = null
        binding.toolbar.setTitleTextAppearance(this, R.style.HeadlineStyle)
    }

    private fun enableToolbarScrolling() {
        val params = binding.toolbar.layoutParams as? AppBarLayout.LayoutParams
        // The toolbar scrolls away with content, returns on any upward scroll and snaps to fully
        // shown or hidden. The safe cast makes this do nothing if the toolbar is not inside an
        // AppBarLayout.
        params?.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }

    private fun disableToolbarScrolling() {
        val params = binding.toolbar.layoutParams as? AppBarLayout.LayoutParams
        // Zero flags pin the toolbar in place.
        params?.scrollFlags = 0
    }

    private fun navigateToDeeplink(deeplinkScreen: String?) {
        // The key is matched against string resources; for example, a value equal to
        // deeplink_key_polls selects pollsFragment. A null or unmatched key gives null, and
        // nothing happens.
        val destinationId = when (deeplinkScreen) {
            getString(R.string.deeplink_key_news) -> R.id.newsFragment
            getString(R.string.deeplink_key_polls) -> R.id.pollsFragment
            getString(R.string.deeplink_key_tour) -> R.id.tournamentsFragment
            else -> null
        }
        destinationId?.let {
            val navController = findNavController(R.id.fragmentContainer)
            navController.navigate(it)
        }
    }
}
