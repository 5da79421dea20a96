package io.velbetia.worldsnookertour.notifications

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.RegisterPushTokenResponse
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers the device's push token with the device check service (POST live/register), at once
 * when the token is new or changed, and again once a day from a worker so the service keeps
 * seeing the device.
 */
class PushTokenManager {

    /**
     * Schedules the daily re-registration. The first run comes after one period, so a start of the
     * app registers nothing by itself; an already scheduled worker is kept.
     */
    fun startPushTokenWorker() {
        val request = PeriodicWorkRequestBuilder<PushTokenWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(1, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(App.instance)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun registerToken(context: Context, token: String) {
        Log.d(TAG, "registerToken")
        createCall(context, token).enqueue(object : Callback<RegisterPushTokenResponse> {
            override fun onResponse(call: Call<RegisterPushTokenResponse>, response: Response<RegisterPushTokenResponse>) {
                Log.d(TAG, "registerToken: ${response.code()} ${response.body()?.Success}")
            }

            override fun onFailure(call: Call<RegisterPushTokenResponse>, t: Throwable) {
                Log.w(TAG, "registerToken failed", t)
            }
        })
    }

    /**
     * Re-registers the stored push token; nothing to do before a token has been received.
     */
    class PushTokenWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val token = App.prefs.pushToken ?: return Result.success()
            return try {
                if (createCall(applicationContext, token).execute().isSuccessful) Result.success() else Result.retry()
            } catch (e: Exception) {
                Log.w(TAG, "PushTokenWorker failed", e)
                Result.retry()
            }
        }
    }

    companion object {
        private const val TAG = "PushTokenManager"
        private const val WORK_NAME = "PushTokenWorker"

        private fun createCall(context: Context, token: String): Call<RegisterPushTokenResponse> {
            val body = JsonObject()
            body.addProperty("token", token)
            body.addProperty("platform", "android")
            return RetrofitManager.getGamechangerAPI(context, GamechangerEndpoints.DEVICE_CHECK)
                .create(GamechangerEndpoints::class.java)
                .postPushToken(body)
        }
    }
}
