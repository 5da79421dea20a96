/*
 * Stand-in for Firebase Cloud Messaging (not served): sends and receives no push. It gives the
 * device a registration token, kept across starts, and records topic subscriptions, both in the
 * SharedPreferences file "FirebaseMessagingStandIn" of the process's application (as the SDK needs
 * no context from its callers, it takes ActivityThread.currentApplication()). Results come as
 * completed play-services Tasks, whose listeners run on the main looper. Tests read the subscribed
 * topics and may change the token (as FCM rotates it) through the static members below.
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final String TOKEN = "token";
    private static final String TOPICS = "topics";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            String token = store().getString(TOKEN, null);
            return Tasks.forResult(token != null ? token : changeToken());
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        updateTopics(topic, true);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        updateTopics(topic, false);
        return Tasks.forResult(null);
    }

    // ---- test-facing ----

    /** The topics this device is subscribed to. */
    public static Set<String> subscribedTopics() {
        return Collections.unmodifiableSet(new HashSet<>(store().getStringSet(TOPICS, Collections.emptySet())));
    }

    /** Replaces the registration token with a new one, as FCM does when it rotates it, and returns it. */
    public static synchronized String changeToken() {
        String token = randomText(16) + ":APA91b" + randomText(100);
        store().edit().putString(TOKEN, token).commit();
        return token;
    }

    private static String randomText(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(random);
    }

    private static synchronized void updateTopics(String topic, boolean subscribed) {
        Set<String> topics = new HashSet<>(store().getStringSet(TOPICS, Collections.emptySet()));
        if (subscribed) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        store().edit().putStringSet(TOPICS, topics).commit();
    }

    private static SharedPreferences store() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            app = null;
        }
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app.getSharedPreferences("FirebaseMessagingStandIn", Context.MODE_PRIVATE);
    }
}
