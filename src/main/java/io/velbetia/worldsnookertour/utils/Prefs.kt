/*
 * Persists app settings and cached server data in one private SharedPreferences file, exposing
 * each entry as a Kotlin property that reads and writes on every access. Model objects and lists
 * are stored as Gson JSON strings under the keys in the companion object, and each getter parses
 * afresh, so changing a returned object changes nothing stored until it is assigned back. Setters
 * use apply, so later reads see the new value at once while the disk write finishes in the
 * background.
 */
package io.velbetia.worldsnookertour.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem
import io.velbetia.worldsnookertour.data.models.gamechanger.ClientSettings
import io.velbetia.worldsnookertour.data.models.gamechanger.Globals
import io.velbetia.worldsnookertour.data.models.gamechanger.HomepageResponse
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsCategory
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.Match
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.SeasonData
import io.velbetia.worldsnookertour.videos2.models.Videos2Data

/**
 * Takes a Context only to derive the file name and open the preferences; no Context is kept after
 * construction.
 */
class Prefs(context: Context) {

	/**
	 * The file name is the package name plus ".storage", so package a.b uses the file a.b.storage;
	 * changing it leaves earlier data behind in the old file.
	 */
	private val APP_SYSTEM_PREFS = context.packageName + ".storage"
	private val preferences: SharedPreferences
	private val gson: Gson

	init {
		preferences = context.getSharedPreferences(APP_SYSTEM_PREFS, Context.MODE_PRIVATE)
		gson = Gson()
	}

	var onboardingComplete: Boolean
		get() = preferences.getBoolean(APP_PREF_ONBOARDING_COMPLETE, false)
		set(value) {
			// apply writes to disk asynchronously and reports no errors, unlike commit.
			preferences.edit().putBoolean(APP_PREF_ONBOARDING_COMPLETE, value).apply()
		}

	/**
	 * Gson returns null for a null string, so this reads as null until something is stored;
	 * assigning null stores the JSON text null, which also reads back as null.
	 */
	var globals: Globals?
		get() = gson.fromJson(preferences.getString(APP_PREF_GLOBALS, null), Globals::class.java)
		set(value) {
			preferences.edit().putString(APP_PREF_GLOBALS, gson.toJson(value)).apply()
		}

	var pushToken: String?
		get() = preferences.getString(APP_PUSH_TOKEN, null)
		set(token) {
			preferences.edit().putString(APP_PUSH_TOKEN, token).apply()
		}

	/**
	 * Unlike the other object entries, assigning null removes the key instead of writing JSON
	 * null; both cases read back as null.
	 */
	var favouritePlayer: PlayerData?
		get() = gson.fromJson(preferences.getString(APP_FAV_PLAYER, null), PlayerData::class.java)
		set(value) {
			if (value == null) {
				preferences.edit().remove(APP_FAV_PLAYER).apply()
			} else {
				preferences.edit().putString(APP_FAV_PLAYER, gson.toJson(value)).apply()
			}
		}

	var homepagePromos: HomepageResponse?
		get() = gson.fromJson(preferences.getString(APP_HOMEPAGE_PROMOS, null), HomepageResponse::class.java)
		set(value) {
			preferences.edit().putString(APP_HOMEPAGE_PROMOS, gson.toJson(value)).apply()
		}

	/**
	 * The TypeToken keeps the List element type that erasure would drop, so Gson builds News
	 * objects rather than untyped maps.
	 */
	var featuredNews: List<News>?
		get() = gson.fromJson<List<News>>(preferences.getString(APP_FEATURED_NEWS, null), object : TypeToken<List<News>>() {}.type)
		set(value) {
			preferences.edit().putString(APP_FEATURED_NEWS, gson.toJson(value)).apply()
		}

	var aggregatedFeed: List<AggregatedFeedItem>?
		get() = gson.fromJson<List<AggregatedFeedItem>>(preferences.getString(APP_AGGREGATED_FEED, null), object : TypeToken<List<AggregatedFeedItem>>() {}.type)
		set(aggregatedFeed) {
			preferences.edit().putString(APP_AGGREGATED_FEED, gson.toJson(aggregatedFeed)).apply()
		}

	var newsCategories: List<NewsCategory>?
		get() = gson.fromJson<List<NewsCategory>>(preferences.getString(APP_NEWS_CATEGORIES, null), object : TypeToken<List<NewsCategory>>() {}.type)
		set(value) {
			preferences.edit().putString(APP_NEWS_CATEGORIES, gson.toJson(value)).apply()
		}

	var players: List<PlayerData>?
		get() = gson.fromJson<List<PlayerData>>(preferences.getString(APP_PLAYERS_LIST, null), object : TypeToken<List<PlayerData>>() {}.type)
		set(players) {
			preferences.edit().putString(APP_PLAYERS_LIST, gson.toJson(players)).apply()
		}

	/**
	 * Reverses the stored order on every read: stored [A, B, C] reads as [C, B, A], so assigning a
	 * list read from here stores it in the opposite order.
	 */
	var seasons: List<SeasonData>?
		get() = gson.fromJson<List<SeasonData>>(preferences.getString(APP_SEASONS_LIST, null), object : TypeToken<List<SeasonData>>() {}.type)?.reversed()
		set(value) {
			preferences.edit().putString(APP_SEASONS_LIST, gson.toJson(value)).apply()
		}

	var matches: List<Match>?
		get() = gson.fromJson<List<Match>>(preferences.getString(APP_MATCHES_LIST, null), object : TypeToken<List<Match>>() {}.type)
		set(matches) {
			preferences.edit().putString(APP_MATCHES_LIST, gson.toJson(matches)).apply()
		}

	/**
	 * Never null: a missing key gives an empty list, and assigning an empty list stores "[]".
	 */
	var rankings: List<RankingData>
		get() = gson.fromJson<List<RankingData>>(preferences.getString(APP_RANKINGS_LIST, null), object : TypeToken<List<RankingData>>() {}.type) ?: emptyList()
		set(value) {
			preferences.edit().putString(APP_RANKINGS_LIST, gson.toJson(value)).apply()
		}

	var clientSettings: ClientSettings?
		get() = gson.fromJson(preferences.getString(APP_CLIENT_SETTINGS, null), ClientSettings::class.java)
		set(value) {
			preferences.edit().putString(APP_CLIENT_SETTINGS, gson.toJson(value)).apply()
		}

    var liveCalendarEvents: List<Videos2Data>?
        get() = gson.fromJson<List<Videos2Data>>(preferences.getString(APP_LIVE_CALENDAR_EVENTS, null), object : TypeToken<List<Videos2Data>>() {}.type)
        set(liveCalendarEvents) {
            preferences.edit().putString(APP_LIVE_CALENDAR_EVENTS, gson.toJson(liveCalendarEvents)).apply()
        }

    companion object {

		/**
		 * These strings are the stored keys; renaming one makes values saved under the old key
		 * unreachable.
		 */
		private const val APP_PREF_ONBOARDING_COMPLETE = "ONBOARDING_COMPLETE"
		private const val APP_PREF_GLOBALS = "GLOBAL_VARIABLES"
		private const val APP_PUSH_TOKEN = "PUSH_TOKEN"
		private const val APP_FAV_PLAYER = "APP_FAV_PLAYER"
		private const val APP_HOMEPAGE_PROMOS = "APP_HOMEPAGE_PROMOS"
		private const val APP_FEATURED_NEWS = "APP_FEATURED_NEWS"
		private const val APP_AGGREGATED_FEED = "APP_AGGREGATED_FEED"
		private const val APP_NEWS_CATEGORIES = "APP_NEWS_CATEGORIES"
		private const val APP_PLAYERS_LIST = "APP_PLAYERS_LIST"
		private const val APP_SEASONS_LIST = "APP_SEASONS_LIST"
		private const val APP_RANKINGS_LIST = "APP_RANKINGS_LIST"
		private const val APP_MATCHES_LIST = "APP_MATCHES_LIST"
		private const val APP_CLIENT_SETTINGS = "APP_CLIENT_SETTINGS"
		private const val APP_LIVE_CALENDAR_EVENTS = "APP_LIVE_CALENDAR_EVENTS"
	}
}
