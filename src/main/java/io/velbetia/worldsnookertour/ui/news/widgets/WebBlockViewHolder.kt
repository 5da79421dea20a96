/*
 * Renders an HTML block from a news item in a WebView and routes the links tapped inside it. bind
 * pulls the content string from the widget data and hands it to displayContent. displayContent
 * configures the WebView, wraps the article in a page head with embed scripts, a stylesheet and
 * font rules, and loads it. A custom WebViewClient keeps the view hidden until the page finishes
 * loading, sends pdf and docx links to handleFile, and sends other links to handleUri, which open
 * them outside the WebView.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContent
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetWebBlockBinding
import io.velbetia.worldsnookertour.utils.WebLinkManager

class WebBlockViewHolder(
    private val activity: Activity,
    private val binding: ItemNewsWidgetWebBlockBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(content: NewsContent) {
        if (content.rowData?.widgetData != null) {
            var text: String? = null
            // A JSON null content value is passed on as null, which configures the WebView but
            // loads nothing.
            if (!content.rowData!!.widgetData!!["content"].isJsonNull) {
                text = content.rowData!!.widgetData!!["content"].asString
            }
            displayContent(text)
        }
    }

    fun displayContent(content: String?) {
        var content = content
        Log.d(TAG, "loading News - WebViewHolder")
        val customWebView: WebView = binding.webview
        customWebView.webChromeClient = WebChromeClient()
        customWebView.webViewClient = WebViewClient()
        customWebView.settings.javaScriptEnabled = true
        customWebView.settings.allowFileAccess = false
        customWebView.settings.allowFileAccessFromFileURLs = false
        customWebView.settings.allowUniversalAccessFromFileURLs = false
        // This setting is global to every WebView in the process and is turned on only when the
        // app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        );
        customWebView.settings.domStorageEnabled = true
        customWebView.settings.databaseEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)

        if (content != null) {

            var customStylesheet: String? = null
            // The site stylesheet from the saved globals is used when present; otherwise the page
            // links the stylesheet bundled in the app assets.
            if (App.prefs!!.globals?.websiteStylesheet != null && App.prefs!!.globals != null) {
                customStylesheet = App.prefs!!.globals!!.websiteStylesheet
            }
            val articleBody = content

            content =
                "<head><script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>\n<script type=\"text/javascript\" src=\"https://www.instagram.com/embed.js\"></script>\n" +
                        if (customStylesheet != null) "<link rel=\"stylesheet\" href=\"" + customStylesheet + "\" />" else "<link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />"
            content += "<script src=\"https://code.jquery.com/jquery-3.3.1.min.js\" integrity=\"sha256-FgpCb/KJQlLNfOu91ta32o/NMZxltwRo8QtmkMRdAu8=\" crossorigin=\"anonymous\"></script>"
            content += "<style>@font-face {font-family: 'Primary-Font';src: url('font/wst_pockets.otf');} h1,h2,h3,h4,h5,h6 {font-family: 'Primary-Font' !important; margin-top:1px !important;}</style>"
            content += "<style>@font-face {font-family: 'Secondary-Font';src: url('font/nb_international_pro_medium.otf');} p.author, p.date {font-family: 'Secondary-Font' !important;}</style>"
            content += "<style>@font-face {font-family: 'Third-Font';src: url('font/nb_international_pro_regular.otf');} body, li, p, span, div{font-family: 'Third-Font' !important;}</style>"
            content += "<style> img { width: 100%; height: auto; } </style>"
            content += "</head>"
            content += "<body>"
            var color = ContextCompat.getColor(activity, R.color.background_colour_light)
            // Masking drops the alpha byte so the colour prints as six hex digits, e.g. 0xFF1A2B3C
            // becomes #1A2B3C.
            var hex = String.format("#%06X", 0xFFFFFF and color)
            content += "<body style=\"background-color:" + hex + "\""
            content += "<div class='content wysiwyg' id='content'>"
            content += articleBody
            content += "</div>"
            content += "</body>"
            Log.d(TAG, content)
            // The base URL points into the app resources, so relative paths such as
            // font/wst_pockets.otf in the font rules resolve against bundled files.
            customWebView.loadDataWithBaseURL("file:///android_res/",content, "text/html", "utf-8",null)

            with(customWebView) {
                // This client replaces the plain one set above and is installed only when there is
                // content.
                webViewClient = object : WebViewClient() {

                    override fun onLoadResource(view: WebView, url: String) {
                        super.onLoadResource(view, url)
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)

                        Log.d(TAG, "onPageFinished")
                        // The view becomes visible only here, after the page has loaded, because
                        // displayContent hides it at the end.
                        binding.webview.visibility = View.VISIBLE
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        // On this older overload, pdf and docx links return false so the WebView
                        // loads them itself; the check is a substring test anywhere in the URL.
                        return if (url.contains(".pdf") || url.contains(".docx")) {
                            false
                        } else {
                            val uri: Uri = Uri.parse(url)
                            return handleUri(uri)
                        }
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        Log.d(TAG, "shouldOverrideUrlLoading: ${request.url}")
                        val uri = request.url
                        // On newer versions the same documents go to handleFile instead, so the
                        // two overloads treat files differently.
                        if (uri.toString().contains(".pdf") || uri.toString().contains(".docx")) {
                            return handleFile(uri)
                        }
                        return handleUri(uri)
                    }

                }
            }
        }

        // This runs on every call, so the view stays hidden until onPageFinished; with null
        // content it stays hidden.
        customWebView.visibility = View.INVISIBLE
    }

    /**
     * Opens the file through an external document viewer by appending the URI to the viewer
     * address; returning true stops the WebView from loading it.
     */
    internal fun handleFile(uri: Uri): Boolean {

        val gview =
            "http://docs.google.com/gview?embedded=true&url=$uri"
        val intent = Intent(Intent.ACTION_VIEW, gview.toUri())
        activity.startActivity(intent)
        return true
    }

    internal fun handleUri(uri: Uri): Boolean {
        Log.d(TAG, "Uri =$uri")
        val host: String? = uri.host
        val scheme: String? = uri.scheme
        // Any scheme containing "intent" is swallowed, and other links open through
        // WebLinkManager; both branches return true, so the WebView never navigates away from the
        // article.
        when {
            uri.scheme!!.contains("intent") -> {
                return true
            }
            else -> {

                WebLinkManager.openWebLink(activity, uri.toString())
                return true
            }
        }
    }

    /**
     * Applies the same pixel padding to all four sides of the root.
     */
    fun setPadding(pd: Int) {
        binding.root.setPadding(pd, pd, pd, pd)
    }

    companion object {
        private const val TAG = "WebBlockViewHolder"
    }
}
