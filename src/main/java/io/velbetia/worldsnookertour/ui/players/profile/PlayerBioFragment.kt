/*
 * Shows a player's biography inside the profile. The fragment inflates a data-bound layout, picks
 * a grid column count from the device type and orientation, and then waits for setPlayerData to
 * fill it. setPlayerData must run after onViewCreated, because it uses the binding, the column
 * count and the context set there. When the biography contains something shaped like an HTML tag,
 * createBioWebView wraps it in a head with stylesheets, scripts and fonts, and loads it into a
 * WebView that stays hidden until the page finishes loading. Career highlights become table rows,
 * and link taps inside the page go through handleUri.
 */
package io.velbetia.worldsnookertour.ui.players.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.players.CareerHighlight
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.databinding.FragmentPlayerBioBinding
import io.velbetia.worldsnookertour.databinding.ItemPlayerCareerHighlightRowBinding

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The view with a player's biography. This is displayed within the player's profile
 */
class PlayerBioFragment : Fragment() {
    private lateinit var mContext: Context
    /**
     * Holds -1 until onViewCreated reads the current configuration.
     */
    private var orientation: Int = -1
    private var isTablet: Boolean = false
    private lateinit var binding: FragmentPlayerBioBinding
    private lateinit var player: PlayerData
    /**
     * Phone default; onViewCreated replaces it before setPlayerData applies it to the grid.
     */
    private var columns: Int = 2

    companion object {
        private const val TAG = "PlayerBioFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentPlayerBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        isTablet = mContext.resources.getBoolean(R.bool.is_tablet)

        /*
         * Set the grid columns, depending on the orientation for tablets only
         */
        orientation = mContext.resources.configuration.orientation
        // A tablet in landscape gets 5 columns and a tablet in portrait gets 3, while a phone gets
        // 2 in either orientation.
        columns = if (isTablet) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) 5 else 3
        } else 2
    }


    /**
     * Returns true when str holds at least one run from '<' to a closing '>' that sits outside
     * quotes. For example, "Won the <b>Masters</b>" matches at "<b>", while "Born in 1975" has no
     * '<' and returns false.
     */
    private fun validateHtml(str: String?): Boolean {
        // Quoted alternatives let a '>' inside an attribute value, as in <a title="x>y">, stay
        // part of the tag.
        val regEx = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
        var pattern: Pattern? = null
        if (!TextUtils.isEmpty(regEx)) {
            pattern = Pattern.compile(regEx)
        }
        var matcher: Matcher? = null
        if (pattern != null) matcher = pattern.matcher(str)
        return if (matcher != null) matcher.find() else false
    }

    /**
     * A null p does nothing. Each call appends highlight rows without removing earlier ones, so a
     * second call adds every row again.
     */
    fun setPlayerData(p: PlayerData?) {
        p?.let {
            player = it
            binding.detailsGrid.columnCount = columns
            binding.player = it

            /*
             * Create the bio web view when the bio contains HTML
             */
            if (it.attributes.bio != null) {
                // The WebView is set up only when the biography looks like HTML.
                if (validateHtml(player.attributes.bio!!.biography))
                    createBioWebView()
            }

            /*
             * Add a view for each career highlight the player has. These have a year and a description
             */
            if (player.attributes.careerHighlights!= null) {
                // The header and table show whenever the list is non-null, so an empty list shows
                // the header with no rows.
                binding.careerHighlightsHeader.visibility = View.VISIBLE
                binding.tableLayout.visibility = View.VISIBLE

                for (highlight: CareerHighlight in player.attributes.careerHighlights!!) {
                    val rowBinding = ItemPlayerCareerHighlightRowBinding.inflate(LayoutInflater.from(context))
                    // The year is shown as its plain string form.
                    rowBinding.year.text = highlight.year.toString()
                    rowBinding.description.text = highlight.description
                    binding.tableLayout.addView(rowBinding.root)
                }
            }
        }
    }

    /**
     * Create a WebView with the player's biography
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun createBioWebView() {
        binding.bioWebView.webChromeClient = WebChromeClient()
        // Temporary client; the anonymous client set further down replaces it.
        binding.bioWebView.webViewClient = WebViewClient()
        binding.bioWebView.settings.javaScriptEnabled = true
        // Remote debugging of web contents is switched on only when the app's flags mark it
        // debuggable.
        if (0 != (mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
            WebView.setWebContentsDebuggingEnabled(true)
        binding.bioWebView.settings.domStorageEnabled = true
        binding.bioWebView.settings.databaseEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)

        // The stylesheet address from the globals, or null when none is set.
        val pref: String? = if (App.prefs!!.globals?.websiteStylesheet != null) App.prefs!!.globals?.websiteStylesheet else null

        /*
         * Add our style sheet to the page
         */
        var styleCss = "<head>"
        /*
          Use the website style sheet from the globals. We'll default to the local one otherwise
        */
        val css = if (pref != null) "<link rel=\"stylesheet\" href=\"$pref\" />"
            else "<link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />"
        /*
            Add social media scripts for Instagram, Twitter, etc
         */
        styleCss += "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"https://www.instagram.com/embed.js\"></script>\n"
        // The chosen stylesheet link goes after the social scripts in the head.
        styleCss += css
        // The integrity attribute makes the page refuse the script if its hash does not match.
        styleCss += "<script src=\"https://code.jquery.com/jquery-3.3.1.min.js\" integrity=\"sha256-FgpCb/KJQlLNfOu91ta32o/NMZxltwRo8QtmkMRdAu8=\" crossorigin=\"anonymous\"></script>"
        // The font URLs are relative, so they resolve against the base URL passed to
        // loadDataWithBaseURL.
        styleCss += "<style>@font-face {font-family: 'Primary-Font';src: url('font/wst_pockets.otf');} h1,h2,h3,h4,h5,h6 {font-family: 'Primary-Font' !important; margin-top:1px !important;}</style>"
        styleCss += "<style>@font-face {font-family: 'Secondary-Font';src: url('font/nb_international_pro_medium.otf');} p.author, p.date {font-family: 'Secondary-Font' !important;}</style>"
        styleCss += "<style>@font-face {font-family: 'Third-Font';src: url('font/nb_international_pro_regular.otf');} body, li, p, span, div{font-family: 'Third-Font' !important;}</style>"
        styleCss += "</head>"

        styleCss += "<body>"
        styleCss += "<div class='content dark wysiwyg' id='content'>"
        // The biography is inserted as markup exactly as it stands, inside the content div.
        styleCss += player.attributes.bio!!.biography
        styleCss += "</div>"
        styleCss += "</body>"

        Log.d(TAG, styleCss)
        val baseUrl = "http://localhost/"
        binding.bioWebView.loadDataWithBaseURL(baseUrl, styleCss,"text/html", "utf-8", null)
        // An alpha of 1 out of 255 gives an almost fully transparent black background.
        binding.bioWebView.setBackgroundColor(Color.argb(1, 0, 0, 0))

        binding.bioWebView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView,url: String) {
                super.onLoadResource(view, url)
            }

            /**
             * Handles the url loading. PDF and DOCX links are left to the WebView
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView open PDF and DOCX links itself. Every other URL
                // is passed to handleUri, whose result decides whether the WebView loads it.
                return if (url.contains(".pdf") ||
                    url.contains(".docx")) false
                else {
                    val uri: Uri = Uri.parse(url)
                    handleUri(uri)
                }
            }

            /**
             * Handles the url loading for a resource request
             */
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading: ${request.url}")
                val uri: Uri = request.url
                // Applies the same PDF and DOCX rule as the string overload, for the request-based
                // callback.
                return if (request.url.toString().contains(".pdf") ||
                    request.url.toString().contains(".docx")) false
                else {
                    handleUri(uri)
                }
            }

            /**
             * Show the web view once the page has loaded
             */
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Log.d(TAG, "onPageFinished")
                // Reveals the WebView that was hidden when the client was set up.
                binding.bioWebView.visibility = View.VISIBLE
            }
        }
        // Keeps the WebView hidden until onPageFinished shows it.
        binding.bioWebView.visibility = View.GONE
    }

    /**
     * The function that handles what to do with an URL
     */
    private fun handleUri(uri: Uri): Boolean {
        Log.d(TAG, "Uri =" + uri)
        val host = uri.host
        val scheme = uri.scheme
        // Returning true tells the WebView the URL has been handled, so it never loads any link
        // that is not a PDF or DOCX.
        return true
    }

}
