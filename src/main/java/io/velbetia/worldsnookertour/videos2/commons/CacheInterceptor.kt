/*
 * Logs every outgoing request URL, forwards it unchanged, and mirrors a non-empty request
 * Cache-Control header onto the response. The day and hour constants multiply out to 86400 and
 * 3600 seconds.
 */
package io.velbetia.worldsnookertour.videos2.commons

import android.annotation.SuppressLint
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

const val CACHE_CONTROL_HEADER = "Cache-Control"
const val CACHE_CONTROL_MAX_AGE = "max-age"
const val CACHE_CONTROL_1_DAY = 60 * 60 * 24
const val CACHE_CONTROL_1_HOUR = 60 * 60

@SuppressLint("LogNotTimber")
class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d("okHttpClient", chain.request().url.toString())
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        // Only a non-empty Cache-Control header on the request changes the response header
        val maxAge = request.header(CACHE_CONTROL_HEADER)?.let { it.length > 0 }
        // maxAge is a nullable Boolean, null when the header is absent, so it is compared with
        // true rather than used directly.
        return if(maxAge == true){
            // header() replaces any Cache-Control the server sent, so the request's value wins.
            response.newBuilder().header(CACHE_CONTROL_HEADER, request.header(CACHE_CONTROL_HEADER).orEmpty()).build()
        } else {
            response
        }
    }
}
