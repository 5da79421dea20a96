/*
 * Shows a splash animation while it starts ten startup requests, caches each result in App.prefs,
 * and then opens onboarding or the main screen. onCreate checks the connection and then starts the
 * animation and the requests. performAPIRequests adds a false entry to requestsMade for each
 * request code, then starts that request. Each success, or each error that can fall back on a
 * cached value, sets its entry to true and calls loadingComplete. The end of the animation also
 * calls loadingComplete. checkRequestsComplete lets navigation go ahead only when no entry is
 * false and animationComplete is true, so whichever of these finishes last triggers the screen
 * change.
 */
package io.velbetia.worldsnookertour.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedResponse
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.data.retrofit.view_models.ClientSettingsViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.GlobalVariablesViewHolder
import io.velbetia.worldsnookertour.data.retrofit.view_models.MatchesViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.NewsCategoriesViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.NewsListViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.PlayerListViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.RankingsViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.SeasonsViewModel
import io.velbetia.worldsnookertour.databinding.ActivitySplashBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.ui.onboarding.OnboardingActivity
import io.velbetia.worldsnookertour.videos2.Videos2Manager
import io.velbetia.worldsnookertour.videos2.VideosProvider
import io.velbetia.worldsnookertour.videos2.models.Videos2Data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : BaseActivity() {

    companion object {
        private const val TAG = "SplashActivity"

        /**
         * These codes are only keys into requestsMade and selectors in performAPIRequests, so each
         * one just has to be distinct.
         */
        private const val REQUEST_GLOBAL_VARIABLES = 1
        private const val REQUEST_NEWS_CATEGORIES = 2
        private const val REQUEST_PLAYERS = 3
        private const val REQUEST_SEASONS = 4
        private const val REQUEST_MATCHES = 5
        private const val REQUEST_RANKING = 6
        private const val REQUEST_CLIENT_SETTINGS = 7
        private const val REQUEST_FEATURED_NEWS = 8
        private const val REQUEST_AGGREGATED_PAGE_1 = 9
        private const val REQUEST_CALENDAR_EVENTS = 10
    }

    // vars
    private var animationComplete = false
    /**
     * Maps each request code to whether it is done; done means it succeeded, or it failed but
     * usable data was already cached. Any false entry holds the splash screen in place.
     */
    private var requestsMade = HashMap<Int, Boolean>()

    // UI
    private lateinit var binding: ActivitySplashBinding

    // region Initialisation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // insert view
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Check the internet connection
        if (onInternetConnectionAndAssignRefresh {
                // The refresh action reopens this activity with its own intent and
                // FLAG_ACTIVITY_CLEAR_TOP, so the whole startup sequence runs again from onCreate.
                this.intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }) {

            // we have an internet connection - make our API calls etc.
            binding.errorFragment.visibility = View.GONE
            // The animation and the requests run side by side; navigation waits for both, so
            // neither one alone can move the app on.
            startAnimation()
            performAPIRequests()
            CognitoAuth.getInstance(applicationContext).initialise()
        } else {
            // no internet connection - show the network error UI
            binding.errorFragment.visibility = View.VISIBLE
        }
    }


    /**
     * Exits the app after a Toast popup if the back button is
     * pressed twice in quick succession on the splash screen
     */
    override fun onBackPressed() {
        // check two clicks + short time lapsed
        if (backPressedTime + BACK_PRESSED_OVERFLOW_TIME > System.currentTimeMillis()) {
            // Cancelling the pending toast stops the exit hint from staying on screen after the
            // activity closes.
            backPressedToast.cancel()
            finish()
        } else {
            backPressedToast = Toast.makeText(
                baseContext,
                getString(R.string.back_pressed_exit_toast_msg),
                Toast.LENGTH_SHORT
            )
            backPressedToast.show()
            // Stores this press as the reference time that the next press is compared against.
            backPressedTime = System.currentTimeMillis()
        }
    }

    /** Shows the network error UI, with the connection error fragment in it. */
    private fun showNetworkError() {
        binding.errorFragment.visibility = View.VISIBLE
        // The entry for the failed request stays false, so while this error UI is visible,
        // loadingComplete will not navigate.
        showNoInternetFragment()
    }

    /**
     * Make the various request required for the app to function
     */
    private fun performAPIRequests() {
        for (rqsCode in listOf(
            REQUEST_GLOBAL_VARIABLES,
            REQUEST_NEWS_CATEGORIES,
            REQUEST_PLAYERS,
            REQUEST_SEASONS,
            REQUEST_MATCHES,
            REQUEST_RANKING,
            REQUEST_CLIENT_SETTINGS,
            REQUEST_FEATURED_NEWS,
            REQUEST_AGGREGATED_PAGE_1,
            REQUEST_CALENDAR_EVENTS
        )) {
            // The entry is set to false before its request starts. checkRequestsComplete only
            // looks at keys already in the map, so a request without an entry could not hold back
            // navigation.
            requestsMade[rqsCode] = false
            when (rqsCode) {
                REQUEST_GLOBAL_VARIABLES -> getGlobalVariables()
                REQUEST_NEWS_CATEGORIES -> getNewsCategories()
                REQUEST_PLAYERS -> getPlayersList()
                REQUEST_SEASONS -> getSeasons()
                REQUEST_MATCHES -> getMatches()
                REQUEST_RANKING -> getRankings()
                REQUEST_CLIENT_SETTINGS -> getClientSettings()
                REQUEST_FEATURED_NEWS -> getFeaturedNews()
                REQUEST_AGGREGATED_PAGE_1 -> getAggregatedFeed()
                // Calendar events go through the videos provider with liveEventsCallback instead
                // of a view model. That callback marks this entry done on both success and error.
                REQUEST_CALENDAR_EVENTS -> Videos2Manager.getInstance(this).videosProvider.getLiveEvents(
                    this,
                    liveEventsCallback
                )
            }
        }
    }

    private fun getClientSettings() {
        // A new view model is made on each call, and its LiveData is observed with this activity
        // as the lifecycle owner. Results therefore reach the activity only while it is active,
        // and the observer is removed when it is destroyed.
        val viewModel = ClientSettingsViewModel(application)
        viewModel.getData().observe(this){ resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Success replaces the cached client settings, marks the entry done, and
                    // checks whether everything else is finished too.
                    App.prefs.clientSettings = resource.data
                    requestsMade[REQUEST_CLIENT_SETTINGS] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "ClientSettingsViewModel Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    // On error the request counts as done only if a value cached earlier in prefs
                    // exists; otherwise the entry stays false and the network error UI is shown.
                    // The other view model requests follow the same rule.
                    if (App.prefs.clientSettings != null) {
                        requestsMade[REQUEST_CLIENT_SETTINGS] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    /**
     * Make a ranking request
     */
    private fun getRankings() {
        val viewModel = RankingsViewModel(application,false)
        viewModel.rankings.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Null data is stored as an empty list. That keeps the cached value non-null,
                    // so a later error on this request can still fall back on it.
                    App.prefs.rankings = resource.data ?: listOf()
                    requestsMade[REQUEST_RANKING] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    if (App.prefs.rankings != null) {
                        requestsMade[REQUEST_RANKING] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    private fun getMatches() {
        // The date part is today formatted as yyyy-MM-dd with Locale.US, which keeps the digits
        // and layout the same whatever the device locale is.
        val viewModel = MatchesViewModel(application, "12", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), "status:ne:Completed", "asc")
        viewModel.data.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    App.prefs.matches = resource.data
                    requestsMade[REQUEST_MATCHES] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    if (App.prefs.matches != null) {
                        requestsMade[REQUEST_MATCHES] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    private fun getSeasons() {
        val viewModel = SeasonsViewModel(application)
        viewModel.data.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success caches the seasons, even when the data is null. In that case a
                    // later error on this request finds nothing cached and shows the network
                    // error.
                    App.prefs.seasons = resource.data
                    requestsMade[REQUEST_SEASONS] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "SeasonsViewModel Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    if (App.prefs.seasons != null) {
                        requestsMade[REQUEST_SEASONS] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    private fun getGlobalVariables() {
        val viewModel = GlobalVariablesViewHolder(application)
        viewModel.getData().observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The result replaces the cached globals. As with seasons, storing null here
                    // leaves nothing for the error branch to fall back on.
                    App.prefs.globals = resource.data
                    requestsMade[REQUEST_GLOBAL_VARIABLES] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "SeasonsViewModel Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    if (App.prefs.globals != null) {
                        requestsMade[REQUEST_GLOBAL_VARIABLES] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    private fun getNewsCategories() {
        val viewModel = NewsCategoriesViewModel(application)
        viewModel.data.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The !! means a success that arrives without data throws instead of caching,
                    // and this entry is never marked done.
                    App.prefs.newsCategories = resource.data!!
                    requestsMade[REQUEST_NEWS_CATEGORIES] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    if (App.prefs.newsCategories != null) {
                        requestsMade[REQUEST_NEWS_CATEGORIES] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    private fun getPlayersList() {
        val viewModel = PlayerListViewModel(application)
        viewModel.data.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Same rule as the news categories: success must carry a non-null players
                    // list, or the !! throws.
                    App.prefs.players = resource.data!!
                    requestsMade[REQUEST_PLAYERS] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    if (App.prefs.players != null) {
                        requestsMade[REQUEST_PLAYERS] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    /**
     * Featured news are articles whose "Featured" attribute is equal to 1
     */
    private fun getFeaturedNews() {
        val viewModel = NewsListViewModel(application, "1", "4", "(featured:1)")
        viewModel.data.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Featured news is cached as returned, null included. The error branch checks
                    // this same cached value.
                    App.prefs.featuredNews = resource.data
                    requestsMade[REQUEST_FEATURED_NEWS] = true
                    loadingComplete()
                }
                Resource.Status.LOADING -> Log.d(TAG, "Resource.Status.LOADING: ")
                Resource.Status.ERROR -> {
                    if (App.prefs.featuredNews != null) {
                        requestsMade[REQUEST_FEATURED_NEWS] = true
                        loadingComplete()
                    } else {
                        showNetworkError()
                    }
                }
            }
        }
    }

    /**
     * Handles the calendar request. Unlike the view model requests, both outcomes mark its entry
     * done, so this request can never block navigation.
     */
    private val liveEventsCallback = object : VideosProvider.LiveEventsCallback{
        override fun GetLiveEventsSuccess(response: List<Videos2Data?>, liveNow: Boolean) {
            Log.d(TAG, "GetLiveEventsSuccess: $liveNow")

            // keep only the events that are live right now
            val liveNowList = mutableListOf<Videos2Data>()

            // Null items are skipped, and each remaining event decides for itself, using the
            // application context, whether it is live now. Given three events where one is null
            // and one is live, only the live one is kept.
            for (item in response) {
                item?.let {
                    if (item.isLiveNow(applicationContext)) {
                        liveNowList.add(item)
                    }
                }
            }
            // The cache holds only the filtered live events, and an empty list when none are live.
            App.prefs?.liveCalendarEvents = liveNowList
            requestsMade[REQUEST_CALENDAR_EVENTS] = true
            loadingComplete()
        }

        override fun GetLiveEventsError() {
            // mark the request as done so the splash screen can still move on
            Log.d(TAG, "GetLiveEventsError: ")
            // An error caches nothing, so any live events cached earlier stay as they were.
            requestsMade[REQUEST_CALENDAR_EVENTS] = true
            loadingComplete()
        }
    }

    private fun getAggregatedFeed() {
        // The endpoint interface is created from the Retrofit instance for this feed. The !!
        // throws at once if no instance is returned.
        val apiService = RetrofitManager.getGamechangerAPI(this, "aggregated-feed.cms.web.")!!.create(GamechangerEndpoints::class.java)
        val call = apiService.getAggregatedFeed("1", "24")

        // enqueue runs the call asynchronously; exactly one of onResponse or onFailure reports the
        // outcome.
        call.enqueue(object : Callback<AggregatedResponse> {
            override fun onResponse(call: Call<AggregatedResponse>, response: Response<AggregatedResponse>) {
                Log.d(TAG, "onResponse: ${response.isSuccessful}")
                // A response with no body, for example an unsuccessful status, still marks this
                // entry done without data, as onFailure does.
                if (response.body() != null) {
                    response.body()?.let {
                        // Only the data part of the response body is cached.
                        App.prefs.aggregatedFeed = it.data
                        requestsMade[REQUEST_AGGREGATED_PAGE_1] = true
                        loadingComplete()
                    }

                } else {
                    requestsMade[REQUEST_AGGREGATED_PAGE_1] = true
                    loadingComplete()
                }
            }
            override fun onFailure(call: Call<AggregatedResponse>, t: Throwable) {
                Log.e(TAG, "onFailure: ")
                // A transport failure still marks this entry done, so this feed never blocks the
                // splash screen; it simply leaves the cache unchanged.
                requestsMade[REQUEST_AGGREGATED_PAGE_1] = true
                loadingComplete()
            }
        })
    }

    /**
     * Load the next view if conditions pass
     */
    private fun loadingComplete() {
        Log.d(TAG, "loadingComplete: ")
        // Every callback and the end of the animation call this method. Only the call that finds
        // all conditions met navigates, and finish removes the splash screen from the back stack.
        if (checkRequestsComplete()) {
            // Users who have not finished onboarding go to OnboardingActivity; everyone else goes
            // straight to MainActivity.
            if (!App.prefs.onboardingComplete) {
                startActivity(Intent(this, OnboardingActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    private fun checkRequestsComplete(): Boolean {
        Log.d(TAG, "checkRequestsComplete: $requestsMade")
        var requestsCompleteCheck = true
        // map is used only for its side effect. Any false entry turns the result false; for
        // example, nine true entries and one false one give false. An empty map counts as all
        // complete.
        requestsMade.keys.map {
            if (requestsMade[it] == false) {
                requestsCompleteCheck = false
            }
        }
        // Both conditions must hold. If all ten entries are true but the animation is still
        // playing, this returns false, and the end of the animation later calls loadingComplete
        // again to finish the job.
        if (!requestsCompleteCheck || !animationComplete) return false
        return true
    }

    // endregion

    // region UI
    private fun startAnimation() {
        // The raw resource named splash_animation is looked up by name at runtime. getIdentifier
        // returns 0 if no resource has that name.
        binding.animation.setAnimation(
            applicationContext.resources.getIdentifier(
                "splash_animation",
                "raw",
                applicationContext.packageName
            )
        )
        binding.animation.enableMergePathsForKitKatAndAbove(true)
        // Only the end of the animation matters here; start, cancel and repeat are ignored.
        binding.animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                Log.e("Animation:", "end")
                // The flag is set before loadingComplete is called so that the check inside it
                // already sees the animation as finished. This covers the case where every request
                // finished first.
                animationComplete = true
                loadingComplete()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    // endregion




}
