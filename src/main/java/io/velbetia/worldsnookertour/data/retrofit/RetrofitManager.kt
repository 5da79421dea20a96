package io.velbetia.worldsnookertour.data.retrofit

import android.content.Context
import android.content.pm.ApplicationInfo
import io.velbetia.worldsnookertour.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * The subdomain is joined to the root with no separator, so it must carry its own trailing
     * dot, as the GamechangerEndpoints constants do.
     */
    fun getGamechangerAPI(context: Context, subdomain: String?): Retrofit {
        val logging = HttpLoggingInterceptor()
        // BODY logs the full headers and bodies of every request and response, in debuggable builds only.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        logging.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val httpClient = OkHttpClient.Builder()

        // 1 minute timeouts
        httpClient.readTimeout(60, TimeUnit.SECONDS)
        httpClient.writeTimeout(60, TimeUnit.SECONDS)
        httpClient.connectTimeout(60, TimeUnit.SECONDS)

        // add logging interceptor
        httpClient.addInterceptor(logging)

        // pass-through interceptor, forwards the request unchanged
        httpClient.addInterceptor { chain ->
            val request = chain.request()
            return@addInterceptor chain.proceed(request)
        }

        return Retrofit.Builder()
                .baseUrl(getGamechangerSubdomain(context, subdomain))
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    private fun getGamechangerSubdomain(context: Context, subdomain: String?): String {

        var endpoint = context.getString(R.string.api_gamechanger_root)
        if (subdomain == null) {
            // Default subdomain is "cms.web."
            endpoint = "https://cms.web.$endpoint"
        } else {
            endpoint = "https://$subdomain$endpoint"
        }
        return endpoint
    }
}
