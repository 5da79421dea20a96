/*
 * Implements the Streamline side of the videos provider: entitlement checks, session-token
 * requests, search, single-video lookup, live events, categories and ad slots kept in shared
 * preferences. getCustomerEntitlements fills the userEntitlements field, checkUserEntitlement and
 * getUserEntitlementLevel read it, and logout clears it. Until that load has run, checks on
 * content that is neither free nor freemium-with-login return false. Retrofit calls through the
 * gamechanger endpoints report back through the caller's callbacks. View-model calls deliver
 * through observers tied to the caller's lifecycle, so results arrive only while that owner is
 * active.
 */
package io.velbetia.worldsnookertour.videos2.streamline;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.viewmodels.CalendarEventsViewModel;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.auth.CognitoAuth;
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager;
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints;
import io.velbetia.worldsnookertour.videos2.VideosProvider;
import io.velbetia.worldsnookertour.videos2.models.FilterItem;
import io.velbetia.worldsnookertour.videos2.models.Videos2Category;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2Filter;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamLineData;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineAd;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent;
import io.velbetia.worldsnookertour.videos2.streamline.models.UserEntitlements;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.StreamlineAdSlotsViewModel;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.StreamlineSessionCheckResponse;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.StreamlineUserEntitlementsViewHolder;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.StreamlineVideoSingleViewModel;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.UserEntitlementsResponse;
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.VideosCategoriesViewModel;
import io.velbetia.worldsnookertour.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LiveAdapter;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2PlayerFragment;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The context used by the methods below is inherited from VideosProvider and is set by the
 * constructor's super call.
 */
public class StreamlineVideosProvider extends VideosProvider {

    private static final String TAG = "Streamline";
    /**
     * Shared-preferences file that holds the ad slots; STREAMLINE_AD_SLOTS is the key of their
     * JSON text inside it.
     */
    private static final String STREAMLINE_PREFS = "STREAMLINE_PREFS";
    private static final String STREAMLINE_AD_SLOTS = "STREAMLINE_AD_SLOTS";
    /**
     * Null until the observer in getCustomerEntitlements receives a response, and null again after
     * logout; each new response replaces the whole object.
     */
    public UserEntitlements userEntitlements;


    public StreamlineVideosProvider(Context context) {
       super(context);

    }


    @Override
    public void init(Application app, LifecycleOwner owner, VideosInitCallback callback) {
        super.init(app, owner, callback);

        // When the resource flag is false no observer is registered, and getAdSlots keeps
        // returning whatever an earlier run saved, or null if nothing was ever saved.
        if(context.getResources().getBoolean(R.bool.streamline_ads_enabled)){
            StreamlineAdSlotsViewModel adsModel = new StreamlineAdSlotsViewModel(app);
            // Every emission overwrites the stored list, so the preferences always hold the latest
            // response's ad slots.
            adsModel.getStreamlineAdResponse().observe(owner, streamlineAdData -> {
                    saveAdSlots(context, streamlineAdData.getData());
            });
        }




    }

    /**
     * Returns null when no JSON has been saved under the key; the TypeToken keeps the StreamlineAd
     * element type, which plain List.class would lose.
     */
    public static List<StreamlineAd> getAdSlots(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(STREAMLINE_PREFS, Context.MODE_PRIVATE);
        String adsJson = sharedPref.getString(STREAMLINE_AD_SLOTS, null);
        if(adsJson != null){
            Gson gson = new Gson();
            return gson.fromJson(adsJson, new TypeToken<List<StreamlineAd>>(){}.getType());
        } else {
            return null;
        }
    }

    /**
     * apply() writes asynchronously, but a getAdSlots call in the same process already sees the
     * new value. A null list is stored as the JSON text "null", which reads back as null.
     */
    public static void saveAdSlots(Context context, List<StreamlineAd> ads){
        Gson gson = new Gson();
        SharedPreferences sharedPref = context.getSharedPreferences(STREAMLINE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPref.edit();
        prefsEditor.putString(STREAMLINE_AD_SLOTS, gson.toJson(ads));
        prefsEditor.apply();
    }

    @Override
    public void logout() {
        userEntitlements = null;
    }

    @Override
    public String getEntitlementLevel(Videos2Data videoData) {

        if (videoData.getStreamlineVideoData() != null){
            List<String> entitlements = videoData.getEntitlements();
            if(entitlements != null){
                if(entitlements.contains("free"))
                    return "free";
                if(entitlements.contains("freemium"))
                    return "freemium";
                if(entitlements.contains("member"))
                    return "member";

                return "paid";
            }
        }
        return "free";
    }

    @Override
    public boolean checkUserEntitlement(Videos2Data videoData) {

        if (videoData.getStreamlineVideoData() != null){
            List<String> entitlements = videoData.getEntitlements();
            if(entitlements != null){
                if(entitlements.contains("free")) {
                    return true;
                } else if(entitlements.contains("freemium")
                        && CognitoAuth.Companion.getINSTANCE().isUserLoggedIn()){
                    return true;
                } else {
                    for (String videoEntitlement : entitlements) {
                        if (userEntitlements != null) {
                            if (userEntitlements.getBypassStreamlineSessionChecks() == 1) {
                                return true;
                            } else if (userEntitlements.getEntitlements() != null) {
                                for (String userEntitlement : userEntitlements.getEntitlements()) {
                                    if (videoEntitlement.equals(userEntitlement)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        return false;
    }

    @Override
    public List<String> getUserEntitlementLevel() {

        if(userEntitlements != null)
            return userEntitlements.getEntitlements();

        return null;
    }



    @Override
    public void getCustomerEntitlements(FragmentActivity activity, CustomerEntitlementCallback callback) {
        Log.d(TAG, "getCustomerEntitlements: ");
        if(activity == null || CognitoAuth.Companion.getINSTANCE().getUserID() == null)
            return;

        StreamlineUserEntitlementsViewHolder userModel =
                new StreamlineUserEntitlementsViewHolder(activity.getApplication(),
                        CognitoAuth.Companion.getINSTANCE().getUserID());

        userModel.getUserEntitlementsResponse().observe(activity, new Observer<UserEntitlementsResponse>() {
            @Override
            public void onChanged(UserEntitlementsResponse userEntitlementsResponse) {
                if(userEntitlementsResponse != null){
                    Gson gson = new Gson();
                    // Replacing this field is what changes later results of checkUserEntitlement
                    // and getUserEntitlementLevel.
                    userEntitlements = userEntitlementsResponse.getData().getAttributes();
                    Log.d(TAG, "getCustomerEntitlements: 3 " + gson.toJson(userEntitlements));

                    // Notify local listeners that the user's entitlements have been loaded.
                    Intent intent = new Intent("entitlements-successful");
                    // The local broadcast goes out before the callback, so registered receivers
                    // hear of the load even when callback is null.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    if(callback != null)
                        callback.CustomerEntitlementSuccess();
                }
            }
        });
    }

    @Override
    public void getVideoToken(String videoId, VideoTokenCallback videoTokenCallback, String mediaType) {
        Log.d(TAG, "getVideoToken: "+ videoId + "  :  " + mediaType);
        JsonObject object = new JsonObject();
        JsonObject data = new JsonObject();
        JsonObject attributes = new JsonObject();

        if(CognitoAuth.Companion.getINSTANCE().getUserID() != null)
            attributes.addProperty("userID", CognitoAuth.Companion.getINSTANCE().getUserID());

        attributes.addProperty("videoID", videoId);
        attributes.addProperty("mediaType", mediaType);



        data.add("attributes", attributes);
        data.addProperty("type", "streamline-session-check");

        object.add("data", data);

        Log.d(TAG, "getVideoToken: " + object);

        if(context != null) {

            // The same "streamline.web." selector is used by videoSearch, so both calls go through
            // the same endpoint set.
            GamechangerEndpoints karookaAPI = RetrofitManager.INSTANCE.getGamechangerAPI(context, "streamline.web.").create(GamechangerEndpoints.class);
            Callback<StreamlineSessionCheckResponse> callback = new Callback<StreamlineSessionCheckResponse>() {
                @Override
                public void onResponse(Call<StreamlineSessionCheckResponse> call, Response<StreamlineSessionCheckResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "getVideoToken: SUCCESS");
                        // Success hands the token and the session back together with the requested
                        // videoId, so the caller can match replies to requests.
                        videoTokenCallback.VideoTokenSuccess(response.body().getData().getAttributes().getToken(), videoId, response.body().getData().getAttributes().getSession());

                    } else {
                        try {
                            // HTTP error statuses are reduced to the first entry of the body's
                            // "errors" array. An IOException while reading the body is rethrown
                            // unchecked.
                            videoTokenCallback.VideoTokenError(videoId, parseVolleyError(response.errorBody().string()));
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }

                }

                @Override
                public void onFailure(Call<StreamlineSessionCheckResponse> call, Throwable t) {
                    // Network failures are logged and reported as a token error without details.
                    Log.e(TAG, "onFailure: ", t);
                    videoTokenCallback.VideoTokenError(videoId, null);
                }
            };
            Call<StreamlineSessionCheckResponse> call = karookaAPI.postSessionCheck(object);
            call.enqueue(callback);
        }

    }

    /**
     * Returns the first entry of the "errors" array, or null for a null body. Malformed JSON, or a
     * body without "errors", also returns null.
     */
    public JSONObject parseVolleyError(String response) {
        Log.d(TAG, "parseVolleyError: " + response);
        if(response != null) {
            try {

                JSONObject obj = new JSONObject(response);
                JSONArray arrayError = obj.getJSONArray("errors");
                // An empty "errors" array also makes getJSONObject(0) throw a JSONException, which
                // the catch below turns into null.
                return arrayError.getJSONObject(0);
            } catch (JSONException e) {
                Log.e(TAG, "parseVolleyError: ", e);
                return null;
            }
        }

        return null;
    }

    @Override
    public Videos2PlayerFragment getPlayerFragment() {
        return new StreamlinePlayerFragment();
    }

    @Override
    public Class<?> getPlayerActivity() {
        return Videos2PlayerActivity.class;
    }

    @Override
    public void onVideoClicked(FragmentActivity activity, Videos2Data videoData, List<Videos2Data> relatedVideos) {
        Log.d(TAG, "onVideoClicked: Streamline");

        Intent intent = new Intent(activity, Videos2PlayerActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", videoData);
        bundle.putSerializable("RELATED_VIDEOS", (Serializable) relatedVideos);
        intent.putExtras(bundle);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void startLiveAudio(Activity activity, Videos2Data videoData, String sVideoId, String vertical) {
        // vertical carries what the live hero hands on: the session check's token, or the content's id for a public stream.
        StreamlineLiveAudio.getInstance(activity).play(videoData, vertical);
    }

    @Override
    public void videoSearch(Context context, String query, String[] fields, HashMap<String, Videos2Filter> filters, VideoSearchCallback callback, int page, int pageSize) {

        String filterSearchQuery = buildSearchQuery(query, filters, fields);
        Log.d(TAG, "SEARCH QUERY: " + filterSearchQuery);

        GamechangerEndpoints karookaAPI = RetrofitManager.INSTANCE.getGamechangerAPI(context, "streamline.web.").create(GamechangerEndpoints.class);
        Callback<StreamLineData> callback1 = new Callback<StreamLineData>() {
            @Override
            public void onResponse(Call<StreamLineData> call, Response<StreamLineData> response) {
                if (!response.isSuccessful()) {
                    callback.VideoSearchError();
                    return;
                }
                StreamLineData streamLineData = response.body();
                List<Videos2Data> vidList = new ArrayList<>();
                if (streamLineData != null) {
                    // Each content item is wrapped as a Videos2Data tagged "STREAMLINE", keeping
                    // the server's order.
                    for (StreamlineContent streamlineContent : streamLineData.getData()) {
                        vidList.add(new Videos2Data(streamlineContent, "STREAMLINE"));
                    }
                }
                int totalCount = 0;
                // A missing meta block or total count leaves totalCount at 0 rather than failing
                // the search.
                if(streamLineData != null && streamLineData.getMeta() != null && streamLineData.getMeta().getTotalCount() != null) {
                    totalCount = streamLineData.getMeta().getTotalCount().intValue();
                }

                callback.VideoSearchSuccess(vidList, totalCount);
            }

            @Override
            public void onFailure(Call<StreamLineData> call, Throwable t) {
                callback.VideoSearchError();
            }
        };
        String limit = String.valueOf(pageSize);
        String start = String.valueOf(page+1);
        Call<StreamLineData> call = karookaAPI.getVideosSearch(filterSearchQuery, limit, start, "publicationData.startAt:desc");
        call.enqueue(callback1);
    }

    /**
     * Builds an Elastic Search query string from the selected filters and the
     * search keywords, to be sent as a request parameter.
     * @return urlQuery a well-formatted Elastic Search query, intended to search
     *                  multiple keywords across multiple fields.
     */
    private String buildSearchQuery(String query, HashMap<String, Videos2Filter> filters, String[] fields) {
        Log.d(TAG, "buildSearchQuery: " + query);
        // Trace: a Category filter on "Masters", query "final" and fields ["title","description"]
        // give ((tagData.categories.keyword:"Masters")%20AND%20(title:final OR
        // description:final)%20AND%20(_exists_:publicationData.startAt)).
        String urlQuery = "";

        // Filters come from a HashMap, so the order of their clauses follows its iteration order,
        // which is not fixed.
        if(filters != null){

            // setup filter query
            for(Map.Entry<String, Videos2Filter> filterItem : filters.entrySet()) {
                Videos2Filter filter = filterItem.getValue();

                if(filter != null && filter.getSelectedItem() != null) {

                    // The first clause opens the outer parenthesis that the exists clause closes
                    // at the end; each later clause is joined with AND.
                    urlQuery += (urlQuery.isEmpty() ?  "(" : "%20AND%20");


                    boolean hasDurationFilter = false;
                    // A selected item with a minimum or maximum duration becomes a range clause
                    // instead of a name match.
                    boolean hasDurationMin = filter.getSelectedItem().getVideoDurationMin() != null;
                    boolean hasDurationMax = filter.getSelectedItem().getVideoDurationMax() != null;

                    if(hasDurationMin || hasDurationMax)
                        hasDurationFilter = true;

                    // If no duration fields are set, process non-duration fields
                    if(!hasDurationFilter) {
                        // An id based filter such as "Team" is matched on the id
                        // appended directly to the search handler.
                        if (filter.getSelectedItem().getTeamID() != null) {
                            // Ids are appended unquoted right after the handler, for example
                            // (handler42) for id 42.
                            urlQuery += "(" + filter.getSearchHandler() + filter.getSelectedItem().getTeamID() + ")";
                        } else {
                            // Any other filter is matched on its quoted label.
                            urlQuery += "(" + filter.getSearchHandler() + "\"" + filter.getSelectedItem().getName() + "\")";
                        }


                    } else {


                        // If min is set, we'll append min query
                        if (hasDurationMin) {
                            // With min 60, max 300 and handler "duration:", this and the max
                            // branch give (duration:>=60)%20AND%20(duration:<=300).
                            urlQuery += "(" + filter.getSearchHandler() + ">=" + filter.getSelectedItem().getVideoDurationMin() + ")";
                        }

                        if (hasDurationMin && hasDurationMax) {
                            urlQuery += "%20AND%20";
                        }

                        // If max is set, we'll append max query
                        if (hasDurationMax) {
                            urlQuery += "(" + filter.getSearchHandler() + "<=" + filter.getSelectedItem().getVideoDurationMax() + ")";
                        }
                    }
                }
            }
        }

        Log.d(TAG, "buildSearchQuery: " + query);
        if(query != null && !query.isEmpty()) {
            // if videos contains videosFilter query, we require appending a boolean AND instruction
            urlQuery += (urlQuery.isEmpty() ?  "(" : "%20AND%20");

            // The keywords are searched in each of the given fields, joined with OR
            if(fields != null){

                // Each field is prefixed to the raw keywords, so fields ["title","tags"] and
                // "ronnie" give (title:ronnie OR tags:ronnie). An empty array leaves just "()".
                urlQuery += "(";

                for(int i=0; i<fields.length; i++){
                    urlQuery += fields[i]+":"+query;
                    if(i<fields.length-1){
                        urlQuery += " OR ";
                    }
                }

                urlQuery += ")";

            } else {
                // Without a field list the keywords go in bare, searched in whatever fields the
                // server uses by default.
                urlQuery += "(" + query + ")";
            }
        }

        // if query became not empty, append exists keyword instruction
        // and close the opening parenthesis
        urlQuery += (!urlQuery.isEmpty()  ? "%20AND%20(_exists_:publicationData.startAt))" : "");

        // lastly, if url query is still empty above, just add this exists keyword, to
        // avoid returning an empty result.
        return urlQuery.isEmpty() ? "_exists_:publicationData.startAt" : urlQuery;
    }

    @Override
    public void getLiveEvents(FragmentActivity activity, LiveEventsCallback callback) {

        Log.d(TAG, "getLiveEvents: HERE");
        CalendarEventsViewModel eventsModel = new CalendarEventsViewModel(activity.getApplication());
        eventsModel.getLiveEventsResponse().observe(activity, liveEventsResponse -> {
            Log.d(TAG, "getLiveEvents: " + liveEventsResponse.getData());
            callback.GetLiveEventsSuccess(liveEventsResponse.getData(), liveEventsResponse.getLiveNow());
        });
    }

    @Override
    public void getVideoSingle(FragmentActivity activity, String videoId, GetVideoSingleCallback callback) {
        //Create ViewModel
        StreamlineVideoSingleViewModel streamlineVideoSingleViewModel = new StreamlineVideoSingleViewModel(activity, videoId);
        streamlineVideoSingleViewModel.getStreamlineVideo().observe(activity, new Observer<StreamlineContent>() {
            @Override
            public void onChanged(StreamlineContent streamlineContent) {
                // A null video, posted when the video could not be loaded, reports an error.
                if (streamlineContent != null) {
                    Videos2Data video = new Videos2Data(streamlineContent, "STREAMLINE");
                    callback.getVideoSingleSuccess(video);
                } else {
                    callback.getVideoSingleError();
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder getLiveEventViewHolder(ViewBinding binding, Videos2LiveAdapter.ClickListener clickListener) {
        // The live hero receives this provider's context rather than one taken from the binding.
        return new StreamlineLiveHero(binding, context, clickListener);
    }

    /**
     * Joins the session id and country code with a dot and Base64-encodes the result. For example,
     * "abc" and "GB" give "abc.GB", encoded as "YWJjLkdC". If either argument is null the result
     * is null.
     */
    public static String buildSessionID(String streamlineSessionId, String countryCode){
        if(streamlineSessionId != null && countryCode != null) {
            String gamechangerSessionId = streamlineSessionId + "." + countryCode;
            return Base64.getEncoder().encodeToString(gamechangerSessionId.getBytes());
        }

        return null;

    }

    @Override
    public void getVideoCategories(LifecycleOwner owner, Videos2Config content, VideosInitCallback callback) {
        VideosCategoriesViewModel videoCategoriesModel = new VideosCategoriesViewModel(context);
        videoCategoriesModel.getVideoCategories().observe(owner, categories -> {
            if(categories != null) {
                content.setVideos2Categories(categories);
                Videos2Filter videos2Filter = mapCategoriesToFilter(categories);
                if(content.getVideoFilters() != null)
                    content.getVideoFilters().add(0, videos2Filter);

                saveConfig(content);
                callback.initCategories();
            }
        });
    }

    /**
     * Each category with a name becomes a FilterItem that uses the name for both of its values;
     * unnamed categories are dropped. With the "tagData.categories.keyword:" handler,
     * buildSearchQuery turns a selected item into (tagData.categories.keyword:"Name").
     */
    private Videos2Filter mapCategoriesToFilter(List<Videos2Category> categories) {
        Log.d(TAG, "mapCategoriesToFilter: ");
        List<FilterItem> filterItems = new ArrayList<>();
        for (Videos2Category cate : categories) {
            String name = cate.getAttributes().getName();
            if(name != null) {
                FilterItem filterItem = new FilterItem(name, name);
                filterItems.add(filterItem);
            }
        }

        return new Videos2Filter("Category",
                "tagData.categories.keyword:", filterItems);
    }
}
