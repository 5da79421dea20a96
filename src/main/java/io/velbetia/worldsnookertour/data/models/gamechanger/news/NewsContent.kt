/*
 * Serializable pair of optional RowData and row id, both defaulting to null.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

import java.io.Serializable

data class NewsContent(val rowData: RowData? = null, val rowID: String? = null) : Serializable
