/*
 * Application subclass that, in onCreate, stores itself, a Prefs object and the application
 * context in companion fields so other code can reach them statically. The lateinit fields throw
 * if read before onCreate runs. It also starts the push-token worker and asks Firebase Messaging
 * for the current FCM token, registering it through PushTokenManager only when it differs from the
 * token saved in prefs. Companion helpers convert dp to pixels, read a property by name through
 * Kotlin reflection, and read Serializable extras from a Bundle or an Intent, using the typed API
 * on SDK 33 and above.
 */
package io.velbetia.worldsnookertour

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import com.google.firebase.messaging.FirebaseMessaging
import io.velbetia.worldsnookertour.notifications.PushTokenManager
import io.velbetia.worldsnookertour.utils.Prefs
import java.io.Serializable
import kotlin.reflect.full.memberProperties

class App : Application() {

    companion object {

        lateinit var instance : App
            private set
        lateinit var prefs: Prefs
        var appContext: Context? = null


        private const val TAG = "WST-App"

        /**
         * Scales by the display density. For example, at density 2.0, 16 dp gives 32.0 px.
         */
        fun toPx(context: Context, dp: Int): Float =
            TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), context.resources.displayMetrics)


        // Reads the value of a property by its name via reflection
        @Throws(IllegalAccessException::class, ClassCastException::class)
        inline fun <reified T> Any.getField(fieldName: String): T? {
            // Returns null when no member property has that name. Because T is reified, the cast
            // throws ClassCastException on a type mismatch.
            val field = this::class.memberProperties.find { it.name == fieldName }
            field?.let {
                return it.getter.call(this) as T?
            }
            return null
        }

        /**
         * On SDK 33 and above, the !! throws when the key is absent or the value is not of clazz.
         * Older versions use the untyped getter with an unchecked cast.
         */
        fun <T : Serializable> getSerializable(bundle: Bundle, name: String, clazz: Class<T>): T {
            return if (Build.VERSION.SDK_INT >= 33)
                bundle.getSerializable(name, clazz)!!
            else
                bundle.getSerializable(name) as T
        }

        /**
         * Same version split as the Bundle overload, applied to Intent extras.
         */
        fun <T : Serializable> getSerializable(intent: Intent, name: String, clazz: Class<T>): T {
            return if (Build.VERSION.SDK_INT >= 33)
                intent.getSerializableExtra(name, clazz)!!
            else
                intent.getSerializableExtra(name) as T
        }
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        // Set before pushTokenManagement so that prefs is ready when the token callback reads it.
        prefs = Prefs(applicationContext)
        appContext = applicationContext

        pushTokenManagement()

    }

    private fun pushTokenManagement () {

        val pushTokenManager = PushTokenManager()
        pushTokenManager.startPushTokenWorker()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception);
                return@addOnCompleteListener

            }
            val token = task.result;
            Log.d(TAG, "PUSH TOKEN received")
            // Comparing with the saved token means an unchanged token is not registered again on
            // each launch.
            if (token != prefs.pushToken) {
                Log.d(TAG, "PushToken: HERE")
                // The new token is stored before registerToken is called.
                prefs.pushToken = token
                pushTokenManager.registerToken(applicationContext, token!!)
            }
        }
    }
}
