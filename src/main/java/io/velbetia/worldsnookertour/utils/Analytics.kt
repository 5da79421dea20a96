package io.velbetia.worldsnookertour.utils

import android.util.Log

/**
 * Records the app's analytics events: screen views and selected items, with the standard
 * screen_view / select_content parameter names.
 */
object Analytics {

    private const val TAG = "Analytics"

    fun recordScreenView(screenName: String, screenClass: String) {
        Log.i(TAG, "screen_view screen_name=$screenName screen_class=$screenClass")
    }

    fun recordSelectItem(item_id: String, item_name: String, item_category: String) {
        Log.i(TAG, "select_content item_id=$item_id item_name=$item_name item_category=$item_category")
    }
}
