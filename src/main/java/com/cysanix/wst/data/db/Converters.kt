/*
 * Room type converters that store nested objects and lists in a single text column as JSON, all
 * through one shared Gson instance. Each type has a writer that serializes with toJson and a
 * reader that parses with fromJson, and Room reaches them through the JvmStatic methods. A null
 * value is written as the JSON text null, and a null column reads back as null without calling
 * Gson.
 */
package com.cysanix.wst.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysanix.wst.data.db.entities.DbMatch
import com.cysanix.wst.data.db.entities.DbPlayerStatistics
import com.cysanix.wst.data.db.entities.DbRollOfHonour
import com.cysanix.wst.data.db.entities.DbSnookerFrame

object Converters {
    private val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun playerStatisticsToJson(stats: DbPlayerStatistics?): String = gson.toJson(stats)

    @TypeConverter
    @JvmStatic
    fun jsonToPlayerStatistics(value: String?): DbPlayerStatistics? = value?.let {
        val type = object : TypeToken<DbPlayerStatistics>() {}.type
        gson.fromJson(it, type)
    }

    @TypeConverter
    @JvmStatic
    fun snookerFramesToJson(frames: List<DbSnookerFrame>?): String = gson.toJson(frames)

    @TypeConverter
    @JvmStatic
    fun jsonToSnookerFrames(value: String?): List<DbSnookerFrame>? = value?.let {
        // The anonymous TypeToken subclass keeps the full List<DbSnookerFrame> type at runtime, so
        // Gson builds frame objects instead of generic maps; the other list readers follow the
        // same pattern.
        val type = object : TypeToken<List<DbSnookerFrame>>() {}.type
        gson.fromJson(it, type)
    }

    @TypeConverter
    @JvmStatic
    fun rollOfHonourToJson(rollOfHonour: List<DbRollOfHonour>?): String = gson.toJson(rollOfHonour)

    @TypeConverter
    @JvmStatic
    fun jsonToRollOfHonour(value: String?): List<DbRollOfHonour>? = value?.let {
        val type = object : TypeToken<List<DbRollOfHonour>>() {}.type
        gson.fromJson(it, type)
    }

    @TypeConverter
    @JvmStatic
    fun matchesToJson(matches: List<DbMatch>?): String = gson.toJson(matches)

    @TypeConverter
    @JvmStatic
    fun jsonToMatches(value: String?): List<DbMatch>? = value?.let {
        val type = object : TypeToken<List<DbMatch>>() {}.type
        gson.fromJson(it, type)
    }
}
