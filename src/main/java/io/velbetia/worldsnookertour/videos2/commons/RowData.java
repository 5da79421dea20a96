/*
 * Gson model for one row's widget: a name, a channel list, ID and type strings, plus the raw
 * widgetData JSON object kept unparsed. getWidgetDataObject hands that object out as an org.json
 * JSONObject for code that uses that API.
 */
package io.velbetia.worldsnookertour.videos2.commons;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RowData implements Serializable {

    @SerializedName("widgetName")
    @Expose
    private String widgetName;
    @SerializedName("widgetChannels")
    @Expose
    private List<String> widgetChannels = null;
    @SerializedName("widgetID")
    @Expose
    private String widgetID;
    @SerializedName("widgetType")
    @Expose
    private String widgetType;
    @SerializedName("widgetData")
    public JsonObject widgetDataObject;


    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public List<String> getWidgetChannels() {
        return widgetChannels;
    }

    public void setWidgetChannels(List<String> widgetChannels) {
        this.widgetChannels = widgetChannels;
    }

    public String getWidgetID() {
        return widgetID;
    }

    public void setWidgetID(String widgetID) {
        this.widgetID = widgetID;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    /**
     * Converts by printing the Gson tree to text and parsing it again, so each call returns a new
     * JSONObject; it returns null when the field is null or parsing throws, and the exception is
     * only printed.
     */
    public JSONObject getWidgetDataObject() {
        try {
            if (widgetDataObject != null)
                return new JSONObject(widgetDataObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setWidgetDataObject(JsonObject widgetDataObject) {
        this.widgetDataObject = widgetDataObject;
    }
}
