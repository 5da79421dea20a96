/*
 * Declares the Gamechanger HTTP API for Retrofit. Each method names a path relative to the base
 * URL, plus its query, path or body arguments, and returns a Call that does nothing until the
 * caller executes or enqueues it. Several groups share the same path, such as "v2/" for rankings,
 * players, tournaments, seasons and matches, so only the base URL picks the service that answers.
 * The companion holds the subdomain prefixes that RetrofitManager.getGamechangerAPI puts in front
 * of the root host. Arguments marked encoded = true go into the URL as given, so callers must pass
 * values that are already percent-encoded.
 */
package io.velbetia.worldsnookertour.data.retrofit.interfaces

import com.google.gson.JsonObject
import io.velbetia.gamechanger.viewmodels.Videos2MembershipsViewModel
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.ClientSettingsResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.GlobalsResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.HomepageResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.RegisterPushTokenResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsCategoriesResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsContentResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsSearchV2Response
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerProfileResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayersResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingsResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchSingleResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchesResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.SeasonsResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentSingleResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeResponse
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamLineData
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.AdvertSlotsResponse
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.StreamlinePlaylistsViewModel
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.StreamlineSessionCheckResponse
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.StreamlineVideoSingleViewModel
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.UserEntitlementsResponse
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.VideosCategoriesViewModel
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.VideosConfigViewModel
import io.velbetia.worldsnookertour.videos2.streamline.viewmodels.VideosContentViewModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Gamechanger endpoints interface
 */
interface GamechangerEndpoints {


    /**
     * Like every path here except getClientSettings, this one has no leading slash, so Retrofit
     * appends it to the base URL's path. The leading slash on the settings path makes it resolve
     * from the host root instead, and that path carries its settingID query fixed in the
     * annotation.
     */
    @GET("v1/homepage")
    fun getHomepageAds(): Call<HomepageResponse>

    // =========================================================================
    // Global variables
    // =========================================================================
    @GET("v2")
    fun getGlobalVariables(): Call<GlobalsResponse>

    // =========================================================================
    // News Aggregated feed
    // =========================================================================
    @GET("v2/feed")
    fun getAggregatedFeed(
            @Query("page.number", encoded = true) pageNumber: String,
            @Query("page.size", encoded = true) pageSize: String
    ): Call<AggregatedResponse>

    // =========================================================================
    // News endpoints
    // =========================================================================
    @GET("v1/categories")
    fun getNewsCategories(): Call<NewsCategoriesResponse>

    /**
     * Because the path argument is encoded, a slug containing "/" is not escaped and can span
     * segments. For example, "a/b" requests v1/a/b, whereas an unencoded path would send v1/a%2Fb.
     */
    @GET("v1/{postId}")
    fun getNewsContent(@Path(value = "postId", encoded = true) postSlug: String): Call<NewsContentResponse>

    /**
     * The Kotlin names start and size bind to page.number and page.size. When query or filterQuery
     * is null, Retrofit leaves that parameter out of the URL, so a search can run with neither
     * text nor filter. The other three parameters are always sent.
     */
    @GET("v2/search")
    fun getNewsSearchV2(
            @Query("page.number", encoded = true) start: String,
            @Query("page.size", encoded = true) size: String,
            @Query("q", encoded = true) query: String?,
            @Query("filterQuery", encoded = true) filterQuery: String?,
            @Query("sort", encoded = true) sort: String
    ): Call<NewsSearchV2Response>

    // =========================================================================
    // YouTube feed
    // =========================================================================
    @GET("v1/youtube")
    fun getYoutubeFeed(
            @Query("pageNumber", encoded = true) pageNumber: String,
            @Query("pageSize", encoded = true) pageSize: String
    ): Call<YoutubeResponse>



    // =========================================================================
    // Rankings Endpoints
    // =========================================================================
    @GET("v2/")
    fun getRankings(
            @Query("rankingsLimit", encoded = true) pageSize: String,
            @Query("showLive", encoded = true) showLive: String,
            @Query("showOfficial", encoded = true) showOfficial: String
    ): Call<RankingsResponse>

    // =========================================================================
    // Players Endpoints
    // =========================================================================
    @GET("v2/")
    fun getPlayersList(
            @Query("page.number", encoded = true) pageNumber: String,
            @Query("page.size", encoded = true) pageSize: String
    ): Call<PlayersResponse>

    /**
     * Shares the "v2/" prefix with getPlayersList. The ID is inserted unescaped, so it must not
     * hold characters that need percent-encoding unless the caller has already encoded them.
     */
    @GET("v2/{playerId}")
    fun getPlayersProfile(@Path(value = "playerId", encoded = true) playerId: String): Call<PlayerProfileResponse>

    // =========================================================================
    // Tournaments Endpoints
    // =========================================================================
    @GET("v2/")
    fun getTournamentList(
            @Query("season", encoded = true) season: String
    ): Call<TournamentResponse>

    /**
     * Returns a different response type from getTournamentList even though both sit under "v2/".
     * The two requests differ only by this trailing ID segment.
     */
    @GET("v2/{tournamentId}")
    fun getTournamentSingle(@Path(value = "tournamentId", encoded = true) tournamentId: String): Call<TournamentSingleResponse>

    // =========================================================================
    // Seasons Endpoints
    // =========================================================================
    @GET("v2/")
    fun getSeasons(): Call<SeasonsResponse>

    // =========================================================================
    // Matches Endpoints
    // =========================================================================
    @GET("v2/")
    fun getMatches(
            @Query("page.size", encoded = true) pageSize: String,
            @Query("from", encoded = true) from: String,
            @Query("filter", encoded = true) filter: String,
            @Query("sort", encoded = true) sort: String
    ): Call<MatchesResponse>

    // =========================================================================
    // Match Single Endpoints
    // =========================================================================
    @GET("v2/{matchId}")
    fun getMatchSingle(@Path(value = "matchId", encoded = true) matchId: String): Call<MatchSingleResponse>

    // =========================================================================
    // Calendar Endpoints
    // =========================================================================
    @GET("v2/calendar")
    fun getCalendarEvents(@Query("excludePastEvents") excludePastEvents: Boolean): Call<StreamLineData>

    // =========================================================================
    // Client Settings
    // =========================================================================
    @GET("/v1/get?settingID=web")
    fun getClientSettings() : Call<ClientSettingsResponse>

    // =========================================================================
    // Notifications / devices
    // =========================================================================
    @POST("live/register")
    @Headers("Content-Type: application/json")
    fun postPushToken(@Body token: JsonObject): Call<RegisterPushTokenResponse>

    // =========================================================================
    // VIDEOS
    // =========================================================================
    @GET("v2/videos/{id}")
    fun getSingleVideo(@Path("id") id: String): Call<StreamlineVideoSingleViewModel.StreamlineVideoResponse>

    /**
     * The caller builds the JsonObject, and the Gson converter serialises it as the request body,
     * with the fixed Content-Type header marking it as JSON. postPushToken sends its body the same
     * way.
     */
    @POST("v2/session/check")
    @Headers("Content-Type: application/json")
    fun postSessionCheck(@Body token: JsonObject): Call<StreamlineSessionCheckResponse>

    /**
     * Unlike the news and player paths, the video path parameters are not marked encoded. Retrofit
     * therefore percent-encodes them, and a "/" in an ID stays inside one segment as %2F.
     */
    @GET("v2/users/entitlements/{userId}")
    fun getUserEntitlements(@Path("userId") userId: String): Call<UserEntitlementsResponse>

    @GET("v2/adverts/slots")
    fun getAdvertSlots(): Call<AdvertSlotsResponse>

    /**
     * The playlist list and a single playlist's videos come back as separate response types nested
     * in StreamlinePlaylistsViewModel. getPlaylistVideos takes the playlist ID as one escaped path
     * segment.
     */
    @GET("v2/playlists")
    fun getPlaylists(): Call<StreamlinePlaylistsViewModel.PlaylistResponse>

    @GET("v2/playlists/{playlistID}")
    fun getPlaylistVideos(@Path("playlistID") playlistID: String): Call<StreamlinePlaylistsViewModel.PlaylistVideosResponse>

    @GET("v2/content/{contentFeedID}")
    fun getVideosContent(@Path("contentFeedID") contentFeedID: String): Call<VideosContentViewModel.VideoContentResponse>

    @GET("v2/config")
    fun getVideosConfig(): Call<VideosConfigViewModel.VideoConfigResponse>

    @GET("v2/categories")
    fun getVideosCategories(): Call<VideosCategoriesViewModel.VideoCategoriesResponse>

    /**
     * Retrofit appends the queries in parameter order, so the URL reads
     * v2/search/videos?q=…&page.size=…&page.number=…&sort=…. All four are encoded, so search text
     * with a space must arrive already escaped, for example as "a%20b". The result type is the
     * same StreamLineData that getCalendarEvents returns.
     */
    @GET("v2/search/videos")
    fun getVideosSearch(@Query("q", encoded = true) q: String, @Query("page.size", encoded = true) pageSize: String, @Query("page.number", encoded = true) pageNumber: String, @Query("sort", encoded = true) sort: String): Call<StreamLineData>

    // =========================================================================
    // AUTH
    // =========================================================================
    @GET("v2/memberships")
    fun getVideosMemberships(): Call<Videos2MembershipsViewModel.Videos2MembershipsResponse>

    /**
     * Subdomain prefixes for getGamechangerAPI. Each ends in a dot because that function
     * concatenates it straight onto the root host without a separator. The interface itself never
     * reads these, so pairing a prefix with the right group of methods is left to the caller.
     */
    companion object {
        // Two different video hosts: this one sits under cms.web. like the content services, while
        // STREAMLINE drops the cms level.
        const val VIDEOS = "videos.cms.web."
        const val STREAMLINE = "streamline.web."

        const val GLOBALS = "global-variables.cms.web."
        const val AGGREGATED_FEED = "aggregated-feed.cms.web."
        // The snooker-data prefixes share the .snooker.web. suffix. The rankings, tournaments,
        // seasons, matches and players methods all use the bare "v2/" path, so these prefixes are
        // what separate their requests.
        const val RANKINGS = "rankings.snooker.web."
        const val TOURNAMENTS = "tournaments.snooker.web."
        const val SEASONS = "seasons.snooker.web."
        const val MATCHES = "matches.snooker.web."
        const val NEWS = "news.cms.web."
        const val YOUTUBE = "youtube.cms.web."
        const val PLAYERS = "players.snooker.web."
        const val CALENDAR = "calendar.web."
        const val CLIENT_SETTINGS = "client-settings.cms.web."
        // The only prefix under .cms.admin. rather than .web.
        const val DEVICE_CHECK = "fcmdevicecheck.cms.admin."
    }
}
