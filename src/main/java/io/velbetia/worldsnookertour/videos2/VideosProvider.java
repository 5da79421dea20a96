/*
 * Shared base for video back-ends. init observes config and membership view models and saves each
 * non-null result as Gson JSON in one private SharedPreferences file; the config, filter and
 * membership getters parse that JSON again on every call. handleEntitlementTag combines
 * checkUserEntitlement, getEntitlementLevel and the stored memberships, reaching them through the
 * provider held by Videos2Manager. Many methods here do nothing or return false, null, free or an
 * empty list; StreamlineVideosProvider, which Videos2Manager stores as a VideosProvider, is a
 * subclass and may override them. getConfig and getVideosMemberships return null until init has
 * saved something.
 */
package io.velbetia.worldsnookertour.videos2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import io.velbetia.gamechanger.viewmodels.Videos2MembershipsViewModel;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.models.FilterItem;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2Content;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.models.Videos2Membership;
import io.velbetia.worldsnookertour.videos2.models.Videos2MembershipsData;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.VideosConfigViewModel;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.VideosContentViewModel;
import io.velbetia.worldsnookertour.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LiveAdapter;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2AuthBottomSheet;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2ErrorBottomSheet;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2PlayerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VideosProvider
{
    private static final String TAG = "Videos2Provider";

    /**
     * If passed to getFilterByName, these must match a configured label exactly, case included,
     * because labels are compared with equals.
     */
    public static final String VIDEOS_FILTER_CATEGORY = "Category";
    public static final String VIDEOS_FILTER_TEAM = "Teams";

    /**
     * One private preferences file holds both saved JSON strings: the config under
     * VIDEOS_PROVIDER_CONFIG and the memberships under VIDEOS_PROVIDER_MEMBERSHIPS.
     */
    private static final String VIDEOS_PROVIDER_PREFS = "VIDEOS_PROVIDER_PREFS";
    private static final String VIDEOS_PROVIDER_CONFIG = "VIDEOS_PROVIDER_CONFIG";
    private static final String VIDEOS_PROVIDER_MEMBERSHIPS = "VIDEOS_PROVIDER_MEMBERSHIPS";

    /**
     * Used for every SharedPreferences read and write and handed to the config and content view
     * models.
     */
    public Context context;

    public VideosProvider(Context context)
    {
        this.context = context;
    }

    /**
     * Passed into init; in this class only initSuccess is called, once per non-null config
     * emission.
     */
    public static interface VideosInitCallback {
        void initSuccess(Videos2Config videos2Config);
        void initCategories();
        void initError();
    }

    public static interface LiveEventsCallback {
        void GetLiveEventsSuccess(List<Videos2Data> liveEvents, boolean mayHaveMore);
        void GetLiveEventsError();
    }

    /**
     * Both outcomes carry the asset ID, so a caller can tell which request the answer belongs to.
     */
    public static interface VideoTokenCallback {
        void VideoTokenSuccess(String assetId, String type,String token);
        void VideoTokenError(String assetId, JSONObject responseJson);
    }

    public static interface ContentFeedCallback {
        void ContentFeedResponse(Videos2Content videos2Content);
        void ContentFeedError();
    }

    public static interface GetVideoSingleCallback {
        void getVideoSingleSuccess(Videos2Data video);
        void getVideoSingleError();
    }

    public static interface CustomerEntitlementCallback {
        void CustomerEntitlementSuccess();
    }

    public static interface VideoSearchCallback {
        void VideoSearchSuccess(List<Videos2Data> videos, int total);
        void VideoSearchError();
    }


    /**
     * Registers two independent observers bound to lifecycleOwner, so they stop delivering once
     * that owner is destroyed. Neither waits for the other, so memberships may be saved before or
     * after the config. Every later non-null config emission repeats the save, the callback and
     * the category request.
     */
    public void init(
            Application app,
            LifecycleOwner lifecycleOwner,
            VideosInitCallback initCallback)
    {
        Log.d(TAG, "init: ");


        // A new view model and observer are made on each call, so calling init twice gives two
        // observers and duplicate callbacks.
        VideosConfigViewModel configViewModel = new VideosConfigViewModel(context);
        configViewModel.getVideoConfig().observe(lifecycleOwner, new Observer<Videos2Config>()
        {
            @Override
            public void onChanged(Videos2Config videos2Config)
            {

                // A null config is skipped without calling initError or any other callback method.
                if (videos2Config != null)
                {
                    // The config is saved before initSuccess so that code in the callback that
                    // calls getConfig or getVideoFilters already sees it; apply updates the
                    // in-memory preferences at once.
                    Log.d(TAG, "init: "+videos2Config.getAppFeedID());
                    // Save in Shared Prefs
                    saveConfig(videos2Config);


                    // Report back to app
                    initCallback.initSuccess(videos2Config);

                    // Now call provider to get the video categories
                    getVideoCategories(lifecycleOwner, videos2Config, initCallback);
                }
            }
        });


        // Only the response's data object is stored; a null response leaves any previously saved
        // memberships in place.
        Videos2MembershipsViewModel membershipsViewModel = new Videos2MembershipsViewModel(app);
        membershipsViewModel.getMembershipsResponse().observe(lifecycleOwner, videos2MembershipsResponse ->
        {
            if(videos2MembershipsResponse != null)
            {
                // Save the data
                saveVideosMemberships(videos2MembershipsResponse.getData());
            }
        });
    }

    /**
     * Does nothing in this class, although init calls it after every non-null config.
     */
    public void getVideoCategories(
            LifecycleOwner lifecycleOwner,
            Videos2Config config,
            VideosInitCallback initCallback)
    {

    }

    /**
     * Needs a config with a non-null app feed ID; otherwise it returns without calling either
     * callback method. The feed ID selects what the new VideosContentViewModel loads; each
     * non-null emission reaches ContentFeedResponse, and null emissions are dropped without
     * calling ContentFeedError.
     */
    public void getContentFeed(
            Videos2Config config,
            LifecycleOwner lifecycleOwner,
            ContentFeedCallback contentFeedCallback)
    {
        Log.d(TAG, "getContentFeed: 1 -"+config);
        Log.d(TAG, "getContentFeed: 1 -"+(config != null ? config.getAppFeedID() : null));

        if (config != null && config.getAppFeedID() != null)
        {
            Log.d(TAG, "getContentFeed: 2");
            VideosContentViewModel videosContentViewModel = new VideosContentViewModel(context, config.getAppFeedID());
            videosContentViewModel.getVideoContent().observe(lifecycleOwner, new Observer<Videos2Content>()
            {
                @Override
                public void onChanged(Videos2Content videos2Content)
                {
                    Log.d(TAG, "getContentFeed: 3");
                    if ( videos2Content!= null)
                    {
                        contentFeedCallback.ContentFeedResponse(videos2Content);
                    }
                }
            });
        }
    }

    /**
     * Does nothing in this class, so the callback is never invoked.
     */
    public void getLiveEvents(FragmentActivity activity, LiveEventsCallback callback)
    {

    }

    public void getVideoSingle(FragmentActivity activity, String assetId, GetVideoSingleCallback callback)
    {

    }

    /**
     * Does nothing in this class; neither VideoTokenSuccess nor VideoTokenError is called.
     */
    public void getVideoToken(String assetId, VideoTokenCallback callback, String token)
    {

    }

    public void videoSearch(Context context, String q, String[] includeFields, HashMap<String, Videos2Filter> filters, VideoSearchCallback callback, int limit, int offset)
    {

    }

    /**
     * Does nothing in this class, so CustomerEntitlementSuccess is never called.
     */
    public void getCustomerEntitlements(FragmentActivity activity, CustomerEntitlementCallback callback)
    {

    }

    /**
     * Returns null in this class, so callers must cope with having no fragment.
     */
    public Videos2PlayerFragment getPlayerFragment()
    {
        return null;
    }

    /**
     * Scans filters in config order for a label equal to filterName, then that filter's items for
     * a name equal to filterValue; the first hit is marked selected and returned. A label match
     * with no matching item moves on to later filters, so a second filter with the same label can
     * still match. Example: filters Category with items A and B, value B, returns Category with B
     * selected; value C returns null.
     */
    public Videos2Filter getFilterByNameAndValue(String filterName, String filterValue)
    {
        List<Videos2Filter> filters = getVideoFilters();

        if (filters != null)
        {
            for (Videos2Filter f : filters)
            {
                if (f.getLabel().equals(filterName))
                {
                    for (FilterItem item : f.getFilterItemList())
                    {
                        if (item.getName().equals(filterValue))
                        {
                            // The list was freshly parsed from preferences and nothing is saved
                            // back, so this selection exists only on the returned object and a
                            // later lookup does not see it.
                            f.setSelectedItem(item);
                            return f;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the first filter whose label equals filterName, or null when none matches or no
     * config with filters is saved; each call parses a new copy.
     */
    public Videos2Filter getFilterByName(String filterName)
    {
        List<Videos2Filter> filters = getVideoFilters();

        if (filters != null)
        {
            for (Videos2Filter f : filters)
            {
                if (f.getLabel().equals(filterName))
                {
                    return f;
                }
            }
        }

        return null;
    }

    /**
     * Parses the JSON last written by saveConfig, or returns null if none has been saved. Each
     * call builds new objects, so changes to the result persist only if passed back to saveConfig.
     */
    public Videos2Config getConfig()
    {
        SharedPreferences sp = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE);
        String configJson = sp.getString(VIDEOS_PROVIDER_CONFIG, null);
        if (configJson != null)
        {
            // Parse the stored JSON
            Gson gson = new Gson();
            Videos2Config videos2Config = gson.fromJson(configJson, Videos2Config.class);

            return videos2Config;

        }
        else
        {
            return null;
        }
    }

    /**
     * Overwrites the stored config; apply writes to disk in the background while getConfig sees
     * the new value immediately.
     */
    public void saveConfig(Videos2Config videos2Config)
    {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(VIDEOS_PROVIDER_CONFIG, gson.toJson(videos2Config));
        editor.apply();
    }

    /**
     * Same pattern as getConfig: null before init has saved memberships, otherwise a newly parsed
     * copy.
     */
    public Videos2MembershipsData getVideosMemberships()
    {
        SharedPreferences sp = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE);
        String membershipsJson = sp.getString(VIDEOS_PROVIDER_MEMBERSHIPS, null);
        if (membershipsJson != null)
        {
            // Parse the stored JSON
            Gson gson = new Gson();
            Videos2MembershipsData videos2MembershipsData = gson.fromJson(membershipsJson, Videos2MembershipsData.class);
            return videos2MembershipsData;
        }
        else
        {
            return null;
        }
    }

    /**
     * Only init's memberships observer writes this key.
     */
    private void saveVideosMemberships(Videos2MembershipsData videos2MembershipsData)
    {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(VIDEOS_PROVIDER_MEMBERSHIPS, gson.toJson(videos2MembershipsData));
        editor.apply();
    }

    /**
     * Null when no config is saved or the saved config has no filter list; both lookup methods
     * above check for that before iterating.
     */
    public List<Videos2Filter> getVideoFilters()
    {
        Videos2Config config = getConfig();
        if (config != null && config.getVideoFilters() != null)
        {
            return config.getVideoFilters();
        }
        else
        {
            return null;
        }
    }

    /**
     * Hides the label first, so it ends visible only when the user is not entitled, memberships
     * are stored and the video's level maps to a membership. Each check goes through the provider
     * held by Videos2Manager rather than this object, so that provider's overrides decide.
     * Example: checkUserEntitlement false, level paid, stored subscriber membership titled Pro, so
     * the label shows Pro in that membership's colours.
     */
    public void handleEntitlementTag(Videos2Data video, AppCompatTextView label)
    {
        label.setVisibility(View.GONE);
        // If user isn't entitled to the video then show appropriate badge
        if (!Videos2Manager.getInstance(context).getVideosProvider().checkUserEntitlement(video))
        {
            Videos2MembershipsData memberships = Videos2Manager.getInstance(context).getVideosProvider().getVideosMemberships();
            if (memberships != null)
            {
                Videos2Membership membership = null;

                String videoLevel = Videos2Manager.getInstance(context).getVideosProvider().getEntitlementLevel(video);
                switch (videoLevel)
                {
                    case Videos2Manager.ENTITLEMENT_MEMBER:
                        membership = memberships.getMember();
                        break;
                    case Videos2Manager.ENTITLEMENT_FREEMIUM:
                        membership = memberships.getFreemium();
                        break;
                    // Paid videos use the subscriber membership; free, subscriber or any other
                    // level matches no case, leaves membership null and keeps the label hidden.
                    case Videos2Manager.ENTITLEMENT_PAID:
                        membership = memberships.getSubscriber();
                        break;
                }

                if (membership != null)
                {
                    label.setText(membership.getTitle());

                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                    // IllegalArgumentException for text it cannot parse; a null or empty colour
                    // leaves the label's current styling.
                    if (membership.getBackgroundColour() != null && !membership.getBackgroundColour().isEmpty())
                    {
                        label.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(membership.getBackgroundColour())));
                    }

                    if (membership.getTextColour() != null && !membership.getTextColour().isEmpty())
                    {
                        label.setTextColor(Color.parseColor(membership.getTextColour()));
                        // Tints the compound icons with the same colour so they match the badge
                        // text.
                        setDrawableColor(label, Color.parseColor(membership.getTextColour()));
                    }

                    label.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns a new empty list on each call in this class, meaning no entitlement levels.
     */
    public List<String> getUserEntitlementLevel()
    {
        return new ArrayList<>();
    }

    /**
     * getCompoundDrawables returns the left, top, right and bottom drawables, with null for empty
     * slots; SRC_IN keeps each icon's shape and fills it with the colour.
     */
    private void setDrawableColor(AppCompatTextView label, int color)
    {
        for (Drawable drawable : label.getCompoundDrawables())
        {
            if(drawable!=null)
            {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Returns free for every video in this class, which handleEntitlementTag maps to no
     * membership, so no badge appears.
     */
    public String getEntitlementLevel(Videos2Data video)
    {
        return Videos2Manager.ENTITLEMENT_FREE;
    }

    public void onVideoClicked(FragmentActivity activity, Videos2Data video, List<Videos2Data> videos2DataList)
    {

    }

    /**
     * Opens Videos2PlayerActivity knowing only the asset ID, which travels in the extras under the
     * key VIDEO_ID.
     */
    public void onVideoByID(FragmentActivity activity, String assetID)
    {
        Intent playerIntent = new Intent(activity, Videos2PlayerActivity.class);


        Bundle playerBundle = new Bundle();
        playerBundle.putSerializable("VIDEO_ID", assetID);

        playerIntent.putExtras(playerBundle);
        // overridePendingTransition must come right after startActivity, because Android applies
        // it to the transition just started.
        activity.startActivity(playerIntent);

        // Add custom transition
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    public Class<?> getPlayerActivity()
    {
        return null;
    }


    /**
     * Shows nothing for a null activity. show commits a fragment transaction, which throws
     * IllegalStateException once the activity has saved its state; that case is printed and no
     * sheet appears.
     */
    public void showLoginPrompt(FragmentActivity activity)
    {
        Log.d(TAG, "showLoginPrompt: ");
        // Create fragment and show it as a bottom sheet
        if (activity != null)
        {
            try
            {
                Videos2AuthBottomSheet videos2AuthBottomSheet = Videos2AuthBottomSheet.newInstance();
                videos2AuthBottomSheet.show(activity.getSupportFragmentManager(), "Videos2AuthBottomSheet");

            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows nothing for a null activity; the JSON error goes to the sheet's factory unchanged.
     */
    public void showErrorPrompt(FragmentActivity activity, JSONObject jsonError)
    {
        Log.d(TAG, "showErrorPrompt: ");
        // Create fragment and show it as a bottom sheet
        if (activity != null)
        {
            Videos2ErrorBottomSheet videos2ErrorBottomSheet = Videos2ErrorBottomSheet.newInstance(jsonError);
            videos2ErrorBottomSheet.show(activity.getSupportFragmentManager(), "Videos2ErrorBottomSheet");
        }
    }

    /**
     * Always false in this class, so handleEntitlementTag treats every video as not entitled
     * unless the provider in use overrides this.
     */
    public boolean checkUserEntitlement(Videos2Data video)
    {
        boolean entitled = false;

        // Compare the video entitlement level  with the users entitlements
        // set entitled to be true if the user is entitled to watch this video
        // else entitled will be set to false

        return entitled;
    }

    public void startLiveAudio(Activity activity,Videos2Data video,String assetID,String asssetJSON)
    {
    }

    public void logout()
    {
    }

    /**
     * Returns null in this class, so callers must handle having no view holder.
     */
    public RecyclerView.ViewHolder getLiveEventViewHolder(ViewBinding videoBinding,Videos2LiveAdapter.ClickListener onClick )
    {
        return null;
    }



}
