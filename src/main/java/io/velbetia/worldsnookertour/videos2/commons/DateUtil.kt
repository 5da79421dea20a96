package io.velbetia.worldsnookertour.videos2.commons

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date

/**
 * Date formatting for Streamline values, which are ISO-8601 date-times with an offset, such as
 * "2024-05-01T19:00:00.000Z". Results are in the device's time zone and locale.
 */
object DateUtil {

    private fun parse(dateTime: String): Date = Date.from(OffsetDateTime.parse(dateTime).toInstant())

    /**
     * e.g. "01 May 2024" for the pattern "dd MMM yyyy". Throws for a value that does not parse.
     */
    @JvmStatic
    fun formatStreamlineDate(context: Context, dateTime: String, pattern: String): String =
        SimpleDateFormat(pattern, context.resources.configuration.locales[0]).format(parse(dateTime))

    /**
     * The time of day, in the device's 12- or 24-hour setting, e.g. "7:00 pm" or "19:00".
     */
    @JvmStatic
    fun formatVideoTime(context: Context, dateTime: String): String =
        DateFormat.getTimeFormat(context).format(parse(dateTime))

    /**
     * How long ago, e.g. "5 minutes ago", as for the other Gamechanger dates.
     */
    @JvmStatic
    fun timeSince(dateTime: String?): String? =
        io.velbetia.worldsnookertour.utils.DateUtil.timeSince(dateTime)

    /**
     * A duration in seconds as "m:ss", or "h:mm:ss" from an hour up, e.g. 754 gives "12:34".
     */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
    }
}
