/*
 * Gson model that pairs a row ID string with the RowData describing that row's widget; both come
 * from the rowID and rowData keys and can also be set directly.
 */
package io.velbetia.worldsnookertour.videos2.commons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetContent implements Serializable {

    @SerializedName("rowID")
    @Expose
    private String rowID;
    @SerializedName("rowData")
    @Expose
    private RowData rowData;

    public RowData getRowData() {
        return rowData;
    }

    public void setRowData(RowData rowData) {
        this.rowData = rowData;
    }

    public String getRowID() {
        return rowID;
    }

    public void setRowID(String rowID) {
        this.rowID = rowID;
    }


}
