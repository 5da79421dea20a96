/*
 * Shows an error prompt built from a JSON object that is passed in as a string argument.
 * newInstance serialises the JSONObject into the ERROR argument. onViewCreated sets the context,
 * loads the logo, wires the close button, then parses the argument and hands it to
 * handleErrorCodes, which fills the title, detail and code views. A null error object produces a
 * default title. Text that fails to parse is only printed, leaving the layout's own texts in
 * place.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.databinding.Videos2ErrorBottomSheetBinding
import io.velbetia.worldsnookertour.videos2.Videos2Manager
import io.velbetia.worldsnookertour.videos2.commons.BasePromptDialogFragment
import io.velbetia.worldsnookertour.videos2.commons.ImageHandler
import org.json.JSONException
import org.json.JSONObject

class Videos2ErrorBottomSheet : BasePromptDialogFragment() {

    private lateinit var binding: Videos2ErrorBottomSheetBinding
    private lateinit var mContext: Context


    companion object {
        private const val TAG: String = "Videos2ErrorBottomSheet"

        @JvmStatic
        fun newInstance(error: JSONObject?): Videos2ErrorBottomSheet {
            val fragment = Videos2ErrorBottomSheet()
            // A null error stores a null string. onViewCreated turns that back into a null
            // JSONObject, which produces the default title.
            fragment.arguments =  Bundle().apply {
                this.putString("ERROR", error?.toString())
            }
            return fragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Videos2ErrorBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setLogo, which reads mContext.
        mContext = requireContext()
        setLogo()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // get the passed data
        arguments?.let {
            // Populate the UI with the passed data
            try {
                // The catch below only covers a JSONException thrown while parsing this string or
                // while filling the views.
                val error = it.getString("ERROR")?.let { json -> JSONObject(json) }
                handleErrorCodes(error)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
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
                val width = mContext.resources.getDimensionPixelSize(R.dimen.videos2_logo_width)
                // load the logo
                ImageHandler.loadImage(mContext, binding.tvLogo, logoKey, width, height)
                binding.tvLogo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A non-null error fills the views. A null error falls through to the run block, which sets
     * only the default title. Each field is read with a null fallback, so a missing key leaves
     * that view's layout text unchanged. The code line needs both status and code: for example,
     * status "404" and code "NOT_FOUND" show "404: NOT_FOUND", while if either is missing the code
     * view is left untouched.
     */
    @Throws(JSONException::class)
    private fun handleErrorCodes(error: JSONObject?) {
        error?.apply {
            // if error is defined
            val title: String? = error.optString("title", null)
            val detail: String? = error.optString("detail", null)
            val status: String? = error.optString("status", null)
            val code: String? = error.optString("code", null)
            title?.let{
                binding.title.text = title
            }
            detail?.let{
                binding.detail.text = detail
            }
            if(status != null && code != null){

                binding.code.text = "$status: $code"


            }

        } ?: run {
            // otherwise show a default
            binding.title.text = "An unknown error has occurred."

        }
    }

}
