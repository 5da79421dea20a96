/*
 * Shows a prompt dialog that offers registration or login and dismisses itself once the chosen
 * activity returns. onCreateView inflates the binding, captures the context, loads an optional
 * logo and wires the close, register and login buttons. Register and login both start their
 * activity through one activity-result launcher. Its callback reads mContext, which is set in
 * onCreateView. When the result is RESULT_OK and its intent carries AUTH_ACTION equal to
 * LOGIN_COMPLETE, CognitoAuth is reinitialised before the sheet closes.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.databinding.Videos2AuthBottomSheetBinding
import io.velbetia.worldsnookertour.ui.auth.LoginActivity
import io.velbetia.worldsnookertour.ui.auth.RegistrationActivity
import io.velbetia.worldsnookertour.videos2.Videos2Manager
import io.velbetia.worldsnookertour.videos2.commons.BasePromptDialogFragment
import io.velbetia.worldsnookertour.videos2.commons.ImageHandler

class Videos2AuthBottomSheet : BasePromptDialogFragment() {

    private lateinit var binding: Videos2AuthBottomSheetBinding
    private lateinit var mContext: Context

    companion object {
        private const val TAG: String = "AuthBottomSheet"

        @JvmStatic
        fun newInstance(): Videos2AuthBottomSheet {
            val fragment = Videos2AuthBottomSheet()
            fragment.arguments = Bundle()
            return fragment
        }

    }
    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is constructed, before it is started, as the Activity Result API requires. The
     * callback dismisses the sheet for every result, including a cancelled activity or an
     * AUTH_ACTION value other than LOGIN_COMPLETE; only that value triggers the CognitoAuth
     * refresh.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // Handle the resultCode received from RegistrationActivity or LoginActivity
            if (result.resultCode == Activity.RESULT_OK) {
                // Get the data (Intent) from the result
                val data: Intent? = result.data
                // Fetch a value out of the Intent data
                val resultValue = data?.getStringExtra("AUTH_ACTION")
                // check the return value
                if(resultValue != null && resultValue == "LOGIN_COMPLETE"){
                    // user has logged in - update CognitoAuth state
                    CognitoAuth.getInstance(mContext).initialise()
                }
            }
            dismiss()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Videos2AuthBottomSheetBinding.inflate(layoutInflater)
        // mContext is read by setLogo on the next line and later by the result callback, so it has
        // to be assigned here first; reading the lateinit property earlier would throw.
        mContext = requireContext()
        setLogo()
        // ui listeners
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.registerButton.visibility = View.VISIBLE
        binding.registerButton.setOnClickListener{
            resultLauncher.launch(Intent(mContext, RegistrationActivity::class.java))
        }
        binding.loginButton.setOnClickListener{
            resultLauncher.launch(Intent(mContext, LoginActivity::class.java))
        }
        return binding.root
    }

    /**
     * Chooses the dark or light logo key from the provider config, based on a boolean resource, so
     * the choice can change with resource qualifiers rather than code. A null or empty key skips
     * loading and leaves tvLogo at whatever visibility the layout gives it.
     */
    private fun setLogo(){
        val config = Videos2Manager.getInstance(mContext).videosProvider.config
        val logoKey = if(mContext.resources.getBoolean(R.bool.videos2_auth_use_logo_dark)){
            config.logoDarkKey
        } else {
            config.logoLightKey
        }
        logoKey?.let {
            if(logoKey.isNotEmpty()){
                val height = mContext.resources.getDimensionPixelSize(R.dimen.videos2_logo_height)
                // Both sizes are pixel values from dimension resources, passed to ImageHandler as
                // width and then height.
                val width = mContext.resources.getDimensionPixelSize(R.dimen.videos2_logo_width)
                // load the logo
                ImageHandler.loadImage(mContext, binding.tvLogo, logoKey, width, height)
                binding.tvLogo.visibility = View.VISIBLE
            }
        }
    }


}
