/*
 * Shows an onboarding screen that lists the app's features and offers register, log in or skip,
 * then steers the user through sign-up. The register and login screens, and each screen after
 * them, are started through one result launcher. Each returns an AUTH_ACTION extra that picks the
 * next screen: registration leads to code confirmation, confirmation to login, and login to the
 * next onboarding step. Skip goes straight to that step, and a result that is not RESULT_OK or has
 * an unknown action leaves the user here.
 */
package io.velbetia.worldsnookertour.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager

import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.databinding.ActivityOnboardingRegisterPromptBinding
import io.velbetia.worldsnookertour.ui.onboarding.OnboardingNotificationsActivity
import io.velbetia.worldsnookertour.ui.onboarding.OnboardingReasonsAdapter
import io.velbetia.worldsnookertour.ui.players.FavouritePlayerActivity

class RegisterPromptActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingRegisterPromptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingRegisterPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addReasons()

        binding.registerButton.setOnClickListener{
            goToRegistration()
        }
        binding.loginButton.setOnClickListener{
            goToLogin(true)
        }
        binding.skipButton.setOnClickListener{
            goToNextScreen()
        }
    }

    private fun addReasons() {
        // These six strings are fixed in code, and OnboardingReasonsAdapter shows them in this
        // order in a vertical list.
        val reasons = listOf(
            "Real-time scores and updates, results, schedule and draws from every tournament",
            "Choose your favourite player and see his or her latest news",
            "Details on how to buy tickets and information about tournaments",
            "Daily news articles including match reports, announcements and features",
            "Latest rankings including the official and one-year lists",
            "Career info and stats for all tour players"
        )
        val adapter = OnboardingReasonsAdapter(reasons)
        binding.reasonsList.layoutManager = LinearLayoutManager(applicationContext)
        binding.reasonsList.adapter = adapter
    }

    private fun goToRegistration() {
        Log.d(TAG, "goToRegistration: ")
        val p1: Pair<View, String>
        val p2: Pair<View, String>
        val options: ActivityOptionsCompat
        // The "logo" and "title" names pair these views with views that have the same transition
        // name in the started screen, so the shared-element animation only links views where the
        // target layout uses those names.
        p1 = Pair.create(binding.logo, "logo")
        p2 = Pair.create(binding.title, "title")
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, p1, p2)

        resultLauncher.launch(
            Intent(this, RegistrationActivity::class.java),
            options
        )
    }

    private fun goToLogin(animate: Boolean) {
        Log.d(TAG, "goToLogin: ")
        val p1: Pair<View, String>
        val p2: Pair<View, String>
        val options: ActivityOptionsCompat
        p1 = Pair.create(binding.logo, "logo")
        p2 = Pair.create(binding.title, "title")
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, p1, p2)

        // Only the login reached after confirmation passes false, which opens it with a plain
        // launch and no scene transition.
        if (animate) {
            resultLauncher.launch(
                Intent(this, LoginActivity::class.java),
                options
            )
        } else {
            resultLauncher.launch(Intent(this, LoginActivity::class.java))
        }
    }

    private fun goToConfirmationCode(userID: String?) {
        Log.d(TAG, "goToConfirmationCode: $userID")

        val intent = Intent(this, ConfirmationCodeActivity::class.java)
        // userID can be null when the result carried no USER_ID extra, and it is passed on without
        // a check.
        intent.putExtra("USER_ID", userID)
        resultLauncher.launch(intent)
    }

    private fun goToSendNewCode(userID: String?) {
        val intent = Intent(this, NewCodeActivity::class.java)
        intent.putExtra("USER_ID", userID)
        resultLauncher.launch(intent)
    }

    private fun goToNextScreen() {
        Log.d(TAG, "goToFavouritePlayers: ")
        // Logged-in users skip the notifications step and go to choosing a favourite player. This
        // activity is not finished, so it stays on the back stack.
        if (CognitoAuth.getInstance(this).isUserLoggedIn())  {
            startActivity(Intent(this, FavouritePlayerActivity::class.java))
        } else {
            startActivity(Intent(this, OnboardingNotificationsActivity::class.java))
        }
    }

    /**
     * Being a property initializer, this is registered while the activity is constructed, before
     * it starts, which the activity result API requires. Every screen launched through it reports
     * back here.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // For example, a result with AUTH_ACTION "REGISTRATION_COMPLETE" and a USER_ID opens
            // the confirmation code screen with that id. A missing data intent or a missing action
            // does nothing.
            result.data?.getStringExtra("AUTH_ACTION")?.let { value ->
                when (value) {
                    "REGISTRATION_COMPLETE" -> goToConfirmationCode(
                        result.data?.getStringExtra("USER_ID")
                    )
                    "CONFIRMATION_COMPLETE" -> goToLogin(false)
                    "SEND_NEW_CODE" -> goToSendNewCode(
                        result.data?.getStringExtra("USER_ID")
                    )
                    "LOGIN_COMPLETE" -> goToNextScreen()
                }
            }
        }
    }

    companion object {
        private const val TAG = "RegisterPromptActivity"
    }
}
