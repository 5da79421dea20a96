/*
 * Connects the OneSignal SDK to the app's notification features. The init block starts the SDK and
 * installs two hooks. The first is an opened-notification handler: it posts a
 * NotificationOpenedEvent, then hands the tap to the first consumer that accepts it, checking the
 * deep link handler, then keyed deep links, then legacy keys, then a web link. The second is a
 * subscription observer that reports player id changes and sends tracking data. The register
 * methods fill the fields that the opened handler reads, so a tap reaches only handlers registered
 * before it arrives. The tag methods wrap OneSignal tag calls and report the result to an optional
 * Boolean callback.
 */
package com.cysanix.notification.helper.onesignal

import android.content.Context

import com.cysanix.core.BelraLin
import com.cysanix.core.events.NotificationOpenedEvent
import com.cysanix.core.events.NotificationPayload
import com.cysanix.core.utils.DeviceIdProvider
import com.cysanix.notification.NotificationConstants
import com.cysanix.notification.deeplink.DeepLink
import com.cysanix.notification.helper.NotificationHelper
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OneSignal

import org.json.JSONObject

import timber.log.Timber

import java.util.ConcurrentModificationException

class OneSignalHelper(
    appContext: Context,
    appId: String
) : NotificationHelper {
    /**
     * Keyed by the value under NotificationConstants.legacyDeepLinkKey in additionalData; each
     * handler receives the whole additionalData object.
     */
    private val legacyDeepLinks: MutableMap<String, (JSONObject) -> Unit> = mutableMapOf()
    private val deepLinks: MutableMap<String, (DeepLink) -> Unit> = mutableMapOf()
    /**
     * The default returns false, so every parsed deep link falls through to the keyed map until a
     * handler is registered.
     */
    private var deepLinkHandler: (DeepLink) -> Boolean = { false }
    private var webLink: ((String) -> Unit)? = null
    private val trackingProviderSchema = appContext.getString(R.string.ic_notification__tracking_provider_schema)
    /**
     * Sent as the belralin_device_uuid tag each time tracking runs.
     */
    private val deviceId: String = DeviceIdProvider.getDeviceId(appContext.filesDir)
    /**
     * Only one callback is kept; a later addOnUserChangedCallback replaces the earlier one.
     */
    private var onUserChangedCallback: ((playerId: String?) -> Unit)? = null

    // Kept so the registered observer stays referenced for the lifetime of the helper
    private var subscriptionObserver: OSSubscriptionObserver

    init {
        OneSignal.initWithContext(appContext)
        OneSignal.setAppId(appId)
        OneSignal.setNotificationOpenedHandler { result ->
            val payload = NotificationPayload(
                result.notification.notificationId,
                result.notification.title ?: "",
                result.notification.body ?: "",
                result.notification.launchURL,
            )
            BelraLin.eventBus().post(
                NotificationOpenedEvent(payload)
            )

            // A handler that returns true has consumed the link, and no further routing runs.
            val deepLink = DeepLink.parse(result.notification.additionalData?.optString("deepLink"))
            if (deepLink != null && deepLinkHandler(deepLink)) {
                return@setNotificationOpenedHandler
            }
            if (deepLink != null) {
                // Registering the same key again overwrites the earlier handler, so the latest
                // registration wins.
                deepLinks[deepLink.key]?.let { handler ->
                    handler(deepLink)
                    return@setNotificationOpenedHandler
                }
            }

            val legacyDeepLink = result.notification.additionalData?.optString(NotificationConstants.legacyDeepLinkKey)
            // When additionalData is missing, the key is null and finds no entry, so routing moves
            // on to the url.
            if (legacyDeepLinks[legacyDeepLink] != null) {
                legacyDeepLinks[legacyDeepLink]?.invoke(result.notification.additionalData)
                return@setNotificationOpenedHandler
            }

            // optString gives an empty string, not null, for a missing key, so an empty url falls
            // back to launchURL.
            val link = result.notification.additionalData?.optString("url")?.takeIf { it.isNotEmpty() }
                ?: result.notification.launchURL

            // Once any link exists, handling stops here, even when no webLink is registered.
            if (!link.isNullOrEmpty()) {
                webLink?.let {
                    it(link)
                }
                return@setNotificationOpenedHandler
            }
        }
        // The new userId may be null; the callback still receives it, but tracking only runs for a
        // non-null id.
        val observer = OSSubscriptionObserver { state ->
            onUserChangedCallback?.let { it(state.to.userId) }
            state.to.userId?.let { trackData(it) }
        }
        OneSignal.addSubscriptionObserver(observer)
        subscriptionObserver = observer
        // Covers a player id that already exists when the helper is created.
        OneSignal.getDeviceState()?.userId?.let { trackData(it) }
    }

    fun disableNotifications() = OneSignal.disablePush(true)

    fun enableNotifications() = OneSignal.disablePush(false)

    fun clearTags(callback: ((Boolean) -> Unit)?) {
        // Reads every current tag key and deletes them all; if OneSignal returns no tags object,
        // the callback is never invoked.
        OneSignal.getTags { result ->
            val keysToDelete = result?.names()?.let { names ->
                (0 until names.length()).map { index ->
                    names.get(index)
                }.filterIsInstance<String>()
            }
            keysToDelete?.let {
                removeTags(it, callback)
            }
        }
    }

    fun removeTag(tag: String, callback: ((Boolean) -> Unit)?) {
        OneSignal.deleteTag(tag, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onSuccess(response: JSONObject?) {
                callback?.invoke(true)
            }

            override fun onFailure(error: OneSignal.SendTagsError?) {
                callback?.invoke(false)
                error?.message?.let { Timber.e(it) }
            }
        })
    }

    override fun addTag(key: String, value: String?, callback: ((Boolean) -> Unit)?) {
        val dataMap = mapOf(
            key to value
        )
        addTags(dataMap, callback)
    }

    fun addTags(tags: Map<String, String?>, callback: ((Boolean) -> Unit)?) {
        val dataObject = JSONObject()
        tags.forEach {
            // A null value is stored as the string "true", so addTag("vip", null) sends
            // {"vip":"true"}.
            dataObject.put(it.key, it.value ?: "true")
        }

        OneSignal.sendTags(dataObject, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onSuccess(response: JSONObject?) {
                callback?.invoke(true)
            }

            override fun onFailure(error: OneSignal.SendTagsError?) {
                callback?.invoke(false)
                error?.message?.let { Timber.e(it) }
            }
        })
    }

    fun removeTags(tags: List<String>, callback: ((Boolean) -> Unit)?) {
        OneSignal.deleteTags(tags, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onSuccess(response: JSONObject?) {
                callback?.invoke(true)
            }

            override fun onFailure(error: OneSignal.SendTagsError?) {
                callback?.invoke(false)
                error?.message?.let { Timber.e(it) }
            }
        })
    }

    fun isSubscribed() : Boolean {
        // Reports false when OneSignal has no device state available.
        return OneSignal.getDeviceState()?.isSubscribed ?: false
    }

    /**
     * All setup already happens in init, so the callback runs at once.
     */
    override fun setup(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun addOnUserChangedCallback(callback: (playerId: String?) -> Unit) {
        // The callback is called immediately with the current id, which may be null, so callers
        // get a value before any change occurs.
        callback.invoke(OneSignal.getDeviceState()?.userId)
        onUserChangedCallback = callback
    }

    override fun registerLegacyDeepLink(key: String, action: (data: JSONObject) -> Unit) {
        legacyDeepLinks[key] = action
    }

    fun registerDeepLink(key: String, action: (deepLink: DeepLink) -> Unit) {
        deepLinks[key] = action
    }

    fun registerDeepLinkHandler(handler: (deepLink: DeepLink) -> Boolean) {
        deepLinkHandler = handler
    }

    override fun registerWebLink(action: (link: String) -> Unit) {
        webLink = action
    }

    private fun trackData(playerId: String) {
        // The tag is sent without a callback, so its result is only logged on failure.
        addTag("belralin_device_uuid", deviceId)
        try {
            BelraLin.tracker().trackProvider(
                trackingProviderSchema, mapOf(
                    "provider" to "onesignal",
                    "providerId" to playerId
                )
            )
        } catch (e: ConcurrentModificationException) {
            // The exception is logged and not rethrown, so init and the subscription observer
            // carry on.
            Timber.e(e)
        }
    }
}
