/*
 * Wraps a Locale so that its toString gives the country name, shown in the device's default
 * language.
 */
package io.velbetia.worldsnookertour.data.models.app

import java.util.Locale

data class FormCountry(val locale: Locale) {

    override fun toString(): String {
        return locale.displayCountry
    }
}
