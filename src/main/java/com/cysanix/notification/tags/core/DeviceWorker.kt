/*
 * Runs as a WorkManager job that gathers device facts: push token, app and OS version, session
 * figures from the session helper, language and last known location. It passes them, together with
 * the associated IDs, tags and sync flag from its input data, to the repository's registerDevice.
 * buildRequest serializes those inputs into Data under the companion keys, and doWork reads them
 * back. A failed registration returns retry with exponential backoff, until the attempt limit
 * turns the result into failure.
 */
package com.cysanix.notification.tags.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import com.cysanix.notification.tags.core.data.models.AssociatedId
import com.cysanix.notification.tags.core.data.models.DeviceTag
import java.util.Locale
import java.util.concurrent.TimeUnit
import json.JsonParser
import kotlinx.coroutines.withContext
import tags.NotificationTags
import util.DispatcherProvider

class DeviceWorker(private val context: Context, workerParameters: WorkerParameters) :
  CoroutineWorker(context, workerParameters) {

  /**
   * Supplies the io dispatcher that doWork switches to, so the package manager, location and
   * repository calls run off the caller's thread.
   */
  private val config = DispatcherProvider()

  override suspend fun doWork(): Result = withContext(config.io) {
    // runAttemptCount starts at 0, so runs 0 through 3 do the work and the fifth run gives up with
    // failure instead of retrying again.
    if (runAttemptCount > 3) return@withContext Result.failure()

    // Any exception from the provider, or a non-String result, yields a null token rather than
    // failing the job.
    val deviceToken = runCatching { NotificationTags.tokenProvider() as String? }.getOrNull()
    val appVersion = context.packageManager
      .getPackageInfo(context.packageName, 0).versionName
    val osVersion = Build.VERSION.SDK_INT.toString()

    val sessionHelper = NotificationTags.sessionHelper
    val sessionCount = sessionHelper.getSessionCount()
    val sessionDuration = sessionHelper.getSessionDuration()
    val lastSession = sessionHelper.getLastSession()

    // Only the language code of the default locale is sent, upper-cased with the root locale; for
    // example en_US becomes EN.
    val language = Locale.getDefault().language.toUpperCase(Locale.ROOT)

    // Location is read if either fine or coarse permission is granted; with both denied the pair
    // is null to null.
    val geoLocation = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      null to null
    } else {
      val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      // Passing false lists providers whether enabled or not; a provider with no cached fix
      // returns null and is skipped.
      val providers = locationManager.getProviders(false)
      // Pick the most accurate last known location among all providers
      var location: Location? = null
      for (provider in providers) {
        val loc = locationManager.getLastKnownLocation(provider) ?: continue
        // Accuracy is a radius in meters, so a smaller value wins; a 12 m fix replaces a 40 m one.
        if (location == null || loc.accuracy < location.accuracy) {
          location = loc
        }
      }
      // Longitude comes first in the pair, matching the unpacking below; with no fix from any
      // provider both values are null.
      location?.longitude to location?.latitude
    }
    val longitude = geoLocation.first
    val latitude = geoLocation.second

    // A missing key makes requireNotNull throw and malformed JSON fails the parse; either way the
    // list becomes null instead of failing the job.
    val associatedIds = runCatching {
      createGson().fromJson<List<AssociatedId>>(requireNotNull(inputData.getString(KEY_ASSOCIATED_IDS)), AssociatedIdListType().type)
    }.getOrNull()

    val deviceTags = runCatching {
      createGson().fromJson<List<DeviceTag>>(requireNotNull(inputData.getString(KEY_TAGS)), DeviceTagListType().type)
    }.getOrNull()

    val syncData = inputData.getBoolean(KEY_SYNC_DATA, false)

    // Any exception from registration becomes retry, so WorkManager reruns the job after backoff
    // until the attempt check returns failure.
    runCatching {
      NotificationTags.repository
        .registerDevice(
          deviceToken, appVersion, osVersion, sessionCount, sessionDuration, language,
          longitude, latitude, lastSession, associatedIds, deviceTags, syncData
        )
    }
      .fold(
        onSuccess = { Result.success() },
        onFailure = { Result.retry() }
      )
  }

  /**
   * Subclassing TypeToken keeps the generic List element type at runtime, which the parse needs to
   * build typed items.
   */
  private class AssociatedIdListType : TypeToken<List<AssociatedId>>()

  private class DeviceTagListType : TypeToken<List<DeviceTag>>()

  companion object {

    /**
     * These keys are shared by buildRequest when writing and doWork when reading, so both sides
     * must use the same names.
     */
    private const val KEY_ASSOCIATED_IDS = "KEY_ASSOCIATED_IDS"
    private const val KEY_TAGS = "KEY_TAGS"
    private const val KEY_SYNC_DATA = "KEY_SYNC_DATA"

    /**
     * delaySeconds sets the initial backoff, and the exponential policy lengthens the wait on each
     * later retry.
     */
    fun buildRequest(
      associatedIds: List<AssociatedId>,
      deviceTags: List<DeviceTag>,
      syncData: Boolean,
      delaySeconds: Long = 5
    ): OneTimeWorkRequest {
      val data = Data.Builder()
        .putString(KEY_ASSOCIATED_IDS, createGson().toJson(associatedIds))
        .putString(KEY_TAGS, createGson().toJson(deviceTags))
        .putBoolean(KEY_SYNC_DATA, syncData)
        .build()

      // The connected-network constraint holds each run back until the device has connectivity.
      return OneTimeWorkRequestBuilder<DeviceWorker>()
        .setInputData(data)
        .setConstraints(
          Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        )
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, delaySeconds, TimeUnit.SECONDS)
        .build()
    }

    private fun createGson(): JsonParser = JsonParser()
  }
}
