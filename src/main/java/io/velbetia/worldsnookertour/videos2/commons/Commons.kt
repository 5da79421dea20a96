/*
 * Reads a Serializable from a Bundle or an Intent, using the typed getter from API 33 on and the
 * untyped getter with a cast below that.
 */
package io.velbetia.worldsnookertour.videos2.commons

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

class Commons {

    companion object {
        /**
         * Returns null when the key is missing; from API 33 on, a stored value of another class
         * also yields null.
         */
        fun <T : Serializable?> getSerializable(bundle: Bundle, name: String, clazz: Class<T>): T?{
            return if(Build.VERSION.SDK_INT >= 33) bundle.getSerializable(
                name,
                clazz
            ) else bundle.getSerializable(name) as T?
        }

        fun <T : Serializable?> getSerializable(intent: Intent, name: String, clazz: Class<T>): T?{
            return if(android.os.Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                name,
                clazz
            ) else intent.getSerializableExtra(name) as T?
        }
    }

}
