/*
 * Runs the account screen, where users sign in, register, log out and set a favourite player. The
 * shared CognitoAuth instance is handed to the layout binding, and one click listener sends each
 * button to its action. Login, registration, confirmation-code and new-code screens all start
 * through a single result launcher, which chains them by reading the AUTH_ACTION extra each one
 * returns. After a login or logout the binding is refreshed, and the bottom sheet's peek height is
 * worked out again a little later so it uses the new view heights.
 */
package io.velbetia.worldsnookertour.ui.auth

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.databinding.ActivityAccountBinding
import io.velbetia.worldsnookertour.notifications.NotificationsActivity
import io.velbetia.worldsnookertour.ui.players.PlayerPickerBottomSheet
import io.velbetia.worldsnookertour.utils.Analytics
import io.velbetia.worldsnookertour.utils.WebLinkManager

/**
 * Implements the picker's ClickListener so that PlayerPickerBottomSheet can report the chosen
 * player back through onPlayerPicked.
 */
class AccountActivity : AppCompatActivity(), PlayerPickerBottomSheet.ClickListener {

    private lateinit var binding: ActivityAccountBinding
    private lateinit var mContext: Context
    /**
     * Set in setupBottomSheet during onCreate, then read by the logout and login handlers to
     * collapse the sheet, so it must be set before any of those run.
     */
    private lateinit var standardBottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        mContext = this

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        binding.setCognitoAuth(CognitoAuth.getInstance(mContext))

        binding.apply {
            // All the buttons share one listener, which checks the clicked view's id to pick the
            // action.
            loginButton.setOnClickListener(onClickListener)
            registerButton.setOnClickListener(onClickListener)
            buttonLogout.setOnClickListener(onClickListener)
            buttonNotifications.setOnClickListener(onClickListener)
            buttonFavoritePlayer.setOnClickListener(onClickListener)
            buttonPrivacyPolicy.setOnClickListener(onClickListener)
            buttonLogout.setOnClickListener(onClickListener)
            buttonDeleteAccount.setOnClickListener(onClickListener)
        }

        // setBottomSheetPeek only posts its work for later, so setupBottomSheet still sets up the
        // behavior before the peek height is calculated.
        toggleDebugState()
        setBottomSheetPeek()
        setupBottomSheet()
    }

    private fun toggleDebugState() {
        // The FCM token button is always hidden here, so copyFcmToClipboard is not reachable from
        // the screen.
        binding.buttonFcmToken.visibility = View.GONE
    }

    private fun copyFcmToClipboard() {
        // The token arrives asynchronously; if the task fails, the callback returns without
        // copying and without showing a message.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            copyToClipboard("FCM Token", task.result!!)
        }
    }

    private fun copyToClipboard(title: String, item: String) {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(title, item)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(mContext, "Copied To Clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Held as a property so every button shares one instance; binding is only read inside the
     * lambda when a click happens, which is after onCreate has set it.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            binding.loginButton.id -> {
                goToLogin()
            }

            binding.registerButton.id -> {
                goToRegistration()
            }

            binding.buttonLogout.id -> {
                showLogoutDialog()
            }

            binding.buttonNotifications.id -> {
                goToNotifications()
            }

            binding.buttonFavoritePlayer.id -> {
                openFavouritePlayerPicker()
            }

            binding.buttonPrivacyPolicy.id -> {
                val url = mContext.getString(R.string.url_privacy_policy)
                WebLinkManager.openWebLink(this, url)
            }

            binding.buttonDeleteAccount.id -> {
                val url = mContext.getString(R.string.url_delete_account)
                WebLinkManager.openWebLink(this, url)
            }

            binding.buttonFcmToken.id -> {
                copyFcmToClipboard()
            }
        }
    }


    private fun showLogoutDialog() {
        // Cancel closes the dialog and does nothing else; OK logs out, refreshes the binding so
        // the logged-out views show, then works out the peek again and collapses the sheet.
        val builder = MaterialAlertDialogBuilder(mContext, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle("Logout")
            .setMessage("Are you sure you want to logout?")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                CognitoAuth.getInstance(this).logout()
                // Update Pool Data Binding
                binding.setCognitoAuth(CognitoAuth.getInstance(this))
                setBottomSheetPeek()
                standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->

            }

        builder.show()
    }

    private fun goToNotifications() {
        startActivity(Intent(this, NotificationsActivity::class.java))
    }

    private fun openFavouritePlayerPicker() {
        PlayerPickerBottomSheet.newInstance().apply {
            show(supportFragmentManager, "PlayerPickerBottomSheet")
            setScreenHeightPercent(92)
            // The picker calls back into onPlayerPicked on this activity once a player is chosen.
            setCallback(this@AccountActivity)
        }
    }

    private fun setupBottomSheet() {
        val behavior = BottomSheetBehavior.from<View>(binding.standardBottomSheet)
        standardBottomSheetBehavior = behavior
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun setBottomSheetPeek() {
        // Peek height is the main container height minus the toolbar and the visible auth
        // container, with a floor of 100dp. Example: main 1800px, logged-in container 1200px,
        // toolbar 150px gives 450px; at density 3 the floor is 300px, so 450 is used. If the
        // containers are taller than the main view, the result is negative and the 300px floor
        // applies.
        val runnable = Runnable {
            val behavior = BottomSheetBehavior.from<View>(binding.standardBottomSheet)
            val mainViewHeight = binding.mainContainer.height

            val containerHeight: Int = if (CognitoAuth.getInstance(this).isUserLoggedIn()) {
                binding.loggedInContainer.height
            } else {
                binding.loggedOutContainer.height
            }

            val actionBarHeight = binding.toolbar.height
            val totalMainHeight = containerHeight + actionBarHeight
            val calculatedPeek = mainViewHeight - totalMainHeight

            // Peek height for the Bottom Sheet, at least 100dp
            val targetPeekHeight = (100 * resources.displayMetrics.density).toInt()
            behavior.peekHeight =
                if (calculatedPeek < targetPeekHeight) targetPeekHeight else calculatedPeek
        }

        // The short delay lets a layout pass finish after a binding change, because views that
        // have not been laid out report a height of 0.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 10)
    }


    /**
     * Go To Screen
     */
    private fun goToRegistration() {
        val intent = Intent(this, RegistrationActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * The user id taken from the registration result is passed on so the confirmation screen knows
     * which account to confirm.
     */
    private fun goToConfirmationCode(userID: String?) {
        val intent = Intent(this, ConfirmationCodeActivity::class.java)
        intent.putExtra("USER_ID", userID)
        resultLauncher.launch(intent)
    }

    private fun goToSendNewCode(userID: String?) {
        val intent = Intent(this, NewCodeActivity::class.java)
        intent.putExtra("USER_ID", userID)
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so it happens while the activity is built, before it
     * is started, as the Activity Result API requires. Results that are not RESULT_OK, or whose
     * AUTH_ACTION is missing or unknown, are ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                val authAction: String? = intent?.getStringExtra("AUTH_ACTION")

                when (authAction) {
                    "REGISTRATION_COMPLETE" -> {
                        // Registration leads straight to code confirmation; confirmation then
                        // opens login, so a new user moves through all three screens in turn.
                        val userId: String? = intent?.getStringExtra("USER_ID")
                        goToConfirmationCode(userId)
                    }

                    "CONFIRMATION_COMPLETE" -> {
                        goToLogin()
                    }

                    "SEND_NEW_CODE" -> {
                        val userId: String? = intent?.getStringExtra("USER_ID")
                        goToSendNewCode(userId)
                    }

                    "LOGIN_COMPLETE" -> {
                        // initialise is called before the binding is refreshed so the layout reads
                        // the auth state after login, and the peek and collapse then match the
                        // logged-in views.
                        CognitoAuth.getInstance(this).initialise()
                        // Refresh Binding
                        binding.setCognitoAuth(CognitoAuth.getInstance(this))
                        setBottomSheetPeek()
                        standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }


    /**
     * Player Picker Bottom Sheet Listener
     */
    override fun onPlayerPicked(player: PlayerData) {
        // Throws if App.prefs is null. The broadcast carries no extras, so receivers must read the
        // favourite player back from prefs.
        App.prefs!!.favouritePlayer = player
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("favourite-player"))
    }

    /**
     * Lifecycle Overrides
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any launched screen records another view.
        Analytics.recordScreenView("Account", "AccountActivity")
    }
}
