/*
 * Read-only record of a user's entitlement list and account fields, filled by Gson from the
 * matching JSON keys and exposed only through getters.
 */
package io.velbetia.worldsnookertour.videos2.streamline.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * User entitlements, serialised to JSON by {@link #toString()}.
 */
public class UserEntitlements {

    @SerializedName("entitlements")
    private List<String> entitlements;

    @SerializedName("userEmail")
    private String userEmail;

    @SerializedName("stripeCustomerID")
    private String stripeCustomerID;

    /**
     * Held as an int, so an absent key reads as 0.
     */
    @SerializedName("bypassStreamlineSessionChecks")
    private int bypassStreamlineSessionChecks;

    @SerializedName("userID")
    private String userID;

    public List<String> getEntitlements() {
        return entitlements;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getStripeCustomerID() {
        return stripeCustomerID;
    }

    public int getBypassStreamlineSessionChecks() {
        return bypassStreamlineSessionChecks;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public String toString() {
        // Builds a new Gson on every call and writes every instance field, including userEmail and
        // stripeCustomerID, so logging the result records those values too.
        return new Gson().toJson(this);
    }


}
