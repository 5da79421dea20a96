/*
 * Read-only Gson model of six strings: hero mode, hero image key and media library ID, schema,
 * meta description and page title. With no setters or constructor, Gson fills the fields by
 * reflection, and any key missing from the JSON leaves its getter returning null.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

public class CategoryData {

    @SerializedName("heroMode")
    private String heroMode;

    @SerializedName("heroImageKey")
    private String heroImageKey;

    @SerializedName("heroImageMediaLibraryID")
    private String heroImageMediaLibraryID;

    @SerializedName("schema")
    private String schema;

    @SerializedName("metaDescription")
    private String metaDescription;

    @SerializedName("pageTitle")
    private String pageTitle;

    public String getSchema() {
        return schema;
    }

    public String getHeroMode() {
        return heroMode;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getHeroImageMediaLibraryID() {
        return heroImageMediaLibraryID;
    }

    public String getHeroImageKey() {
        return heroImageKey;
    }

    public String getMetaDescription() {
        return metaDescription;
    }
}
