package io.velbetia.worldsnookertour.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import io.velbetia.worldsnookertour.R

/**
 * Opens web links in a Chrome Custom Tab when available.
 */

class WebLinkManager {

	companion object {
		private const val TAG = "ChromeTabLauncher"
		const val STABLE_PACKAGE = "com.android.chrome"
		const val BETA_PACKAGE = "com.chrome.beta"
		const val DEV_PACKAGE = "com.chrome.dev"
		const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
		/**
		 * The result is cached for all later calls and URIs. A found package is never looked up
		 * again, while a null result is looked up again on every call.
		 */
		var mPackageNameToUse: String? = null

		/****************************************************************
		 * This takes a String link. Links starting with '/' are prefixed with the website URL.
		 * Shows a chrome custom tab if one is available, otherwise opens the browser.
		 *
		 * @param _link: String
		 */
		fun openWebLink(mActivity: Activity, _link: String) {
			try {
				var link = _link
				// A relative path gets the site base prepended; "/news" becomes the website_wst
				// string followed by "/news".
				if (link.startsWith("/")) {
					link = mActivity.getString(R.string.website_wst) + link
				}

				val a_url = Uri.parse(link)
				Log.d(TAG, "launchChromeTab: $a_url")

				// Null means no Custom Tabs provider was chosen, so a plain VIEW intent is sent
				// instead. If nothing handles that either, the catch below shows a toast.
				when (val packageName = getPackageName(mActivity, a_url)) {
					null -> mActivity.startActivity(Intent(Intent.ACTION_VIEW, a_url))
					else -> {

						val builder = CustomTabsIntent.Builder()

						builder.setDefaultColorSchemeParams(
								CustomTabColorSchemeParams.Builder()
										.setToolbarColor(ContextCompat.getColor(mActivity.baseContext, R.color.colorPrimary))
										.build())

						// Build the Custom Tabs Intent and launch it with the URL.
						val customTabsIntent = builder.build()
						customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
						customTabsIntent.intent.setPackage(packageName)
						customTabsIntent.launchUrl(mActivity, a_url)
					}
				}

			} catch (e: ActivityNotFoundException) {
				Toast.makeText(mActivity, "Unable to open link", Toast.LENGTH_LONG).show()
			}
		}

		private fun getPackageName(context: Context, uri: Uri): String? {

			if (mPackageNameToUse != null) return mPackageNameToUse

			val activityIntent = Intent(Intent.ACTION_VIEW, uri)
			val pm = context.packageManager

			// Get all apps that can handle VIEW intents.
			val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
			val packagesSupportingServiceWithCustomTabs = ArrayList<String>()
			for (info in resolvedActivityList) {
				val serviceIntent = Intent()
				// A browser counts only if it also exposes the Custom Tabs service for this
				// action.
				serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
				serviceIntent.setPackage(info.activityInfo.packageName)
				if (pm.resolveService(serviceIntent, 0) != null) {
					packagesSupportingServiceWithCustomTabs.add(info.activityInfo.packageName)
				}
			}
			// Now packagesSupportingServiceWithCustomTabs contains all apps that can handle both VIEW intents
			// and service calls.
			if (packagesSupportingServiceWithCustomTabs.isEmpty()) {
				mPackageNameToUse = null
			} else if (packagesSupportingServiceWithCustomTabs.size == 1) {
				mPackageNameToUse = packagesSupportingServiceWithCustomTabs[0]
			} else if (packagesSupportingServiceWithCustomTabs.contains(STABLE_PACKAGE)) {
				mPackageNameToUse = STABLE_PACKAGE
			} else if (packagesSupportingServiceWithCustomTabs.contains(BETA_PACKAGE)) {
				mPackageNameToUse = BETA_PACKAGE
			} else if (packagesSupportingServiceWithCustomTabs.contains(DEV_PACKAGE)) {
				mPackageNameToUse = DEV_PACKAGE
			} else if (packagesSupportingServiceWithCustomTabs.contains(LOCAL_PACKAGE)) {
				mPackageNameToUse = LOCAL_PACKAGE
			}
			// Preference order: the only provider, then stable, beta, dev and local Chrome.
			// Several providers with none of these listed leave the result null.
			return mPackageNameToUse
		}

	}
}
