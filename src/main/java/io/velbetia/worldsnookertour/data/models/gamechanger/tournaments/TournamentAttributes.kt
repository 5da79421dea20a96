/*
 * Holds one tournament's attributes and turns them into display text and images. The companion
 * functions are data-binding adapters: each appends an image key to the image-handler base URL
 * from string resources and loads it into the ImageView with Glide. The instance methods build a
 * winner caption, a location line and a date range from the stored strings through DateUtil.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.tournaments

import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.utils.DateUtil

import java.io.Serializable
import java.util.Calendar

import kotlin.jvm.JvmStatic

data class TournamentAttributes(
        val tournamentID: String? = null,
        val city: String,
        val continent: String,
        val country: String,
        val endDate: String,
        val informationPage: String,
        val name: String,
        val matchesWithStartDateCount: Int,
        val season: Int,
        val startDate: String,
        val ticketingLink: String,
        val tournamentBackgroundOverride: Any,
        val tournamentListingImage: String,
        val tournamentLogo: String,
        val tournamentLogoDark: String,
        val venue: String,
        val winner: String,
        val matches: List<MatchData>
) : Serializable {

    companion object {

        /**
         * Bound through the tournamentThumbnail layout attribute; a null key still loads an image,
         * using the placeholder key from client settings instead of leaving the view empty.
         */
        @BindingAdapter("bind:tournamentThumbnail")
        @JvmStatic
        fun setTournamentThumbnail(image: ImageView, tournamentThumbnail: String?) {
            if (tournamentThumbnail != null) {

                val url: String = image.context.getString(R.string.url_image_handler) + tournamentThumbnail
                Log.d("TOURNAMENT", "setTournamentThumbnail: $url")
                Glide.with(image.context).load(url).into(image)
            } else {
                // Fall back to the placeholder image configured in the client settings
                val url: String = image.context.getString(R.string.url_image_handler) + App.prefs?.clientSettings?.tournamentListingImagePlaceholderKey
                Glide.with(image.context).load(url).into(image)
            }
        }

        @BindingAdapter("bind:tournamentLogo")
        @JvmStatic
        fun setTournamentLogo(image: ImageView, tournamentLogo: String?) {
            if (tournamentLogo != null) {
                val url: String = image.context.getString(R.string.url_image_handler) + tournamentLogo
                Log.d("setTournamentLogo", "setTournamentLogo: $url")
                Glide.with(image.context).load(url).into(image)
                // Set back to visible because a view hidden by an earlier null binding would
                // otherwise stay gone.
                image.visibility = View.VISIBLE
            } else {
                image.visibility = View.GONE
            }
        }
    }

    /**
     * Takes the calendar year of startDate and appends " Winner", so a start in year Y yields "Y
     * Winner"; a null from DateUtil.getDate throws at the !! step.
     */
    fun getTournamentWinner(): String {
        val calendar = Calendar.getInstance()
        val date = DateUtil.getDate(startDate)
        calendar.time = date!!
        return calendar.get(Calendar.YEAR).toString() + " Winner"
    }

    /**
     * Joins venue, city and country in that order, so "Hall", "Town", "Land" gives "Hall, Town,
     * Land".
     */
    fun getLocation(): String {
        val array = ArrayList<String>()
        if (venue != null) array.add(venue)
        if (city != null) array.add(city)
        if (country != null) array.add(country)
        return array.joinToString(", ")
    }

    fun getDate(): String {
        // Only the end date's year is appended, so the range reads "start - end year".
        return "${DateUtil.formatDate(startDate)} - ${DateUtil.formatDate(endDate)} ${DateUtil.formatYear(endDate)}"
    }

}
