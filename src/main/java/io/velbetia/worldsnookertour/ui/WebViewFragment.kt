/*
 * Hosts a WebView that loads a page assembled in code once the fragment's view exists.
 * onCreateView inflates the binding, then onViewCreated stores the context and calls
 * createWebView, which reads both. createWebView enables scripting, storage and cookies, and
 * enables content debugging only for debuggable builds. It then builds an HTML head with external
 * scripts, a stylesheet from the app's global preferences or a bundled asset, and three font
 * rules, followed by an empty content div. The WebView is left nearly transparent and hidden.
 */
package io.velbetia.worldsnookertour.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.databinding.FragmentWebViewBinding

class WebViewFragment : Fragment() {

    private lateinit var binding : FragmentWebViewBinding
    private lateinit var mContext : Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // The binding is kept in a field because createWebView reaches the WebView through it
        // after inflation.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before createWebView, which reads applicationInfo through mContext;
        // reading the lateinit field earlier would throw.
        mContext = requireContext()
        createWebView()
    }

    private fun createWebView() {
        binding.webview.webChromeClient = WebChromeClient()
        binding.webview.webViewClient = WebViewClient()

        binding.webview.settings.javaScriptEnabled = true // allows JavaScript

        // Infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0, which
        // is true only when the app is built as debuggable.
        if (mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            WebView.setWebContentsDebuggingEnabled(true) // enables remote debugging of WebView contents in debuggable builds only
        }

        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.databaseEnabled = true

        CookieManager.getInstance().setAcceptCookie(true)

        // Get stylesheet if provided in the Globals object, otherwise use our own...
        val stylesheet = if (App.prefs!!.globals?.websiteStylesheet != null) {
            // Reached only when websiteStylesheet is non-null. A null globals or stylesheet gives
            // null, which selects the bundled news_article.css below. The !! throws if App.prefs
            // is null.
            App.prefs!!.globals?.websiteStylesheet
        }
        else {
            null
        }

        // Put HTML together
        var body = "<head>" +
                "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"https://www.instagram.com/embed.js\"></script>\n" +
                    // CSS Styles
                    (if (stylesheet != null) {
                        "<link rel=\"stylesheet\" href=\"$stylesheet\" />"
                    }
                    else {
                        "<link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />"
                    }) +
                    "<script src=\"https://code.jquery.com/jquery-3.3.1.min.js\" integrity=\"sha256-FgpCb/KJQlLNfOu91ta32o/NMZxltwRo8QtmkMRdAu8=\" crossorigin=\"anonymous\"></script>" +
                    // Fonts
                    "<style>@font-face {font-family: 'Primary-Font';" +
                        "src: url('font/wst_pockets.otf');" +
                    "}" +
                    " h1,h2,h3,h4,h5,h6 {" +
                    "font-family: 'Primary-Font' !important;" +
                    " margin-top:1px !important;}</style>" +
                    "<style>@font-face {font-family: 'Secondary-Font';" +
                    "src: url('font/nb_international_pro_medium.otf');" +
                    "}" +
                    " p.author, p.date {" +
                    "font-family: 'Secondary-Font' !important;" +
                    "}</style>" +
                    "<style>@font-face {font-family: 'Third-Font';" +
                    "src: url('font/nb_international_pro_regular.otf');" +
                    "}" +
                    " body, li, p, span, div{" +
                    "font-family: 'Third-Font' !important;" +
                    "}</style>" +
                "</head>"

        // The head string has no opening html tag, so the body is appended directly after it.
        body += "<body>"
        body += "<div class='content dark wysiwyg' id='content'>"

        body += "</div>"
        body += "</body>"

        Log.d(TAG, body)
        binding.webview.loadDataWithBaseURL("http://localhost/", body, "text/html", "utf-8", null)
        // An alpha of 1 out of 255 makes the black background almost fully transparent.
        binding.webview.setBackgroundColor(Color.argb(1, 0, 0, 0))
        // GONE hides the view and also frees its layout space.
        binding.webview.visibility = View.GONE

    }

    companion object {
        private const val TAG = "WebViewFragment"
    }


}
