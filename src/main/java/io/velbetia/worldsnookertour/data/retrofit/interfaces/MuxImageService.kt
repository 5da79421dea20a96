/*
 * Fetches a Mux storyboard JSON for one playback ID from image.mux.com. It uses a Retrofit built
 * apart from the Gamechanger clients, with only a Gson converter and Retrofit's default OkHttp
 * client.
 */
package io.velbetia.worldsnookertour.data.retrofit.interfaces

import io.velbetia.worldsnookertour.videos2.streamline.models.Storyboard
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MuxImageService {
    /**
     * The token goes in as given, while playbackID is escaped.
     */
    @GET("{playbackID}/storyboard.json")
    fun getStoryboard(
        @Path("playbackID") playbackID: String,
        @Query("token", encoded = true) token: String
    ): Call<Storyboard>

    companion object {
        fun getRetrofit(): Retrofit {
            return Retrofit.Builder()
                .baseUrl("https://image.mux.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
