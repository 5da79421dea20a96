/*
 * Holds one optional widget row whose data is a Gson tree. widgetDataObject converts it to
 * org.json, and Java serialization goes through a private proxy that rebuilds the RowData on read.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

data class RowData(val widgetData: JsonObject? = null,
                   val widgetID: String? = null,
                   val widgetName: String? = null,
                   val widgetType: String? = null,
                   val widgetChannels: List<String>? = null
) : Serializable {

    /**
     * Builds a new JSONObject from the tree's text on each access; null when widgetData is null or
     * parsing fails.
     */
    val widgetDataObject: JSONObject? get() {
        try{
            widgetData?.let {
                return JSONObject(it.toString())
            }
        }catch(e: JSONException){
            e.printStackTrace()
        }

        return null
    }

    /** Java serialization writes the Gson tree as its JSON text, as JsonObject is not Serializable. */
    private fun writeReplace(): Any = SerializedRowData(widgetData?.toString(), widgetID, widgetName, widgetType, widgetChannels)

    /**
     * Serialization proxy mirroring RowData's fields, with widgetData held as a JSON string.
     */
    private class SerializedRowData(val widgetData: String?,
                                    val widgetID: String?,
                                    val widgetName: String?,
                                    val widgetType: String?,
                                    val widgetChannels: List<String>?
    ) : Serializable {
        // On deserialization, parses the stored text back into a JsonObject, keeping null as null.
        private fun readResolve(): Any = RowData(widgetData?.let { JsonParser.parseString(it).asJsonObject },
            widgetID, widgetName, widgetType, widgetChannels)
    }
}
