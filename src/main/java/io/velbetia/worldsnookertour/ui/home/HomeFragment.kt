/*
 * Builds and maintains a home feed shown in a grid RecyclerView through HomeAdapter. It first
 * draws cached values from App.prefs when enough of them are stored, and otherwise runs a network
 * chain: featured news, then homepage ads, then page 1 of the aggregated feed, then addToAdapter.
 * Scrolling to the bottom asks for further aggregated pages, and the loading, endOfList and
 * pageNumber fields keep only one page request running at a time. While the fragment is resumed, a
 * main-thread handler task refreshes the match header and live events once a minute. Login, logout
 * and favourite-player broadcasts, and picking a player, call onRefresh.
 */
package io.velbetia.worldsnookertour.ui.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.auth.CognitoAuth
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.HomepagePromo
import io.velbetia.worldsnookertour.data.models.gamechanger.HomepageResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData
import io.velbetia.worldsnookertour.data.retrofit.Resource
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.data.retrofit.view_models.HomepageAdsViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.MatchesViewModel
import io.velbetia.worldsnookertour.data.retrofit.view_models.NewsListViewModel
import io.velbetia.worldsnookertour.databinding.FragmentHomeBinding
import io.velbetia.worldsnookertour.ui.MainActivity
import io.velbetia.worldsnookertour.ui.auth.AccountActivity
import io.velbetia.worldsnookertour.ui.common.MainTabsBaseActivity
import io.velbetia.worldsnookertour.ui.common.MainTabsBaseFragment
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity
import io.velbetia.worldsnookertour.ui.news.NewsArticleActivity
import io.velbetia.worldsnookertour.ui.players.PlayerPickerBottomSheet
import io.velbetia.worldsnookertour.ui.players.profile.PlayerProfileActivity
import io.velbetia.worldsnookertour.ui.tournaments.MatchesActivity
import io.velbetia.worldsnookertour.utils.Analytics
import io.velbetia.worldsnookertour.utils.NetworkStateManager
import io.velbetia.worldsnookertour.utils.WebLinkManager
import io.velbetia.worldsnookertour.videos2.Videos2Manager
import io.velbetia.worldsnookertour.videos2.VideosProvider
import io.velbetia.worldsnookertour.videos2.models.Videos2Data
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : MainTabsBaseFragment(), HomeAdapter.ClickListener,
    PlayerPickerBottomSheet.ClickListener {

    private lateinit var binding: FragmentHomeBinding

    private lateinit var mContext: Context
    private lateinit var mActivity: Activity

    /**
     * Favourite player used to choose between the player card, the picker and the login prompt
     * when the adapter is rebuilt.
     */
    private var favPlayer: PlayerData? = null
    private var featuredNews: List<News>? = null
    /**
     * Holds only the most recently fetched aggregated page, not every page shown so far.
     */
    private var aggregatedFeed: List<AggregatedFeedItem>? = null
    private var homepageResponse: HomepageResponse? = null
    /**
     * Live events; the minute task replaces this list but does not push it to the adapter, so it
     * only shows up on the next rebuild.
     */
    private var calendarEvents: List<Videos2Data>? = null
    private var matches: List<Match>? = null

    private lateinit var mGridLayoutManager: GridLayoutManager

    private var mAdapter: HomeAdapter? = null

    private var isTablet = false
    private var loggedIn = false

    /**
     * Scroll counters, recomputed on each downward scroll from the grid layout manager.
     */
    private var visibleItemCount = 0
    private var pastVisibleItems = 0
    private var totalItemCount = 0
    private var scrollLocation = 0

    /**
     * True from loadDataFeeds until the next network-driven addToAdapter, which then builds a
     * fresh adapter instead of appending rows.
     */
    private var newList = false
    private var orientation = -1
    private var columns = 2

    private var endOfList = false
    /**
     * Starts true so no page is requested by scrolling before the first addToAdapter has run.
     */
    private var loading = true
    private var pageNumber = 1
    /**
     * Sent as the page size with every aggregated-feed request.
     */
    private val pageSize = 24

    /**
     * Each handled action refreshes only while the view exists, so a broadcast that arrives after
     * onDestroyView does not touch the binding.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "login-successful" -> {
                    Log.d(TAG, "onReceive: " + intent.action)
                    if (view != null) {
                        onRefresh()
                    }
                }
                "logout-successful" -> {
                    Log.d(TAG, "onReceive: " + intent.action)
                    if (view != null) {
                        onRefresh()
                    }
                }
                "favourite-player" -> {
                    Log.d(TAG, "onReceive: " + intent.action)
                    if (view != null) {
                        onRefresh()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the repeating task runs on the UI thread and can touch the
     * adapter directly.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    private val INTERVAL = 60000

    /**
     * Does its work immediately and then reposts itself 60 s later, so one call starts a chain
     * that runs until stopRepeatingTask removes the pending post.
     */
    var mHandlerTask: Runnable = object : Runnable {
        override fun run() {
            Log.d(TAG, "mHandlerTask run: ")

            updateMatchHeader()
            Videos2Manager.getInstance(context).videosProvider.getLiveEvents(activity, liveEventsCallback)

            mHandler.postDelayed(this, INTERVAL.toLong())
        }
    }

    /**
     * Keeps only the events that report isLiveNow, skipping nulls; for example, five returned
     * events with two live leave calendarEvents holding those two.
     */
    private val liveEventsCallback : VideosProvider.LiveEventsCallback =
        object : VideosProvider.LiveEventsCallback {
            override fun GetLiveEventsSuccess(response: List<Videos2Data>,
                                              liveNow: Boolean) {
                Log.d(TAG, "GetLiveEventsSuccess: $liveNow")
                val liveEvents: MutableList<Videos2Data> = ArrayList<Videos2Data>()
                for (event in response){
                    if (event != null && event.isLiveNow(context)) {
                        liveEvents.add(event)
                    }
                }
                calendarEvents = liveEvents
            }

            override fun GetLiveEventsError() {
                Log.d(TAG, "GetLiveEventsError: ")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()
        mActivity = requireActivity()

        // The check receives a relaunch callback and returns whether the device is online; the
        // screen is wired up only on the online branch.
        val tabActivity = mContext as MainTabsBaseActivity
        if(tabActivity.onInternetConnectionAndAssignRefresh {
                tabActivity.relaunchActivity()
            }){
            binding.errorFragment.visibility = View.GONE
            binding.toolbarButtonMenu.setOnClickListener {
                (requireActivity() as MainActivity).toggleMenu()
            }
            binding.toolbarButtonAccount.setOnClickListener {
                openAccountScreen()
            }
            setupRecycler()
            // Runs after setupRecycler, because addToAdapter relies on mGridLayoutManager already
            // being set up.
            loadSavedValues()
            registerForBroadcasts()
            binding.swipeRefresh.setOnRefreshListener(this)
        }else{
            binding.errorFragment.visibility = View.VISIBLE
        }
    }

    /**
     * Only toggles the error view on connectivity; the recycler and listeners set up in
     * onViewCreated are left as they are.
     */
    override fun resumed() {
        val tabActivity = mContext as MainTabsBaseActivity
        if(tabActivity.onInternetConnectionAndAssignRefresh {
                tabActivity.relaunchActivity()
            }) {
            binding.errorFragment.visibility = View.GONE
        }else{
            binding.errorFragment.visibility = View.VISIBLE
        }
    }
    private fun openAccountScreen() {
        val i = Intent(activity, AccountActivity::class.java)
        startActivity(i)
    }

    /**
     * Draws from the cache only when featured news, promos, the aggregated feed and matches are
     * all stored; favPlayer and calendarEvents may be null and are just left out. If any of the
     * four is missing, everything is fetched again.
     */
    private fun loadSavedValues() {
        Log.d(TAG, "loadSavedValues: ")
        featuredNews = App.prefs!!.featuredNews
        homepageResponse = App.prefs!!.homepagePromos
        aggregatedFeed = App.prefs!!.aggregatedFeed
        favPlayer = App.prefs!!.favouritePlayer
        matches = App.prefs!!.matches
        calendarEvents = App.prefs!!.liveCalendarEvents

        if (featuredNews != null && homepageResponse != null && aggregatedFeed != null && matches != null) {
            addToAdapter(true)
        } else {
            loadDataFeeds()
        }
    }

    /**
     * Resets paging to page 1 and marks the list as new, so the chain that getFeaturedNews starts
     * ends in a rebuilt adapter rather than appended rows.
     */
    private fun loadDataFeeds() {
        Log.d(TAG, "loadDataFeeds: ")
        newList = true
        loading = true
        endOfList = false
        pageNumber = 1
        binding.swipeRefresh.isRefreshing = true
        getFeaturedNews()
    }

    private fun setupRecycler() {
        Log.d(TAG, "setupRecycler: ")
        isTablet = mContext.resources.getBoolean(R.bool.is_tablet)

        orientation = mContext.resources.configuration.orientation

        // Tablet landscape gives 3 columns, tablet portrait 2, phone 1; on a 3-column grid, three
        // single-span items share a row while any other item fills a whole row.
        columns = if (isTablet) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
        } else {
            1
        }

        mGridLayoutManager = GridLayoutManager(mContext, columns)
        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // These view types take a single column, all others the full width
                return when (mAdapter!!.getItemViewType(position)) {
                    3, 4, 6 -> 1
                    else -> columns
                }
            }
        }

        val itemAnimator = binding.recycler.itemAnimator
        // Zero change duration stops rows flashing when the adapter updates them in place, for
        // example when the match header refreshes.
        itemAnimator!!.changeDuration = 0
        binding.recycler.layoutManager = mGridLayoutManager
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = mGridLayoutManager.childCount
                    totalItemCount = mGridLayoutManager.itemCount
                    pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition()
                    scrollLocation = visibleItemCount + pastVisibleItems
                    // loading is cleared at the end of addToAdapter, or when a load fails, which
                    // also steps pageNumber back so the failed page is asked for again.
                    if (!loading && !endOfList) {
                        // Example: 6 children visible, first visible position 18, 24 items in
                        // total; 6 + 18 >= 24, so page 2 is requested. The counts include the
                        // header rows as well as feed rows.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = true
                            pageNumber++
                            getAggregatedFeed(pageNumber)
                        }
                    }
                }
            }
        })
    }

    /**
     * First link of the refresh chain; success stores the news in prefs and moves on to
     * getHomepageAds, and an error ends the chain through loadFailed.
     */
    private fun getFeaturedNews() {
        Log.d(TAG, "getFeaturedNews: ")
        val application = mActivity.application
        val newsListViewModel = NewsListViewModel(application, "1", "4", "(featured:1)")
        // A new view model is built on each call and observed with viewLifecycleOwner, so the
        // observer goes away when the view is destroyed.
        newsListViewModel.data
            .observe(viewLifecycleOwner) { data: Resource<List<News>> ->
                when (data.status) {
                    Resource.Status.SUCCESS -> {
                        Log.d(TAG, "getFeaturedNews: SUCCESS ")
                        featuredNews = data.data
                        App.prefs!!.featuredNews = featuredNews
                        getHomepageAds()
                    }
                    Resource.Status.LOADING -> {
                        Log.d(TAG, "Resource.Status.LOADING: ")
                    }
                    Resource.Status.ERROR -> {
                        Log.d(TAG, "Resource.Status.ERROR: ")
                        loadFailed()
                    }
                }
            }
    }

    /**
     * Second link; success caches the response and fetches the aggregated page held in the
     * pageNumber field, which is 1 after loadDataFeeds.
     */
    private fun getHomepageAds() {
        Log.d(TAG, "getHomepageAds: ")
        val application = mActivity.application
        val homepageAdsViewModel = HomepageAdsViewModel(application)
        homepageAdsViewModel.getData()
            .observe(viewLifecycleOwner) { data: Resource<HomepageResponse> ->
                when (data.status) {
                    Resource.Status.SUCCESS -> {
                        Log.d(TAG, "getHomepageAds: $data.data!!")
                        Log.d(TAG, "getHomepageAds: SUCCESS ")
                        // The !! throws if a SUCCESS resource carries no data.
                        homepageResponse = data.data!!
                        App.prefs!!.homepagePromos = homepageResponse
                        getAggregatedFeed(pageNumber)
                    }
                    Resource.Status.LOADING -> {
                        Log.d(TAG, "Resource.Status.LOADING: ")
                    }
                    Resource.Status.ERROR -> {
                        Log.d(TAG, "Resource.Status.ERROR: ")
                        loadFailed()
                    }
                }
            }
    }

    /**
     * The pageNumber parameter shadows the field, so the callback checks the page that was
     * actually asked for even if the field changes meanwhile.
     */
    private fun getAggregatedFeed(pageNumber: Int) {
        Log.d(TAG, "getAggregatedFeed: $pageNumber")
        val call: Call<AggregatedResponse> =
            RetrofitManager.getGamechangerAPI(mContext, "aggregated-feed.cms.web.")!!
                .create(GamechangerEndpoints::class.java)
                .getAggregatedFeed(pageNumber.toString(), pageSize.toString())
        call.enqueue(object : Callback<AggregatedResponse> {
            override fun onResponse(call: Call<AggregatedResponse>, response: Response<AggregatedResponse>) {
                Log.d(TAG, "onResponse: " + response.isSuccessful)
                // Drops responses that arrive after the fragment lost its view, because
                // addToAdapter and loadFailed both use the binding.
                if (!isAdded || view == null) return
                // A null body, such as on a non-2xx response, counts as a failure and steps the
                // page back through loadFailed.
                if (response.body() != null) {
                    val aggregatedResponse = response.body()
                    if (aggregatedResponse != null) {
                        aggregatedFeed = aggregatedResponse.data
                        // Only page 1 is cached, so a cold start from the cache shows the first
                        // page alone.
                        if (pageNumber == 1) {
                            App.prefs!!.aggregatedFeed = aggregatedFeed
                        }
                        addToAdapter(false)
                    }
                } else {
                    loadFailed()
                }
            }

            override fun onFailure(call: Call<AggregatedResponse>, t: Throwable) {
                Log.e(TAG, "onFailure: ")
                if (!isAdded || view == null) return
                loadFailed()
            }
        })
    }

    /** Stops the spinner and steps pageNumber back, so the failed page is asked for again. */
    private fun loadFailed() {
        binding.swipeRefresh.isRefreshing = false
        loading = false
        pageNumber--
    }

    /**
     * initialLoad is true only for the cached path. A rebuild happens when newList or initialLoad
     * is set, and otherwise the latest page is appended to the existing adapter.
     */
    private fun addToAdapter(initialLoad: Boolean) {
        Log.d(TAG, "addToAdapter: ")
        // The layout state is saved before the adapter may be replaced and restored afterwards, so
        // appending a page or rebuilding keeps the user's scroll position.
        val savedRecyclerLayoutState =
            mGridLayoutManager.onSaveInstanceState()

        if (newList || initialLoad) {
            mAdapter = HomeAdapter(requireActivity(),
                context,
                this@HomeFragment,
                childFragmentManager,
                lifecycle)
            binding.recycler.adapter = mAdapter

            // Rows are added in this order, which sets their order on screen: match header, live
            // events, section select, featured news, up to two promos, the favourite-player block,
            // then the aggregated header.
            if (matches != null) mAdapter!!.addMatchHeader(matches!!)
            if (calendarEvents != null) {
                mAdapter!!.addCalendarEvents(calendarEvents!!)
            }
            mAdapter!!.addSectionSelect()
            if (featuredNews != null) mAdapter!!.addFeaturedNews(featuredNews!!)
            if (homepageResponse != null) {
                if (homepageResponse!!.homepage?.homepageAds?.appPromo1 != null) mAdapter!!.addPromotion(
                    homepageResponse!!.homepage?.homepageAds?.appPromo1!!)
                if (homepageResponse!!.homepage?.homepageAds?.appPromo2 != null) mAdapter!!.addPromotion(
                    homepageResponse!!.homepage?.homepageAds?.appPromo2!!)
            }

            // With a favourite set, its card is shown; with none, a logged-in user gets the picker
            // and everyone else gets the login prompt.
            if (favPlayer != null) {
                mAdapter!!.addFavouritePlayer(favPlayer!!)
            } else {
                if (CognitoAuth.getInstance(mContext).isUserLoggedIn()) {
                    loggedIn = true
                    mAdapter!!.addFavouritePlayerPicker()
                } else {
                    mAdapter!!.addFavouritePlayerPrompt()
                }
            }
            mAdapter!!.addAggregatedHeader()
            // The cached path leaves newList as it was, so a rebuild that loadDataFeeds has asked
            // for still happens when the network chain finishes.
            if (!initialLoad) {
                newList = false
            }
        }
        // An empty or null page sets endOfList, which stops the scroll listener from asking for
        // more pages until loadDataFeeds resets it.
        if (!aggregatedFeed.isNullOrEmpty()) {
            addAggregatedDataToScreen(aggregatedFeed!!)
        } else {
            endOfList = true
        }
        mGridLayoutManager.onRestoreInstanceState(savedRecyclerLayoutState)
        binding.swipeRefresh.isRefreshing = false
        // Cleared last, so the scroll listener can request the next page only once this page is on
        // screen.
        loading = false
    }

    /**
     * Only the news and promo types are added to the adapter; any other type is logged, and items
     * with a null type are skipped without a log line.
     */
    private fun addAggregatedDataToScreen(data: List<AggregatedFeedItem>) {
        for (v in data) {
            if (v.type != null) {
                if (v.type == "aggregated-feed-news") {
                    mAdapter!!.addAggregatedNews(v)
                } else if (v.type == "aggregated-feed-promo") {
                    mAdapter!!.addAggregatedPromo(v)
                } else {
                    Log.d(TAG, "UNHANDLED TYPE: " + v.type)
                }
            }
        }
    }

    /**
     * One receiver is registered under several filters; its when block refreshes for login, logout
     * and favourite-player actions, and any other action does nothing.
     */
    private fun registerForBroadcasts() {
        //Auth stuff
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(mMessageReceiver, IntentFilter("login-successful"))
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(mMessageReceiver, IntentFilter("logout-successful"))

        //Entitlement data
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(mMessageReceiver, IntentFilter("entitlements-successful"))

        //Favourite player change
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(mMessageReceiver, IntentFilter("favourite-player"))
    }

    ////////////////////////
    // Interface Overrides
    ////////////////////////
    override fun selectSection(section: String) {
        // The rankings section goes through the nav controller, while tournaments and players go
        // through MainActivity; an unknown section string does nothing.
        val navController = Navigation.findNavController(requireView())
        when (section) {
            HOME_SECTION_TOURNAMENTS -> (requireActivity() as MainActivity).navigateToId(R.id.nav_tournaments)
            HOME_SECTION_RANKINGS -> {
                navController.navigate(R.id.nav_rankings)
            }
            HOME_SECTION_PLAYERS -> (requireActivity() as MainActivity).navigateToId(R.id.nav_player_profiles)
        }
    }

    override fun selectNewsArticle(newsItem: News) {
        val intent = Intent(mContext, NewsArticleActivity::class.java)
        intent.putExtra("NEWS_ITEM", newsItem as Serializable)
        startActivity(intent)
    }

    override fun openFavouritePlayerPicker() {
        // The height percent and callback are set after show() is called on the dialog, so the
        // sheet must read them after that call.
        val bottomSheetDialog = PlayerPickerBottomSheet.newInstance()
        bottomSheetDialog.show(requireActivity().supportFragmentManager, "PlayerPickerBottomSheet")
        bottomSheetDialog.setScreenHeightPercent(70)
        bottomSheetDialog.setCallback(this@HomeFragment)
    }

    override fun onLoginClicked() {
        openAccountScreen()
    }

    override fun onRegisterClicked() {
        openAccountScreen()
    }

    override fun onPromoClicked(promo: HomepagePromo) {
        // A promo without a link does nothing when clicked.
        if (promo.link != null) {
            WebLinkManager.openWebLink(requireActivity(), promo.link!!)
        }
    }

    override fun openPlayerProfile(player: PlayerData) {
        val intent = Intent(mContext, PlayerProfileActivity::class.java)
        intent.putExtra("PLAYER", player as Serializable)
        startActivity(intent)
    }

    override fun openMatch(match: MatchData, matchId: String) {
        // match.tournament!! throws if the match has no tournament; matchID and history are
        // changed on the passed object itself before it is serialized into the intent.
        val tournamentData = TournamentData(match.tournament!!, match.tournamentID, null, null)
        match.matchID = matchId
        match.history = null
        val intent = Intent(mContext, MatchCentreActivity::class.java)
        intent.putExtra("TOURNAMENT", tournamentData as Serializable)
        intent.putExtra("MATCH", match as Serializable)

        if (!NetworkStateManager.getInstance(requireContext()).isOnline) {
            requireActivity().finish()
        }

        startActivity(intent)
    }

    override fun openTournament(ta: TournamentAttributes?) {
        // Returns without navigating when there are no attributes or no tournament ID.
        if (ta == null || ta.tournamentID == null) return
        val tournamentData = TournamentData(ta, ta.tournamentID, null, null)
        val intent = Intent(requireActivity(), MatchesActivity::class.java)
        intent.putExtra("TOURNAMENT", tournamentData as Serializable)
        startActivity(intent)
    }

    override fun onLiveCalendarEventsClicked() {
        (requireActivity() as MainActivity).goToVideosTab("Live")
    }

    /**
     * The choice is stored in prefs before onRefresh, so any rebuild that reads prefs sees the new
     * favourite.
     */
    override fun onPlayerPicked(player: PlayerData) {
        App.prefs!!.favouritePlayer = player
        favPlayer = player
        onRefresh()
    }

    fun scrollToTop() {
        binding.recycler.smoothScrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Replaces favPlayer only when one is already set and its id differs from the stored one;
        // a null favPlayer is left as it is.
        if (favPlayer != null && favPlayer!!.id != App.prefs!!.favouritePlayer?.id) {
            favPlayer = App.prefs!!.favouritePlayer
        }
        // Runs the task at once, so the match header and live events update as soon as the screen
        // resumes, and then every minute.
        startRepeatingTask()
        Analytics.recordScreenView("Latest", "HomeFragment")
    }

    /**
     * Removing the pending post here pairs with the restart in onResume, so only one chain of the
     * task is queued at a time.
     */
    override fun onPause() {
        super.onPause()
        stopRepeatingTask()
    }

    override fun onDestroyView() {
        // One unregisterReceiver call removes the receiver under all the filters
        // registerForBroadcasts added.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver)
        super.onDestroyView()
    }

    /**
     * Asks for matches from today onward whose status is not Completed, in ascending order;
     * Locale.US keeps the date digits ASCII whatever the device locale is.
     */
    private fun updateMatchHeader() {
        Log.d(TAG, "updateMatchHeader: ")
        val application = mActivity.application

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = formatter.format(Date())
        val filter = "status:ne:Completed"
        val sort = "asc"

        val matchesViewModel = MatchesViewModel(application, "12", today, filter, sort)
        matchesViewModel.data
            .observe(viewLifecycleOwner) { data: Resource<List<Match>> ->
                when (data.status) {
                    // The match header is updated in place when the adapter exists; an error keeps
                    // the previous matches on screen.
                    Resource.Status.SUCCESS -> {
                        App.prefs!!.matches = data.data
                        matches = data.data
                        if (mAdapter != null) {
                            mAdapter?.updateMatchHeader(matches!!)
                        }
                    }
                    Resource.Status.LOADING -> {
                        Log.d(TAG, "Resource.Status.LOADING: ")
                    }
                    Resource.Status.ERROR -> {
                        Log.d(TAG, "Resource.Status.ERROR: ")
                    }
                }
            }
    }

    fun startRepeatingTask() {
        mHandlerTask.run()
    }

    fun stopRepeatingTask() {
        mHandler.removeCallbacks(mHandlerTask)
    }

    /**
     * Restarts the whole chain from page 1 once connectivity returns.
     */
    override fun onInternetConnectedAndRefresh() {
        loadDataFeeds()
    }

    /**
     * The section constants are the values that selectSection compares against.
     */
    companion object {
        const val HOME_SECTION_TOURNAMENTS = "TOURNAMENTS"
        const val HOME_SECTION_RANKINGS = "RANKINGS"
        const val HOME_SECTION_PLAYERS = "PLAYERS"
        private const val TAG = "HomeFragment"
    }
}
