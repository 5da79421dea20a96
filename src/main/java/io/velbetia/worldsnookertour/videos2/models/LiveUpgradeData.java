/*
 * Read-only Gson model holding nine strings: a locked video's title and message, an image key and
 * media library ID, button text and link, an entitlement display override, and branding text
 * colour and background. With no setters or constructor, only deserialization fills the fields,
 * and any key missing from the JSON leaves its getter returning null.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

public class LiveUpgradeData {

    @SerializedName("lockedVideoTitle")
    private String lockedVideoTitle;

    @SerializedName("lockedVideoMessage")
    private String lockedVideoMessage;

    @SerializedName("imageKey")
    private String imageKey;

    @SerializedName("imageMediaLibraryID")
    private String imageMediaLibraryID;

    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("buttonLink")
    private String buttonLink;

    /**
     * Kept as raw text; nothing in this class interprets it, and the same goes for the colour
     * strings below.
     */
    @SerializedName("entitlementDisplayOverride")
    private String entitlementDisplayOverride;

    @SerializedName("brandingTextColor")
    private String brandingTextColor;

    @SerializedName("brandingBackground")
    private String brandingBackground;

    //---------------------------------------------------------------------------
    // Getters
    //---------------------------------------------------------------------------

    public String getButtonText() {
        return buttonText;
    }

    public String getEntitlementDisplayOverride() {
        return entitlementDisplayOverride;
    }

    public String getImageMediaLibraryID() {
        return imageMediaLibraryID;
    }

    public String getLockedVideoTitle() {
        return lockedVideoTitle;
    }

    public String getBrandingBackground() {
        return brandingBackground;
    }

    public String getLockedVideoMessage() {
        return lockedVideoMessage;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getBrandingTextColor() {
        return brandingTextColor;
    }
}
