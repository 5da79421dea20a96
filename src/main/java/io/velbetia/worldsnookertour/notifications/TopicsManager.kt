/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in step with per-topic switches
 * stored in a private SharedPreferences file. Topic categories and deprecated topic names come
 * from App.prefs globals. setDefaultTopics and resubscribeTopics walk those categories, while the
 * switch handlers react to single user toggles. Every subscribe or unsubscribe first writes the
 * topic name as a boolean key. That stored map is what the switch-state getters and
 * resubscribeTopics later read. Category switches live in the same file under a separate
 * "CATEGORY_" key prefix.
 */
package io.velbetia.worldsnookertour.notifications

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.notifications.TopicCategory
import io.velbetia.worldsnookertour.ui.common.SingletonHolder

class TopicsManager private constructor(context: Context) {

    private val context = context

    /**
     * The file name is the package name plus ".notification"; topic keys and "CATEGORY_" keys
     * share this one file.
     */
    private var topicPrefs = context.packageName + ".notification"
    private var prefs: SharedPreferences = context.getSharedPreferences(topicPrefs, Context.MODE_PRIVATE)

    fun getTopicCategories(): List<TopicCategory>? {
        // App.prefs must be set before this runs or the `!!` throws; a missing globals object or
        // list yields null, and callers then do nothing.
        return App.prefs!!.globals?.topicCategories ?: null
    }

    fun getDeprecatedTopics(): List<String>? {
        return App.prefs!!.globals?.deprecatedTopics ?: null
    }

    fun setDefaultTopics(application: Application){
        Log.d(TAG, "setDefaultTopics")
        getTopicCategories()?.forEach { category ->
            category?.let {
                if (category.topics != null) {
                    for (topic in category.topics) {
                        Log.d(TAG, "DEFAULT NotificationTopic - " + topic.topic)
                        // Any stored value, even false, counts as a choice already made, so a
                        // user's earlier opt-out survives. Only topics never stored and flagged
                        // default get subscribed.
                        if (!prefs.contains(topic.topic) && topic.default) {
                            Log.d(TAG, "DEFAULT NotificationTopic - " + topic.topic + "HERE 1")
                            subscribeToTopic(topic.topic)
                        }
                    }
                } else {
                    // A category without a topics list acts as a single topic, using its own topic
                    // and default fields.
                    category.topic?.let {
                        if (!prefs.contains(category.topic) && category.default) {
                            Log.d(TAG, "DEFAULT NotificationTopic - " + category.topic + "HERE 2")
                            subscribeToTopic(category.topic)
                        }
                    }

                }
            }
        }
        // Runs last, so a deprecated name ends unsubscribed and stored as false even if the loop
        // above just subscribed it.
        unsubscribeDeprecatedTopics()
    }

    fun resubscribeTopics() {
        Log.d(TAG, "resubscribeTopics: ")
        getTopicCategories()?.forEach { category ->
            category?.let {
                if (category.topics != null) {
                    for (topic in category.topics) {
                        // Only topics stored as true are sent to the server again; missing keys
                        // read as false and are skipped. subscribeToTopic rewrites true, which
                        // leaves the stored state unchanged.
                        if (prefs.getBoolean(topic.topic, false)) {
                            subscribeToTopic(topic.topic)
                        }
                    }
                } else {
                    category.topic?.let {
                        if (prefs.getBoolean(category.topic, false)) {
                            subscribeToTopic(category.topic)
                        }
                    }

                }
            }
        }
    }

    private fun unsubscribeDeprecatedTopics() {
        getDeprecatedTopics()?.forEach { topic ->
            unsubscribeFromTopic(topic)
        }
    }

    fun getTopicSwitchState(topic: String?): Boolean {
        // A topic with no stored value reports off.
        return if (prefs.contains(topic)) prefs.getBoolean(topic, false) else false
    }

    fun handleTopicSwitch(topic: String?, checked: Boolean){
        // Turning a topic on requires a non-null topic; turning it off with null only logs.
        if(checked) subscribeToTopic(topic!!)
        else unsubscribeFromTopic(topic)
    }

    fun getCategorySwitchState(category: TopicCategory): Boolean {
        // Unlike topics, a category with no stored value reports on. For example, a category named
        // "Scores" is looked up under the key "CATEGORY_Scores".
        return if (prefs.contains("CATEGORY_" + category.name)) prefs.getBoolean("CATEGORY_" + category.name, true) else true
    }

    fun handleCategorySwitch(category: TopicCategory, checked: Boolean){
        Log.d(TAG, "handleCategorySwitch")
        // The category flag is stored for both on and off.
        storeTopicPreference("CATEGORY_" + category.name, checked)

        // Turning a category off unsubscribes each of its topics and stores false for each.
        // Turning it on only stores the flag and subscribes nothing.
        if(!checked){
            category.topics?.forEach {
                unsubscribeFromTopic(it.topic)
            }
        }
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a getter
     * called right after sees the new value.
     */
    private fun storeTopicPreference(name: String, subscribed: Boolean) {
        // store pref
        prefs.edit().putBoolean(name, subscribed).apply()
    }

    /**
     * The preference is stored as true before the Firebase call starts. The completion listener
     * only logs, so the stored value stays true whatever the server result.
     */
    fun subscribeToTopic(topic: String) {
        Log.d(TAG, "subscribeToTopic: $topic")
        // store pref
        storeTopicPreference(topic, true)

        // subscribe topic at server
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "Subscribed to topic - $topic")
                    } else {
                        Log.d(TAG, "Failed to subscribe to topic - $topic")
                    }
                }
    }

    /**
     * A null topic only logs; otherwise false is stored before the Firebase call, and a failed
     * call is only logged.
     */
    fun unsubscribeFromTopic(topic: String?) {
        Log.d(TAG, "unsubscribeFromTopic: $topic")

        if (topic != null) {
            // store pref
            storeTopicPreference(topic, false)

            // unsubscribe topic at server
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.d(TAG, "Unsubscribed from topic - $topic")
                        } else {
                            Log.d(TAG, "Failed to unsubscribe from topic - $topic")
                        }
                    }
        }
    }


    /**
     * The constructor is private, so instances come through this companion, which hands the
     * constructor reference to SingletonHolder.
     */
    companion object : SingletonHolder<TopicsManager, Context>(::TopicsManager) {
        private const val TAG = "TopicsManager"
    }
}
