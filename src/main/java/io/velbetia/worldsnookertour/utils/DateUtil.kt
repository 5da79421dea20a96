package io.velbetia.worldsnookertour.utils

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

/**
 * Date parsing and formatting for the Gamechanger API's values. Dates come as "yyyy-MM-dd",
 * date-times as "yyyy-MM-dd HH:mm:ss" in UTC or as ISO-8601 with an offset.
 */
object DateUtil {

    private const val API_DATE = "yyyy-MM-dd"

    /**
     * Parses an API date ("yyyy-MM-dd", anything after the date is ignored); null when it does not
     * parse.
     */
    fun getDate(date: String?): Date? {
        if (date == null) return null
        return try {
            SimpleDateFormat(API_DATE, Locale.UK).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * The calendar day of [date] in the device's time zone.
     */
    fun getLocalDate(date: Date): LocalDate =
        date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    /**
     * Parses a UTC date-time in [pattern] and moves it to the device's time zone; null for null.
     */
    fun getZonedLocalDate(dateTime: String?, pattern: String): ZonedDateTime? =
        dateTime?.let {
            LocalDateTime.parse(it, DateTimeFormatter.ofPattern(pattern, Locale.UK))
                .atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault())
        }

    /**
     * e.g. "Sat 12 Oct"; empty for null.
     */
    fun formatZonedLocalDate(dateTime: ZonedDateTime?): String =
        dateTime?.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.UK)) ?: ""

    /**
     * e.g. "19:00"; empty for null.
     */
    fun formatZonedLocalTime(dateTime: ZonedDateTime?): String =
        dateTime?.format(DateTimeFormatter.ofPattern("HH:mm", Locale.UK)) ?: ""

    /**
     * An API date as day and short month, e.g. "12 Oct"; empty when it does not parse.
     */
    fun formatDate(date: String?): String =
        getDate(date)?.let { SimpleDateFormat("d MMM", Locale.UK).format(it) } ?: ""

    /**
     * The year of an API date, e.g. "2024"; empty when it does not parse.
     */
    fun formatYear(date: String?): String =
        getDate(date)?.let { SimpleDateFormat("yyyy", Locale.UK).format(it) } ?: ""

    /**
     * A date of birth as e.g. "13 August 1975"; the value itself when it does not parse.
     */
    fun formatDob(dob: String): String =
        getDate(dob)?.let { SimpleDateFormat("d MMMM yyyy", Locale.UK).format(it) } ?: dob

    /**
     * Whole years from the date of birth to today; 0 when it does not parse.
     */
    fun getAge(dob: String): Int {
        val date = getDate(dob) ?: return 0
        return Period.between(getLocalDate(date), LocalDate.now()).years
    }

    /**
     * How long ago a date-time was, e.g. "5 minutes ago"; null for null, and the value itself
     * when it does not parse.
     */
    fun timeSince(dateTime: String?): String? {
        if (dateTime == null) return null
        val instant = parseInstant(dateTime) ?: return dateTime
        return DateUtils.getRelativeTimeSpanString(
            instant.toEpochMilli(),
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }

    private fun parseInstant(dateTime: String): Instant? {
        return try {
            OffsetDateTime.parse(dateTime).toInstant()
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.UK))
                    .toInstant(ZoneOffset.UTC)
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }
}
