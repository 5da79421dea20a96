/*
 * Hosts the videos section. On view creation it registers for local broadcasts, starts the videos
 * provider, and asks for customer entitlements. It then builds a three-tab pager (Latest, Browse,
 * Live), either when init succeeds or, if a VIDEO_CATEGORY argument was handed on, when the
 * categories arrive. Once the tabs exist, a handler polls live events every minute, calls the
 * provider at most about once a minute, and rebroadcasts the cached events as LIVE_EVENTS_UPDATED.
 * Live audio broadcasts show, update or slide away a bottom control bar.
 */
package io.velbetia.worldsnookertour.videos2.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.worldsnookertour.App;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2MainFragmentBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.commons.CustomTabLayout;
import io.velbetia.worldsnookertour.videos2.commons.ImageHandler;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2MainFragmentStateAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Videos2MainFragment extends Fragment implements VideosProvider.VideosInitCallback, VideosProvider.LiveEventsCallback {

    private static final String TAG = "Videos2MainFragment";

    /**
     * Action of the broadcast that carries the cached events under the "LIVE_EVENTS" extra. It is
     * sent both on a fresh provider result and when a request is throttled.
     */
    public static final String LIVE_EVENTS_UPDATED = "LIVE_EVENTS_UPDATED";

    private Videos2MainFragmentBinding binding;

    /**
     * These titles double as keys. STARTING_TAB and selectTab match against them, and addCustomTab
     * picks icons by them. addTabTitles only ever adds Latest, Browse and Live.
     */
    public static final String TAB_LATEST = "Latest";
    public static final String TAB_BROWSE = "Browse";
    public static final String TAB_LIVE = "Live";
    public static final String TAB_TV_TABS = "Live TV";
    public static final String TAB_ACCOUNT = "Account";
    public static final String TAB_YOUTUBE = "Youtube";

    private CustomTabLayout tabLayout;
    /**
     * Loaded from assets in setupTabLayout and applied to both selected and unselected tab text,
     * so only the colour marks the selection.
     */
    Typeface tabFont;

    private Videos2MainFragmentStateAdapter pagerAdapter;
    private ViewPager2 viewPager2;
    /**
     * Position of the current tab. It is the default starting tab for setupTabLayout and is
     * updated by tab selection and by selectTab.
     */
    private int selectedTab = 0;

    /**
     * Null until setupTabLayout runs; each rebuild replaces the list.
     */
    private List<String> tabTitles;


    private Context mContext;
    private FragmentActivity mActivity;

    private View view;

    private boolean showBackButton;
    /**
     * Taken from the STARTING_TAB argument; when it equals a tab title it overrides selectedTab as
     * the starting position.
     */
    private String startingTabName;

    /**
     * Last events returned by the provider. It is null until the first success, and a throttled
     * request still broadcasts it as it stands.
     */
    private List<Videos2Data> calendarEvents;

    /**
     * Created in the delayed step of setupTabLayout, so stopRepeatingTask does nothing before
     * then.
     */
    private Handler mHandler;
    private int mInterval = 60000; // 1 minute by default
    private boolean audioServiceBound;
    private String audioTitle;
    /**
     * Epoch milliseconds of the last provider live-events request; 0 means none yet and forces a
     * request.
     */
    private long liveEventsLastCalled = 0;
    private long customerEntitlementsLastCalled  = 0;
    private long CUSTOMER_ENTITLEMENTS_UPDATE_S = 5 * 60; // seconds



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the root is kept in view and returned.
        binding = Videos2MainFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        mActivity = requireActivity();

        registerForBroadcasts();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Matched against tabTitles in setupTabLayout; a name that matches no title leaves the
            // start at selectedTab.
            startingTabName = bundle.getString("STARTING_TAB", null);
        }

        // This fragment is the VideosInitCallback, so the results come back through initSuccess,
        // initCategories or initError.
        Videos2Manager.getInstance(mContext).getVideosProvider().init(App.Companion.getInstance(), mActivity, this);
        // This call does not set customerEntitlementsLastCalled, so the onResume that follows
        // still sees 0 and makes its own request.
        Videos2Manager.getInstance(mContext).getVideosProvider().getCustomerEntitlements(mActivity, null);

    }

    /**
     * A null config changes nothing. Otherwise the logo is always set, but tabs are built here
     * only when no category was handed on.
     */
    private void initUI(Videos2Config config) {
        Log.d(TAG, "initUI: ");
        if (config != null) {
            if (!handsOnCategory()) setupTabLayout(selectedTab);
            setLogo(config);
        }
    }

    @Override
    public void initSuccess(Videos2Config config) {
        Log.d(TAG, "InitSuccess: ");
        initUI(config);
    }

    @Override
    public void initCategories() {
        Log.d(TAG, "InitCategories: ");
        // Counterpart of initUI: tabs are built here only in the category case, so exactly one of
        // the two callbacks builds them.
        if (handsOnCategory()) setupTabLayout(selectedTab);
    }

    /**
     * A category handed on to Browse needs the "Category" filter, which comes with the categories:
     * then the tabs are built in initCategories rather than initSuccess.
     */
    private boolean handsOnCategory() {
        return getArguments() != null && getArguments().get("VIDEO_CATEGORY") != null;
    }

    @Override
    public void initError() {
        // The tabs stay unbuilt, and no polling starts after an error.
        Log.d(TAG, "InitError: ");
    }



    /**
     * The dark or light logo key is chosen by a resource flag. A non-empty key shows the logo and
     * hides the title; otherwise the title is shown. The brand name is written to the title even
     * when the logo hides it.
     */
    private void setLogo(Videos2Config config) {
        boolean logoSet = false;
        if (config != null) {
            String logo =  mContext.getResources().getBoolean(R.bool.videos2_use_logo_dark) ?  config.getLogoDarkKey() : config.getLogoLightKey();

            if (logo != null && !logo.isEmpty()) {
                ImageHandler.INSTANCE.loadImage(mContext, binding.toolbarLogo, logo,
                        mContext.getResources().getDimensionPixelSize(R.dimen.videos2_logo_width),
                        mContext.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));
                binding.toolbarLogo.setVisibility(View.VISIBLE);
                binding.toolbarTitle.setVisibility(View.GONE);

                logoSet = true;
            }
            if (config.getBrandName() != null && !config.getBrandName().isEmpty()) {
                binding.toolbarTitle.setText(config.getBrandName());
            }
        }

        if (!logoSet) {
            binding.toolbarLogo.setVisibility(View.GONE);
            binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
    }

    private void setupTabLayout(int startingTab) {

        Log.d(TAG, "setupTabLayout: ");


        // Provider callbacks can arrive after the fragment has left its activity, when mContext
        // and the child fragment manager can no longer be used.
        if (!isAdded()) return;
        tabFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.videos2_tab_font));
        addTabTitles();
        tabLayout = binding.tabs;
        // Clearing listeners and tabs first lets a second build replace the tabs rather than
        // append to them.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();

        for (int i = 0; i < tabTitles.size(); i++) {
            // The last match wins; with STARTING_TAB "Live", startingTab becomes 2.
            if (tabTitles.get(i).equals(startingTabName)) {
                startingTab = i;
            }

            tabLayout.addTab(tabLayout.newTab());
        }

        // Custom views go on only after every tab exists, because addCustomTab looks each one up
        // with getTabAt.
        int count = tabLayout.getTabCount();

        for (int i = 0; i < count; i++) {
            addCustomTab(tabLayout, tabTitles, i);
        }

        pagerAdapter = new Videos2MainFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), tabTitles);
        // Browse reads the VIDEO_CATEGORY that MainActivity.goToVideosTab hands on.
        pagerAdapter.videos2BrowseFragment.setArguments(getArguments());
        viewPager2 = binding.viewpager2;
        // A limit equal to the tab count keeps all three pages alive off screen.
        viewPager2.setOffscreenPageLimit(tabTitles.size());
        viewPager2.setAdapter(pagerAdapter);
        // The pager keeps no saved state of its own, and swiping is off, so pages change only
        // through the tabs or the select methods.
        viewPager2.setSaveEnabled(false);
        viewPager2.setUserInputEnabled(false);


        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                AppCompatTextView selectedText = tab.getCustomView().findViewById(R.id.tab_text);
                selectedText.setTypeface(tabFont, Typeface.NORMAL);
                selectedText.setTextColor(ContextCompat.getColor(mContext, R.color.videos2_main_tab_text_selected));


                // Stored so a later setupTabLayout call starts from the same tab.
                selectedTab = tab.getPosition();
                viewPager2.setCurrentItem(tab.getPosition(), true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView selectedText = tab.getCustomView().findViewById(R.id.tab_text);
                selectedText.setTypeface(tabFont, Typeface.NORMAL);
                selectedText.setTextColor(ContextCompat.getColor(mContext, R.color.videos2_main_tab_text_unselected));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection goes to the adapter, which decides what the page does.
                pagerAdapter.onTabReselected(tab.getPosition());
            }
        });


        int finalStartingTab = startingTab;
        // Posted so the selection runs after this build finishes and after the listener above is
        // attached. Tab 0 is already selected by addTab, so a start at 0 reaches onTabReselected
        // instead of onTabSelected.
        new Handler().postDelayed(() -> {
            if (tabLayout == null || viewPager2 == null) return;
            int tabToLoad = finalStartingTab;
            // Guards a position kept from an earlier, longer list; anything at or past the size
            // falls back to 0.
            if (tabToLoad >= tabTitles.size()) {
                tabToLoad = 0;
            }
            viewPager2.setCurrentItem(tabToLoad, false);
            tabLayout.selectTab(tabLayout.getTabAt(tabToLoad));

        }, 0);

        // Polling stops first, so a rebuilt layout never leaves two loops running.
        // startRepeatingTask then fetches live events at once, and the loading overlay is hidden
        // only here.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            stopRepeatingTask();
            mHandler = new Handler();
            startRepeatingTask();
            binding.loadingOverlay.setVisibility(View.GONE);
        }, 500);

    }

    /**
     * A fixed list, so the Live TV, Account and Youtube branches elsewhere never match.
     */
    private void addTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add(TAB_LATEST);
        tabTitles.add(TAB_BROWSE);
        tabTitles.add(TAB_LIVE);
    }


    /**
     * After 100 ms this moves the pager only, not the TabLayout highlight. If no title equals the
     * name, the pager goes to the previous selectedTab.
     */
    public void selectTab(String name) {
        new Handler().postDelayed(() -> {
            if (tabTitles == null || name == null || viewPager2 == null) return;
            for (int i = 0; i < tabTitles.size(); i++) {
                if (tabTitles.get(i).equals(name)) {
                    selectedTab = i;
                }
            }
            viewPager2.setCurrentItem(selectedTab);
        }, 100 );
    }

    /**
     * setupTabLayout must have run first, since tabLayout is used without a null check.
     */
    public void selectLiveTab() {
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(getLiveTabIndex(), false);
        }
        tabLayout.selectTab(tabLayout.getTabAt(getLiveTabIndex()));
    }

    /**
     * The Account title is shown through a string resource, but the icon is looked up by the raw
     * title. getIdentifier gives 0 for a missing drawable, which leaves the icon unset. Index 0 is
     * styled as selected because the first tab added starts selected.
     */
    private void addCustomTab(CustomTabLayout tabLayout, List<String> tabTitles, int index) {
        String tabName = tabTitles.get(index);
        if (tabName.equals(TAB_ACCOUNT)) {
            tabName = mContext.getString(R.string.videos2_account_title);
        }
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.videos2_main_tab, null);
        AppCompatTextView tabText = tabView.findViewById(R.id.tab_text);
        tabText.setText(tabName);
        tabText.setAllCaps(mContext.getResources().getBoolean(R.bool.videos2_main_tabs_all_caps));

        if (index == 0) {
            tabText.setTypeface(tabFont, Typeface.NORMAL);
            tabText.setTextColor(ContextCompat.getColor(mContext, R.color.videos2_main_tab_text_selected));
        } else {
            tabText.setTypeface(tabFont, Typeface.NORMAL);
            tabText.setTextColor(ContextCompat.getColor(mContext, R.color.videos2_main_tab_text_unselected));
        }

        AppCompatImageView tabIcon = tabView.findViewById(R.id.tab_icon);
        if (tabIcon != null) {
            int resourceId = 0;
            switch (tabTitles.get(index)) {
                case TAB_LATEST: resourceId = mContext.getResources().getIdentifier("videos2_tab_icon_latest", "drawable", mContext.getPackageName()); break;
                case TAB_BROWSE: resourceId = mContext.getResources().getIdentifier("videos2_tab_icon_browse", "drawable", mContext.getPackageName()); break;
                case TAB_LIVE: resourceId = mContext.getResources().getIdentifier("videos2_tab_icon_live", "drawable", mContext.getPackageName()); break;
                case TAB_TV_TABS: resourceId = mContext.getResources().getIdentifier("videos2_tab_icon_live", "drawable", mContext.getPackageName()); break;
                case TAB_ACCOUNT: resourceId = mContext.getResources().getIdentifier("videos2_tab_icon_account", "drawable", mContext.getPackageName()); break;
            }
            if (resourceId > 0) tabIcon.setImageResource(resourceId);
        }

        tabLayout.getTabAt(index).setCustomView(tabView);
    }

    /**
     * Live is preferred over Live TV. The method returns 0 when neither is present or the tabs are
     * not built, so with the current list it returns 2.
     */
    private int getLiveTabIndex() {
        if (tabTitles != null) {
            if (tabTitles.indexOf(TAB_LIVE) >= 0) {
                return tabTitles.indexOf(TAB_LIVE);
            } else if (tabTitles.indexOf(TAB_TV_TABS) >= 0) {
                return tabTitles.indexOf(TAB_TV_TABS);
            }
        }
        return 0;
    }

    public void goToLiveEvents() {
        tabLayout.selectTab(tabLayout.getTabAt(getLiveTabIndex()));
    }

    /**
     * Shows or hides the live dot on the live tab's custom view; before the tabs are built,
     * tabLayout is null and nothing happens.
     */
    private void setLiveTabActive(boolean active) {
        if (tabLayout != null) {
            int liveTabIndex = getLiveTabIndex();
            if (liveTabIndex >= 0) {
                TabLayout.Tab liveTab = tabLayout.getTabAt(liveTabIndex);
                View customTabView = liveTab.getCustomView();
                if (customTabView != null) {
                    AppCompatImageView tabLiveIndicator = customTabView.findViewById(R.id.tab_live_indicator);

                    if (active) {
                        tabLiveIndicator.setVisibility(View.VISIBLE);
                    } else {
                        tabLiveIndicator.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Unregistering first keeps a repeat call from adding a second registration. One receiver
     * handles every action below.
     */
    private void registerForBroadcasts() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("login-successful"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("logout-successful"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("GET_LIVE_EVENTS"));

        // Live Audio Service
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_STARTED"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_PAUSED"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_PLAY"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_STOP"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_RESUME"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_CLOSED"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_IS_LIVE"));

    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: " + intent.getAction());
            switch (intent.getAction()) {
                case "login-successful":
                    handleLogin();
                    break;
                case "logout-successful":
                    handleLogout();
                    break;
                case "GET_LIVE_EVENTS":
                    getLiveEvents();
                    break;
                case "LIVE_AUDIO_PLAYER_STARTED":
                    Log.d(TAG, "onReceive: LIVE_AUDIO_PLAYER_STARTED");
                    // Kept for enableAudioControls, which writes it into the bar title.
                    audioTitle = intent.getStringExtra("AUDIO_TITLE");
                    showAudioControls();
                    break;
                case "LIVE_AUDIO_PLAYER_PAUSED":
                // Paused and stopped both show the play icon, and play and resume both show pause,
                // so the icon follows the player's broadcasts.
                case "LIVE_AUDIO_PLAYER_STOP":
                    if (binding.audioControls != null) {
                        binding.audioControls.audioControlBarPlayPause.setImageDrawable(mContext.getDrawable(R.drawable.ic_play_arrow_black_24dp));
                    }
                    break;
                case "LIVE_AUDIO_PLAYER_PLAY":
                case "LIVE_AUDIO_PLAYER_RESUME":
                    if (binding.audioControls != null) {
                        binding.audioControls.audioControlBarPlayPause.setImageDrawable(mContext.getDrawable(R.drawable.ic_pause_black_24dp));
                    }
                    break;
                case "LIVE_AUDIO_PLAYER_CLOSED":
                    liveAudioClosed();
                    break;

                case "LIVE_AUDIO_PLAYER_IS_LIVE":
                    // Reply to a liveness query: the bar is shown only while the audio service
                    // reports itself bound.
                    audioServiceBound = intent.getBooleanExtra("AUDIO_SERVICE_BOUND", false);
                    audioTitle = intent.getStringExtra("AUDIO_TITLE");
                    if (audioServiceBound) {
                        showAudioControls();
                    }
                    break;


            }
        }
    };


    /**
     * Walks the manager's fragments depth first, dismissing every DialogFragment and then
     * recursing into each child manager. dismissAllowingStateLoss lets this run even after state
     * has been saved.
     */
    public static void dismissAllDialogs(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if(fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                dialogFragment.dismissAllowingStateLoss();
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                dismissAllDialogs(childFragmentManager);
            }
        }
    }

    private void handleLogout() {
        Videos2Manager.getInstance(mContext).getVideosProvider().logout();
    }

    private void handleLogin() {
        Log.d(TAG, "handleLogin: ");
        // Dialogs under this fragment are closed first; the entitlements request then bypasses the
        // throttle and leaves its timestamp alone.
        dismissAllDialogs(getChildFragmentManager() );

        Videos2Manager.getInstance(mContext).getVideosProvider().getCustomerEntitlements(getActivity(), null);
    }

    public void getLiveEvents() {
        Log.d(TAG, "getLiveEvents: ");
        if (getActivity() != null ) {
            long now = System.currentTimeMillis();

            Log.d(TAG, "getLiveEvents: SECS" + TimeUnit.MILLISECONDS.toSeconds(liveEventsLastCalled - now));

            // With the 60 s poll, the next tick sees just over 60000 ms, which truncates to 60 and
            // rebroadcasts the cache. The provider is called again on the tick after, at about 120
            // s.
            if (TimeUnit.MILLISECONDS.toSeconds(now - liveEventsLastCalled)  <= 60 && liveEventsLastCalled != 0) {
                Log.d(TAG, "getLiveEvents: WAIT");
                Intent intent = new Intent(LIVE_EVENTS_UPDATED);
                intent.putExtra("LIVE_EVENTS", (Serializable) calendarEvents);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            } else {
                Log.d(TAG, "getLiveEvents: GO");

                Videos2Manager.getInstance(mContext).getVideosProvider().getLiveEvents(getActivity(), this);
                // The timestamp marks when the request was sent, not answered, so a failed request
                // still holds off the next one.
                liveEventsLastCalled = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void GetLiveEventsSuccess(List<Videos2Data> events, boolean isLive) {
        Log.d(TAG, "GetLiveEventsSuccess: ");
        calendarEvents = events;

        setLiveTabActive(isLive);

        Intent intent = new Intent(LIVE_EVENTS_UPDATED);
        intent.putExtra("LIVE_EVENTS", (Serializable) calendarEvents);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void GetLiveEventsError() {

    }

    /**
     * mHandler is created from a main-thread Handler, so each poll runs on the main thread and
     * reschedules itself every mInterval ms.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                getLiveEvents();
            } finally {
                // always reschedule, even if the update throws
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    /**
     * Runs the first poll synchronously, so mHandler must already exist for its finally block.
     */
    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mStatusChecker);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling and removes the receiver, so no callbacks touch this fragment after
        // destruction.
        stopRepeatingTask();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getCustomerEntitlements();
    }

    /**
     * Calls the provider only on the first use or after more than 300 whole seconds. A resume 200
     * s after a call skips; one 301 s after calls again, and 300.9 s truncates to 300 and skips.
     */
    public void getCustomerEntitlements() {
        if (getActivity() != null ) {
            long now = System.currentTimeMillis();

            Log.d(TAG, "getCustomerEntitlements: SECS" + TimeUnit.MILLISECONDS.toSeconds(customerEntitlementsLastCalled - now));

            if (TimeUnit.MILLISECONDS.toSeconds(now - customerEntitlementsLastCalled) > CUSTOMER_ENTITLEMENTS_UPDATE_S || customerEntitlementsLastCalled == 0) {
                Log.d(TAG, "getCustomerEntitlements: GO");
                Videos2Manager.getInstance(mContext).getVideosProvider().getCustomerEntitlements(getActivity(), null);
                customerEntitlementsLastCalled = System.currentTimeMillis();
            }
        }
    }


    /**
     * Fills the bar and slides it to translationY 0 over 300 ms, then shows the pause icon on the
     * assumption that audio is playing.
     */
    private void showAudioControls() {
        Log.d(TAG, "showAudioControls: ");
        if (binding.audioControls != null) {
            enableAudioControls(audioTitle);

            binding.audioControls.audioControlBar.setVisibility(View.VISIBLE);
            binding.audioControls.audioControlBar.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.audioControls.audioControlBarPlayPause.setImageDrawable(mContext.getDrawable(R.drawable.ic_pause_black_24dp));
                        }
                    });
        }
    }

    /**
     * Listeners are set again on every show. Play/pause sends one toggle action whatever the icon
     * shows, and the icon is later corrected by PLAY or PAUSED broadcasts.
     */
    private void enableAudioControls(String title) {
        Log.d(TAG, "enableAudioControls: " + title);
        binding.audioControls.audioControlBarPlayPause.setEnabled(true);
        binding.audioControls.audioControlBarClose.setEnabled(true);
        binding.audioControls.audioControlBarTitle.setText(title);
        binding.audioControls.audioControlBarPlayPause.setOnClickListener(view -> {
            Intent intent = new Intent("LIVE_AUDIO_PLAYER_PLAY_FROM_MATCH_CENTRE");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        });

        binding.audioControls.audioControlBarClose.setOnClickListener(view -> {
            Log.d(TAG, "audioControlClose");
            Intent intent = new Intent("LIVE_AUDIO_PLAYER_CLOSE_FROM_MATCH_CENTRE");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

            // The bar hides locally without waiting for a CLOSED broadcast, and both buttons stay
            // disabled until the next showAudioControls.
            liveAudioClosed();
            binding.audioControls.audioControlBarClose.setEnabled(false);
            binding.audioControls.audioControlBarPlayPause.setEnabled(false);
        });
    }

    /**
     * Slides the bar down by its own height over 300 ms and then removes it from layout;
     * showAudioControls reverses this with translationY 0.
     */
    private void liveAudioClosed() {
        binding.audioControls.audioControlBar.animate()
                .translationY(binding.audioControls.audioControlBar.getHeight())
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.audioControls.audioControlBar.setVisibility(View.GONE);
                    }
                });
    }
}
