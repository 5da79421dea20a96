package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

import io.velbetia.worldsnookertour.App;
import io.velbetia.worldsnookertour.AppTest;
import standin.Host;

public class PushTokenTest extends AppTest {

    /** The app's start registers the push token with the device endpoint; a start with the same token does not, a changed one does. */
    @Test
    public void tokenRegisteredOnceAndAgainAfterAChange() {
        launchApp();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(Host.waitFor(() -> registrations(token) == 1, 10000));
        assertEquals(token, App.prefs.getPushToken());
        assertTrue(rest().received.stream().anyMatch(r -> r.startsWith("POST fcmdevicecheck.") && r.contains("/live/register")));

        // The app's process starts again (Robolectric makes one Application a test): App.onCreate over the kept stores.
        ((App) context()).onCreate();
        Host.waitFor(() -> false, 1500);
        assertEquals(1, registrations(token));

        String changed = FirebaseMessaging.changeToken();
        ((App) context()).onCreate();
        assertTrue(Host.waitFor(() -> registrations(changed) == 1, 10000));
        assertEquals(changed, App.prefs.getPushToken());
        assertEquals(1, registrations(token));
    }

    private static long registrations(String token) {
        return rest().registeredDevices.stream().filter(d -> token.equals(d.get("token").getAsString())).count();
    }
}
