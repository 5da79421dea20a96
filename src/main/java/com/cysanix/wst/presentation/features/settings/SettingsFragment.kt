/*
 * Shows app settings: a notifications switch that mirrors the system setting, buttons that
 * navigate to the settings and about pages, and a feedback button that opens an email with app
 * logs attached. SettingsViewModel supplies the enabled flag, and the fragment registers it as an
 * observer of its own lifecycle so the flag is reread on every resume, which updates the switch
 * after the user returns from the system screen. Toggling the switch stores nothing here; it only
 * launches that system screen.
 */
package com.cysanix.wst.presentation.features.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.ScreenViewEvent
import com.cysanix.wst.R
import com.cysanix.wst.databinding.FragmentAppSettingsBinding
import email.EmailHelper
import navigation.SettingsDirections
import utils.LogFileHelper
import utils.observeValue

class SettingsFragment : BaseFragment() {
    private lateinit var binding: FragmentAppSettingsBinding

    private val viewModel: SettingsViewModel by viewModels()

    // The switch does not toggle itself; it sends the user to the system notification settings
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, _ ->
            openNotificationSettings(buttonView)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_app_settings,
            container,
            false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the fragment lifecycle, not the view lifecycle, so ON_RESUME reaches the view model
        // each time the user comes back, for example from the notification settings screen.
        lifecycle.addObserver(viewModel)

        viewModel.enabled.observeValue(viewLifecycleOwner) {
            binding.notificationsSwitch.setIsChecked(it)
        }

        binding.notificationsSwitch.setOnCheckedWillChangeListener(checkedChangeListener)

        binding.settingsPageButton.setOnClickListener { navigateToSettingsPage(it) }

        binding.aboutButton.setOnClickListener { navigateToAboutPage(it) }

        binding.feedbackButton.setOnClickListener { onFeedbackClicked(it) }
    }

    private fun openNotificationSettings(buttonView: CompoundButton) {
        val intent = Intent()
        // The action string is the platform's app notification settings action; app_package and
        // app_uid are the extras older platform releases read, while
        // android.provider.extra.APP_PACKAGE is the key newer ones use, so all three are set.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", buttonView.context.packageName)
        intent.putExtra("app_uid", buttonView.context.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", buttonView.context.packageName)
        startActivity(intent)
    }

    private fun navigateToSettingsPage(view: View) {
        findNavController().navigate(
            SettingsDirections.toSettingsPage(false)
        )
    }

    private fun navigateToAboutPage(view: View) {
        findNavController().navigate(
           SettingsDirections.toAboutPage()
        )
    }

    private fun onFeedbackClicked(view: View) {
        sendFeedbackEmail()
    }

    private fun sendFeedbackEmail() {
        // requireContext throws if the fragment is detached; the log path comes from LogFileHelper
        // under the app's internal files directory.
        EmailHelper.sendEmail(
            context = requireContext(),
            title = getString(R.string.settings_feedback_subject),
            to = arrayOf(getString(R.string.settings_feedback_email)),
            includeAppVersion = true,
            appVersion = "1.0.20",
            logDirectory = LogFileHelper.getLogFilePath(requireContext().filesDir)
        )
    }

    override fun trackScreen() {
        analytics.trackScreenView(ScreenViewEvent("Settings"), this)
    }
}
