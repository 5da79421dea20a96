/*
 * Returns pixel width and height; the SDK check runs once when the object initializes, and
 * getScreenSize delegates to the chosen Api instance.
 */
package io.velbetia.worldsnookertour.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager

// Screen size via WindowMetrics on API 30+, via display metrics on older versions
object ScreenMetricsCompat {

	private val api: Api = if (Build.VERSION.SDK_INT >= 30) ApiLevel30() else Api()

	fun getScreenSize(context: Context): Size = api.getScreenSize(context)

	private open class Api {
		open fun getScreenSize(context: Context): Size {
			val wm = context.getSystemService(WindowManager::class.java)

			val windowSize: Size = run {
				val defaultDisplay = wm.defaultDisplay
				// getRealMetrics includes areas taken by system bars; with no default display, the
				// system resources' metrics are used instead.
				val displayMetrics = if (defaultDisplay != null) DisplayMetrics().also {
					defaultDisplay.getRealMetrics(it)
				} else {
					Resources.getSystem().displayMetrics
				}
				Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
			}
			return windowSize
		}
	}

	private class ApiLevel30 : Api() {
		override fun getScreenSize(context: Context): Size {
			val wm: WindowManager = context.getSystemService(WindowManager::class.java)
			// Bounds cover the whole current window, insets included, as a pixel Rect.
			val windowMetrics = wm.currentWindowMetrics
			return Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
		}
	}
}
