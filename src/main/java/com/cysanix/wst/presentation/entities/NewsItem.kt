/*
 * Sealed base for news list entries, each carrying a string uid.
 */
package com.cysanix.wst.presentation.entities

sealed class NewsItem(val uid: String)
